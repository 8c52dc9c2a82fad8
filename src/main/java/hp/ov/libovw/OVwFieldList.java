package hp.ov.libovw;

/** A package class that represents a list of field information structures.
 * Used by OVw library routines.
 */
public class OVwFieldList extends OVParameter
{
    /** The number of field information structures in field_list.
    */
    public int count;

    /** An array with length 'count' of field information structures.
     */
    public OVwFieldInfo field_list[];

    int getKind() { return 9; }


    /** Creates a new instance of OVwFieldList.
     */
    public OVwFieldList()
    {
    }

    OVwFieldList(MsgChannel s)
    {
        count = s.receiveInt();
        field_list = new OVwFieldInfo[count];
        for (int i=0;i<count;i++)
            field_list[i] = new OVwFieldInfo(s);
    }

    void write(MsgChannel s)
    {
        s.sendInt(count);
        for (int i=0;i<count;i++)
            field_list[i].write(s);
    }
}
