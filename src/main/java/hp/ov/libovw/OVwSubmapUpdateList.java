/*
 * Carries a counted array of OVwSubmapUpdateInfo records over a MsgChannel; the count comes first,
 * then each record serializes itself in array order.
 */
package hp.ov.libovw;

public class OVwSubmapUpdateList extends OVParameter
{
    public int count;

    public OVwSubmapUpdateInfo[] submaps;

    public OVwSubmapUpdateList() {}

    int getKind()
    {
        return 42;
    }

    OVwSubmapUpdateList(MsgChannel inChan)
    {
        count = inChan.receiveInt();
        submaps = new OVwSubmapUpdateInfo[count];
        for (int i = 0; i < count; i++)
            submaps[i] = new OVwSubmapUpdateInfo(inChan);
    }

    void write(MsgChannel outChan)
    {
        outChan.sendInt(count);
        for (int i = 0; i < count; i++)
            submaps[i].write(outChan);
    }
}
