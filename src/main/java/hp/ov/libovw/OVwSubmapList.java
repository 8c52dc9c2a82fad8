/*
 * Carries a counted array of full OVwSubmapInfo records over a MsgChannel: an int count, then each
 * record's own encoding, read and written in the same order.
 */
package hp.ov.libovw;

public class OVwSubmapList extends OVParameter
{
    public int count;

    public OVwSubmapInfo[] submaps;


    int getKind()
    {
        return 19;
    }

    public OVwSubmapList()
    {}

    OVwSubmapList(MsgChannel inChan)
    {
        count = inChan.receiveInt();
        submaps = new OVwSubmapInfo[count];
        for (int i = 0; i < count; i++)
            submaps[i] = new OVwSubmapInfo(inChan);
    }

    void write(MsgChannel outChan)
    {
        outChan.sendInt(count);
        for (int i = 0; i < count; i++)
          submaps[i].write(outChan);
    }
}
