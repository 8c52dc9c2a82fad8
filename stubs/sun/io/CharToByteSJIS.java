package sun.io;

import java.nio.charset.Charset;

/**
 * Stand-in for the old JDK Shift_JIS encoder: hands on to the JDK's Shift_JIS charset.
 */
public class CharToByteSJIS extends CharToByteConverter {
    public byte[] convertAll(char[] input) {
        return new String(input).getBytes(Charset.forName("Shift_JIS"));
    }

    public String getCharacterEncoding() {
        return "SJIS";
    }
}
