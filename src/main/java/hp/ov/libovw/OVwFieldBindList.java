package hp.ov.libovw;

/** A package class that represents a list of field bindings.  Used by OVw
   library routines.
 */
public class OVwFieldBindList extends OVParameter
{
    /** The number of fields in the list.
    */
    public int count;

    /** An array with length "count" of field names and field values.
    */
    public OVwFieldBinding fields[];

    int getKind() { return 6; }


    /** Creates a new instance of OVwFieldBindList.
     */
    public OVwFieldBindList()
    {
    }

    OVwFieldBindList(MsgChannel s)
    {
        count = s.receiveInt();
        fields = new OVwFieldBinding[count];
        for (int i=0;i<count;i++)
            fields[i] = new OVwFieldBinding(s);
    }

    void write(MsgChannel s)
    {
        s.sendInt(count);
        for (int i=0;i<count;i++)
            fields[i].write(s);
    }

}
