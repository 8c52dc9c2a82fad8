package hp.ov.libovw;

/**
 *	OVwErrorList holds the overall result and the per-symbol errors
 *	read from the data stream.
 */

class OVwErrorList extends OVParameter
{
    public int result;
    public int count;
    public int errors[];
    public int symbols[];

    int getKind() {
        return 30;
    }

    OVwErrorList(MsgChannel s) {
        super();
	result = s.receiveInt();
	count = s.receiveInt();

	errors = new int[count];
	symbols = new int[count];
        // Each entry is read as an error followed by a symbol, so errors[i] belongs to symbols[i].
        // The result is read before the count.
        for (int i = 0; i < count; i++) {
            errors[i] = s.receiveInt();
	    symbols[i] = s.receiveInt();
	}
    }

    /**
     * Nothing is sent, so this list is only ever read from the stream.
     */
    void write(MsgChannel s) {}
}
