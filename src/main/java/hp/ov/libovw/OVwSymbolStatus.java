package hp.ov.libovw;

/** A package class that represents a symbol id, the status to set on it and
    the result of setting it.  Used in an OVwSymbolStatusList.
 */
public class OVwSymbolStatus
{
    /** A numeric ID used to identify the symbol.
     */
    public int symbol_id;

    /** The symbol's status.  This is one of the OVwSymbolInfo status constants.
     */
    public int status;

    /** If not 0, the error that occurred while setting the status.
     */
    public int error;

    /** Creates a new instance of OVwSymbolStatus.
     */
    public OVwSymbolStatus()
    {
    }
}
