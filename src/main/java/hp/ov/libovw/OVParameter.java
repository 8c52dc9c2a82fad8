package hp.ov.libovw;

/**
 *	<p>
 *	The OVParameter is the abstract OVw parameter
 *	class that contains shared data and methods
 *	between API constructors, called methods, and
 *	callback calls.
 *	</p>
 */
abstract class OVParameter {
    
    /**
     * The write method serializes the parameter onto the stream, and the matching MsgChannel
     * constructor in each subclass reads it back.
     */
    abstract void write(MsgChannel s);

    /**
     * This is the numeric tag for the parameter type, for example 32 for OVwEnumConstants and 30
     * for OVwErrorList.
     */
    abstract int getKind();
}
