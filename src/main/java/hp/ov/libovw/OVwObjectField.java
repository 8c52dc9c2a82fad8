package hp.ov.libovw;

/** A package class that represents an object id and field binding.
 */
public class OVwObjectField extends OVParameter
{
    /** A numeric ID of an obj whose field is being bound.
     */
    public int object_id;

    /** The obj's field being bound.
     */
    public OVwFieldValue field_val;

    /** The OVpa (Open View Parameter) type of this class
     */
     int getKind() { return 7; }

    /** Creates a new instance of OVwObjectField.
     */
    public OVwObjectField()
    {
        field_val = new OVwFieldValue();
    }

    OVwObjectField(MsgChannel s)
    {
        object_id = s.receiveInt();
        if (s.receiveInt() > 0)
            field_val = new OVwFieldValue(s);
        else
            field_val = null;
    }

    void write(MsgChannel s)
    {
        s.sendInt(object_id);
        if (field_val == null)
            s.sendInt(0);
        else
        {
            s.sendInt(1);
            field_val.write(s);
        }
    }
}
