/*
 * Wraps an OVwSubmapInfo with an int modified_flags and an int error code. Each is sent or
 * received in that order over a MsgChannel.
 */
package hp.ov.libovw;

public class OVwSubmapUpdateInfo extends OVParameter
{
    public OVwSubmapInfo submap_info;
    public int modified_flags;
    public int error;

    int getKind()
    {
        return 41;
    }

    public OVwSubmapUpdateInfo()
    {
        // The submap info starts as an empty object rather than null, so write can be called
        // without setting it first.
        submap_info = new OVwSubmapInfo();
    }

    OVwSubmapUpdateInfo(MsgChannel inChan)
    {
        submap_info = new OVwSubmapInfo(inChan);
        modified_flags = inChan.receiveInt();
        error = inChan.receiveInt();
    }

    void write(MsgChannel outChan)
    {
        submap_info.write(outChan);
        outChan.sendInt(modified_flags);
        outChan.sendInt(error);
    }
}
