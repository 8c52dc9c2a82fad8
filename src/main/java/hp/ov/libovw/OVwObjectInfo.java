package hp.ov.libovw;

/** A package class that represents information about a details about an object.
 */
public class OVwObjectInfo extends OVParameter
{
    /** A numeric ID used to identify the object.
    */
    public int object_id;

    /** The ID of the submap that this object represents.
     */
    public int child_submap_id;

    /** The number of symbols to which the object is attached.
     */
    public int num_symbols;

    /** The object's status.  This is one of the OVwStatus constants.
    */
    public int object_status;

    /** The object's compound status.  This is one of the OVwStatus constants.
    */
    public int compound_status;

    /** The object's operation scope.
    */
    public int op_scope;

    /** The field values of the object, or null if none were sent.
     */
    public OVwFieldBindList field_values;

    /** The OVpa (Open View Parameter) type of this class
     */
     int getKind() { return 14; }

    /** Construct an empty OVwObjectInfo.
     */
    public OVwObjectInfo()
    {
        field_values = new OVwFieldBindList();
    }


    OVwObjectInfo(MsgChannel s)
    {
        object_id = s.receiveInt();
        child_submap_id = s.receiveInt();
        num_symbols = s.receiveInt();
        object_status = s.receiveInt();
        compound_status = s.receiveInt();
        op_scope = s.receiveInt();

        if (s.receiveInt() != 0)
            field_values = new OVwFieldBindList(s);
    }

    void write(MsgChannel s)
    {
        s.sendInt(object_id);
        s.sendInt(child_submap_id);
        s.sendInt(num_symbols);
        s.sendInt(object_status);
        s.sendInt(compound_status);
        s.sendInt(op_scope);

        if (field_values != null)
        {
            s.sendInt(1);
            field_values.write(s);
        }
        else
            s.sendInt(0);
    }
}
