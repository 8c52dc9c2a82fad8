/*
 * Sends and receives a counted list of OVwSymbolCreateInfo records: an int count, then each
 * record's own encoding, with reading and writing kept in the same order.
 */
package hp.ov.libovw;

public class OVwSymbolCreateList extends OVParameter
{
    public int count;

    public OVwSymbolCreateInfo[] symbols;

    public OVwSymbolCreateList() {}


    int getKind()
    {
        return 21;
    }

    OVwSymbolCreateList(MsgChannel inChan)
    {
        count = inChan.receiveInt();
        symbols = new OVwSymbolCreateInfo[count];
        for (int i = 0; i < count; i++)
            symbols[i] = new OVwSymbolCreateInfo(inChan);
    }

    void write(MsgChannel outChan)
    {
        outChan.sendInt(count);
        for (int i = 0; i < count; i++)
            symbols[i].write(outChan);
    }
}
