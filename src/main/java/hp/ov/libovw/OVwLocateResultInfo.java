package hp.ov.libovw;

/** A package class that represents information about the results of a locate
   operation.
 */
public class OVwLocateResultInfo extends OVParameter
{
    /** Type of the result: a OVwLocateResultObject vs. a OVwLocateResultSymbol.
     */
    public int type;

    /** Used when type is OVwLocateResultObject
     */
    public OVwLocateResultObject object_result;

    /** Used when type is OVwLocateResultSymbol
     */
    public OVwLocateResultSymbol symbol_result;

    public final static int
         ovwLocateResultObject = 0,
         ovwLocateResultSymbol = 1;

    int getKind() { return 51; }


    /** Create a new instance.
     */
    public OVwLocateResultInfo()
    {
        object_result = new OVwLocateResultObject();
        symbol_result = new OVwLocateResultSymbol();
    }

    OVwLocateResultInfo(MsgChannel s)
    {
        type = s.receiveInt();
        if (type == ovwLocateResultObject)
            object_result = new OVwLocateResultObject(s);
        else
            symbol_result = new OVwLocateResultSymbol(s);
    }

    void write(MsgChannel s)
    {
        s.sendInt(type);
        if (type == ovwLocateResultObject)
            object_result.write(s);
        else
            symbol_result.write(s);
    }
}
