package hp.ov.libovw;

/**
 * holds information defining the changes made
 * to a symbol.  It is used within the parameter
 * OVwSymbolUpdateList
 *
 */

public class OVwSymbolUpdateInfo extends OVParameter
{
    /**
     * Kind number that ParamWrapper writes ahead of this parameter and reads back to choose what
     * to build.
     */
    int getKind() { return 37; }

    /**
     * modified symbol information
     */
    public OVwSymbolInfo	symbol_info;

    /**
     * Bit flags indicating what field(s) have been modified
     * by the symbol update
     */
    public int			modified_flags;

    /**
     * error code
     */
    public int			error;


    public OVwSymbolUpdateInfo()
    {
        symbol_info = new OVwSymbolInfo();
    }

    OVwSymbolUpdateInfo(MsgChannel stream)
    {
        // Fields are read in the same order write sends them: symbol info, flags, error. Both
        // sides must change together.
        symbol_info = new OVwSymbolInfo(stream);

	modified_flags = stream.receiveInt();
        error = stream.receiveInt();
    }

    void write(MsgChannel stream)
    {
        symbol_info.write(stream);
	stream.sendInt(modified_flags);
        stream.sendInt(error);
    }
}
