/*
 * Holds a symbol id, a submap id and an acknowledgement value, and moves them over a MsgChannel as
 * three ints in that fixed order.
 */
package hp.ov.libovw;

public class OVwSubmapLoadAckInfo extends OVParameter
{
    public int	symbol;
    public int	submap;
    public int	acknowledgement;

    int getKind()
    {
        return 53;
    }

    public OVwSubmapLoadAckInfo()
    {
    }

    OVwSubmapLoadAckInfo(MsgChannel inChan)
    {
        symbol = inChan.receiveInt();
        submap = inChan.receiveInt();
        acknowledgement = inChan.receiveInt();
    }

    void write(MsgChannel outChan)
    {
        outChan.sendInt(symbol);
        outChan.sendInt(submap);
        outChan.sendInt(acknowledgement);
    }

}
