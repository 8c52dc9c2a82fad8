package hp.ov.libovw;

/** A package class that represents a list of field ids.  Used by OVw
    library routines.
 */
public class OVwFieldIdList extends OVParameter
{
    /**  The number of field ids in field_ids.
     */
    public int count;

    /** An array with length 'count' of field ids.
     */
    public int field_ids[];

    /** Creates a new instance of OVwFieldIdList.
     */
    public OVwFieldIdList()
    {
    }

    int getKind() { return 36; }

    OVwFieldIdList(MsgChannel s)
    {
        count = s.receiveInt();
        field_ids = new int[count];
        for (int i=0;i<count;i++)
            field_ids[i] = s.receiveInt();
    }

    void write(MsgChannel s)
    {
        s.sendInt(count);
        for (int i=0;i<count;i++)
            s.sendInt(field_ids[i]);
    }
}
