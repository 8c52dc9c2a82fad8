package hp.ov.libovw;

import java.util.ArrayList;
import java.util.List;

/**
 * it is a parameter that identifies a list of modified symbol
 * information.  It is used within the OVwSymbolChangeCB callback.
 *
 */

public class OVwSymbolUpdateList extends OVParameter
{
    int getKind() { return 38; }

    /**
     * list of OVwSymbolUpdateInfo, one for each symbol that
     * was modified
     */
    public OVwSymbolUpdateInfo symbols[];

    /**
     * number of symbols in the above array
     */
    public int count;

    public OVwSymbolUpdateList()
    {
    }

    OVwSymbolUpdateList(MsgChannel stream)
    {
        // The count comes first on the stream, followed by that many entries. A zero or negative
        // count gives an empty array.
        count = stream.receiveInt();

        List<OVwSymbolUpdateInfo> received = new ArrayList<OVwSymbolUpdateInfo>();

        for (int i=0; i < count; i++)
            received.add(new OVwSymbolUpdateInfo(stream));

        symbols = received.toArray(new OVwSymbolUpdateInfo[received.size()]);
        // Resynced to the array length, so a received count of -3 becomes 0 and write stays
        // consistent with what was read.
        count = symbols.length;
    }

    void write(MsgChannel stream)
    {
        // write trusts count. symbols must hold at least count entries, and none of them may be
        // null.
        stream.sendInt(count);

        for (int i=0; i < count; i++)
            symbols[i].write(stream);
    }
}
