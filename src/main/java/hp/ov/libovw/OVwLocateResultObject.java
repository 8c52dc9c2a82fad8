package hp.ov.libovw;

/** A package class that represents information about an object as the result
   of a locate operation.
 */
public class OVwLocateResultObject extends OVParameter
{
    /** The OVpa (Open View Parameter) type of this class */
    int getKind() { return 48; }

    /** The object id of the object that matched the locate request.
     */
    public int object_id;

    /** The submap parent of the object. */
    public int submap_parent_id;

    /** Create an empty OVwLocateResultObject
     */
    public OVwLocateResultObject()
    {
    }

    OVwLocateResultObject(MsgChannel s)
    {
        object_id = s.receiveInt();
        submap_parent_id = s.receiveInt();
    }

    void write(MsgChannel s)
    {
        s.sendInt(object_id);
        s.sendInt(submap_parent_id);
    }
}
