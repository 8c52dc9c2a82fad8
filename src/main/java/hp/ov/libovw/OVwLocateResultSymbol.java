package hp.ov.libovw;

/** A package class that represents information about a locate result
   representing a symbol.
 */
public class OVwLocateResultSymbol extends OVParameter
{
    /** The OVpa (Open View Parameter) type of this class */
    int getKind() { return 50; }

    /** The object ID related to the located symbol.
     */
    public int object_id;


    /** The symbol ID of the symbol related to the locate request.
     */
    public int symbol_id;


    /** Create a new, empty OVwLocateResultSymbol.
     */
    public OVwLocateResultSymbol()
    {
    }

    OVwLocateResultSymbol(MsgChannel s)
    {
        object_id = s.receiveInt();
        symbol_id = s.receiveInt();
    }

    void write(MsgChannel s)
    {
        s.sendInt(object_id);
        s.sendInt(symbol_id);
    }
}
