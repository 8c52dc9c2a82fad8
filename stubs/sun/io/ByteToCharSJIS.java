package sun.io;

import java.nio.charset.Charset;

/**
 * Stand-in for the old JDK Shift_JIS decoder: hands on to the JDK's Shift_JIS charset.
 */
public class ByteToCharSJIS extends ByteToCharConverter {
    public char[] convertAll(byte[] input) {
        return new String(input, Charset.forName("Shift_JIS")).toCharArray();
    }
}
