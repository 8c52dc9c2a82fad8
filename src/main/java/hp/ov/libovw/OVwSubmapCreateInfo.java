package hp.ov.libovw;

/** A package class that represents an OVwSubmapInfo and the result of an
 * attempt to create a submap.
 */
public class OVwSubmapCreateInfo extends OVParameter
{
     int getKind() { return 39; }


     /** Constructs an new instance of OVwSubmapCreateInfo.
      */
    public OVwSubmapCreateInfo()
    {
        submap_info = new OVwSubmapInfo();
    }


    /** The submap's info.
    */
    public OVwSubmapInfo submap_info;


    /** If not ovwOK, then an error occurred while trying to create
        the submap.
    */
    public int error;

    OVwSubmapCreateInfo(MsgChannel s)
    {
        submap_info = new OVwSubmapInfo(s);
        error = s.receiveInt();
    }

    void write(MsgChannel s)
    {
        submap_info.write(s);
        s.sendInt(error);
    }
}
