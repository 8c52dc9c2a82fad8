package hp.ov.libovw;

/** A package class that represents information about the calling application's
    map.  This is used by the OVwMapInfo API.
 */
public class OVwMapInfo extends OVParameter
{
    /** The name of the map.
    */
    public String map_name;

    /** The calling user's access permissions for the map.
    */
    public int permissions;

    /** The map's creation time.
    */
    public int creation_time;

    /** The last time the map was closed.
    */
    public int last_closed_time;

    /** The map's root submap object ID.
    */
    public int root_submap_id;

    /** The OVpa (Open View Parameter) type of this class
     */
    int getKind() { return 11; }

    /** Construct an empty OVwMapInfo
     */
    public OVwMapInfo()
    {
    }

    OVwMapInfo(MsgChannel s)
    {
        map_name = (new StringParm(s)).getValue();
        permissions = s.receiveInt();
        creation_time = s.receiveInt();
        last_closed_time = s.receiveInt();
        root_submap_id = s.receiveInt();
    }

    void write(MsgChannel s)
    {
        (new StringParm(map_name)).write(s);
        s.sendInt(permissions);
        s.sendInt(creation_time);
        s.sendInt(last_closed_time);
        s.sendInt(root_submap_id);
    }
}
