package hp.ov.libovw;

/** A package class that represents information about a field.
 */
public class OVwFieldInfo extends OVParameter
{
    /** A numeric ID used to identify the field.
    */
    public int field_id;

    /** A human-readable string that names the field.
    */
    public String field_name;

    /** The type of the field.  This is one of the OVwFieldType constants.
    */
    public int field_type;

    /** The properties of the field.  This is the OR of zero or more
        OVwFieldFlags constants.
    */
    public int field_flags;

    /** The OVpa (Open View Parameter) type of this class
     */
     int getKind() { return 8; }

    /** Construct a new, empty OVwFieldInfo.
     */
    public OVwFieldInfo()
    {
    }

    OVwFieldInfo(MsgChannel s)
    {
        field_id = s.receiveInt();
        field_name = (new StringParm(s)).getValue();
        field_type = s.receiveInt();
        field_flags = s.receiveInt();
    }

    void write(MsgChannel s)
    {
        s.sendInt(field_id);
        (new StringParm(field_name)).write(s);
        s.sendInt(field_type);
        s.sendInt(field_flags);
    }

}
