package hp.ov.libovw;

import java.util.ArrayList;
import java.util.List;

/**
 *
 * This class is inherited from the OVParameter base class. It encapsulates
 * an array of Strings.
 * @see OVParameter
 *
 */

public class StringVectorParm extends OVParameter
{
    int getKind() { return 4; }

    public String strings[];

    /**
     * 
     * Default constructor does not have any parameters
     */
    public StringVectorParm()
    {
    }

    StringVectorParm(MsgChannel stream)
    {
	// A zero or negative count yields an empty array, never null.
	int count = stream.receiveInt();
	List<String> received = new ArrayList<String>();
	for (int i = 0; i < count; i++)
	    received.add(new StringParm(stream).getValue());
	strings = received.toArray(new String[received.size()]);
    }

    void write(MsgChannel stream)
    {
	// A null array is sent as count 0, so it reads back as an empty array rather than null.
	if (strings != null) {
	    stream.sendInt(strings.length);
	    for (int i = 0; i < strings.length; i++)
		new StringParm(strings[i]).write(stream);
	} else {
	    stream.sendInt(0);
	}
    }
}
