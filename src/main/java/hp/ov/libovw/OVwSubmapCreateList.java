/*
 * Sends and receives a list of OVwSubmapCreateInfo records over a MsgChannel: an int count goes
 * first, then that many records, each written or read by the record itself.
 */
package hp.ov.libovw;

public class OVwSubmapCreateList extends OVParameter
{
    public int count;

    public OVwSubmapCreateInfo[] submaps;

    public OVwSubmapCreateList() {}

    int getKind()
    {
        return 40;
    }

    OVwSubmapCreateList(MsgChannel inChan)
    {
        count = inChan.receiveInt();
        submaps = new OVwSubmapCreateInfo[count];
        for (int i = 0; i < count; i++)
            submaps[i] = new OVwSubmapCreateInfo(inChan);
    }

    void write(MsgChannel outChan)
    {
        outChan.sendInt(count);
        // Loops to count, not to submaps.length, so count must never exceed the array length or
        // the loop overruns it.
        for (int i = 0; i < count; i++)
          submaps[i].write(outChan);
    }
}
