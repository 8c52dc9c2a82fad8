package hp.ov.libovw;

/**
 *	The OVwEnumConstants class represents an array of strings
 *	where the strings represent enumerated constants by
 *	position in the array.
 */
public class OVwEnumConstants extends OVParameter
{
    /**
     *	The total number of enumerated constants in the array of strings
     */
    public int count;

    /**
     *	The array of enumerated constants in the constants list.
     */
    public String names[];

    int getKind() {
        return 32;
    }

    /**
     *	The basic constructor for the class
     */
    public OVwEnumConstants() {
        super();
    }

    /**
     *	Construct a list of enumerated constants from
     *	the data stream.
     *
     * @param s  The data stream reading the enumerated
     *		constant list
     */
    OVwEnumConstants(MsgChannel s) {
        super();
	// The count is read first, then that many strings, and write sends them in the same order so a
	// list round-trips. A negative count makes the array allocation throw.
	count = s.receiveInt();

	names = new String[count];
	for (int i = 0; i < count; i++)
	    names[i] = new StringParm(s).getValue();
    }

    /**
     *	Write the list of constants to the
     *	data stream
     *
     * @param s  The data stream writing the
     *		enumerated constant list
     */
    void write(MsgChannel s) {
        // The count field is sent, not names.length, so names must hold at least count entries. If
        // it holds more, the extra entries are never sent.
        s.sendInt(count);
	for (int i = 0; i < count; i++)
            new StringParm(names[i]).write(s);
    }

}
