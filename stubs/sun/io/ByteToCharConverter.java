package sun.io;

/**
 * Stand-in for the old JDK byte-to-character converter class, gone from current JDKs. It holds
 * only what StringParm calls; ByteToCharSJIS is its one concrete converter.
 */
public abstract class ByteToCharConverter {
    public abstract char[] convertAll(byte[] input);
}
