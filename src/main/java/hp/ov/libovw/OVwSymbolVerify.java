package hp.ov.libovw;

/**
 * 
 * This class hold information describing a symbol.  It is used as part
 * of the information provided within an OVwSymbolVerifyList, used by
 * OVwQueryDeleteSymbolsCB(). 
 * @see OVwSymbolVerifyList
 *
 */

public class OVwSymbolVerify extends OVParameter {

	/**
	 * Kind number that ParamWrapper writes ahead of this parameter and reads back to choose what
	 * to build.
	 */
	int getKind() {
		return 28;
	}

	/**
	 * specified the Symbol Identifier of the symbol whose verification
	 * information this structure contains.
	 */
	public int symbol_id;

	/**
	 * specifies the Submap Identifier of the submap that contains the symbol.
	 */
	public int submap_id;

	/**
	 * specifies the Object Identifier associated with the symbol
     *
	 */
	public int object_id;

	/**
	 * indicates the recommended verification for the delete
	 * operation on this symbol.
	 */
	public int verified;

	/**
	 * All four identifiers start at zero until the caller sets them.
	 */
	public OVwSymbolVerify() {
	}

	OVwSymbolVerify(MsgChannel stream) {
		// Four ints in fixed order: symbol, submap, object, verified. write sends the same order,
		// and a change to either side breaks the other.
		symbol_id = stream.receiveInt();
		submap_id = stream.receiveInt();
		object_id = stream.receiveInt();
		verified = stream.receiveInt();
	}

	void write(MsgChannel stream) {
		stream.sendInt(symbol_id);
		stream.sendInt(submap_id);
		stream.sendInt(object_id);
		stream.sendInt(verified);
	}

}
