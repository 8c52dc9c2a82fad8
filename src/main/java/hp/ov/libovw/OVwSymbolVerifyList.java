package hp.ov.libovw;

import java.util.ArrayList;
import java.util.List;

/**
 * 
 * This class is a I/O parameter that specifies a list of 
 * symbol verifications.  It is used within the
 * OVwQueryDeleteSymbolsCB callback.
 * @see OVwSymbolVerify
 *
 */

public class OVwSymbolVerifyList extends OVParameter {

	int getKind() {
		return 29;
	}

	/**
	 * specifies a list of symbol verifications.
	 */
	public OVwSymbolVerify symbols[];

	/**
	 * specifies the number of entries in the list of symbol verifications
	 */
	public int count;

	public OVwSymbolVerifyList() {
	}

	OVwSymbolVerifyList(MsgChannel stream) {
		// The count comes first, followed by that many entries. A negative count gives an empty
		// array and count is reset to 0.
		count = stream.receiveInt();

		List<OVwSymbolVerify> received = new ArrayList<OVwSymbolVerify>();

		for (int i = 0; i < count; i++)
			received.add(new OVwSymbolVerify(stream));

		symbols = received.toArray(new OVwSymbolVerify[received.size()]);
		count = symbols.length;
	}

	void write(MsgChannel stream) {
		// symbols must hold at least count non-null entries, or write fails partway through the
		// stream.
		stream.sendInt(count);

		for (int i = 0; i < count; i++)
			symbols[i].write(stream);
	}

}
