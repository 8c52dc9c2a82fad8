package hp.ov.libovw;

/** A package class that represents the binding of a field id to a field value.
 */
public class OVwFieldBinding extends OVParameter
{
    /** A numeric ID used to identify the field.
     */
    public int field_id;

    /** The field value.
     */
    public OVwFieldValue field_val;

    int getKind() { return 7; }

    /** Creates a new instance of OVwFieldBinding.
     */
    public OVwFieldBinding()
    {
        field_val = new OVwFieldValue();
    }


    OVwFieldBinding(MsgChannel s)
    {
        field_id = s.receiveInt();
        if (s.receiveInt() > 0)
            field_val = new OVwFieldValue(s);
        else
            field_val = null;
    }

    void write(MsgChannel s)
    {
        s.sendInt(field_id);
        if (field_val == null)
            s.sendInt(0);
        else
        {
            s.sendInt(1);
            field_val.write(s);
        }
    }
}
