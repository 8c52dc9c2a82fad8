package hp.ov.libovw;

/** A package class that represents the results of a Locate operation.
 * Used by OVw library routines.
 */
public class OVwLocateResultList extends OVParameter
{
     int getKind() { return 43; }

    public int count;
    public OVwLocateResultObject items[];

    public OVwLocateResultList()
    {
    }

    OVwLocateResultList(MsgChannel s)
    {
        count = s.receiveInt();
        items = new OVwLocateResultObject[count];
        for (int i=0;i<count;i++)
            items[i] = new OVwLocateResultObject(s);
    }

    void write(MsgChannel s)
    {
        s.sendInt(count);
        for (int i=0;i<count;i++)
            items[i].write(s);
    }
}
