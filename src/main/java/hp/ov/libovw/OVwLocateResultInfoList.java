package hp.ov.libovw;

/** A package class that represents the results of a Locate operation.
 * Used by OVw library routines.
 */
public class OVwLocateResultInfoList extends OVParameter
{
     int getKind() { return 52; }

    public int count;
    public OVwLocateResultInfo items[];

    public OVwLocateResultInfoList()
    {
    }

    OVwLocateResultInfoList(MsgChannel s)
    {
        count = s.receiveInt();
        items = new OVwLocateResultInfo[count];
        for (int i=0;i<count;i++)
            items[i] = new OVwLocateResultInfo(s);
    }

    void write(MsgChannel s)
    {
        s.sendInt(count);
        for (int i=0;i<count;i++)
            items[i].write(s);
    }
}
