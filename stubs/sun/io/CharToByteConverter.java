package sun.io;

/**
 * Stand-in for the old JDK character-to-byte converter class, gone from current JDKs. It holds
 * only what StringParm calls; CharToByteSJIS is its one concrete converter.
 */
public abstract class CharToByteConverter {
    public abstract byte[] convertAll(char[] input);

    public abstract String getCharacterEncoding();
}
