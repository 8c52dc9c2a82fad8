/*
 * Moves one string across the channel as a byte count, the bytes and a terminating zero byte, with
 * the count including that zero. Without converters, each byte maps to the low eight bits of a
 * char. After setCharset, the static sun.io converters encode and decode instead, and every
 * instance shares them. In sjisMode the converters work in SJIS, and the class translates to and
 * from EUC bytes on the wire: sjisToEuc when writing and eucToSjis when reading.
 */
package hp.ov.libovw;

import java.io.ByteArrayOutputStream;

//    OVw interface messaging class
//
//	This is a parameter class whose value is a string.
//
//	Strings are encoded as NULL-terminated 8-bit character strings.
//	The OVw interface uses an extension of the EUC (Extended UNIX Code)
//	encoding.
//
class StringParm extends OVParameter {
    /**
     * True only when the EUCJIS converters failed to load and the SJIS ones loaded in their place.
     */
    private static boolean sjisMode = false;
    private static sun.io.CharToByteConverter charEncoder = null;
    private static sun.io.ByteToCharConverter charDecoder = null;
    String value;

    StringParm (String str) {
        value = str;
    }

    String getValue () {
        return(value);
    }

    int getKind() {
        return (1);
    }

    static void setCharset (String charset) {
        if (charset != null) {
            // Try to load the converters for the requested charset; for
            // EUCJIS fall back to SJIS with EUC translation.
            if (!loadConverters(charset)) {
                if (charset.equals("EUCJIS")) {
                    sjisMode = loadConverters("SJIS");
                }
            }
        }
    }

    private static boolean loadConverters(String charset) {
        boolean loadOK = true;
        try {
            // Converter classes are looked up by name at run time. A charset with no matching
            // class prints a message and reports false.
            charDecoder = ((sun.io.ByteToCharConverter)
                           Class.forName("sun.io.ByteToChar"+charset).newInstance());
            charEncoder = ((sun.io.CharToByteConverter)
                           Class.forName("sun.io.CharToByte"+charset).newInstance());
        }
        catch (Exception e) {
            System.out.println("Could not load converter for sun.io.ByteToChar"+charset);
            loadOK = false;
        }
        return(loadOK);
    }

    /**
     * Converts EUC two-byte characters to SJIS pairs. Bytes below 0xa1 and above 0xfe pass
     * through, and half-width kana keep only their second byte. Example: EUC B0 A1 masks to 30 21.
     * The row 0x30 - 0x21 = 15 is odd, so 0x7e is added to the second byte, giving 9F. The first
     * byte becomes 15/2 + 0x81 = 88, so the result is SJIS 88 9F.
     */
    private byte[] eucToSjis(byte[] eucBytes, int size) {
        byte[] sjisBytes = new byte[size];
        int euc[] = new int[2];
        int i, j = 0;

        for(i = 0; i < size; i++) {
            euc[0] = eucBytes[i];
            // Java bytes are signed, so 256 is added to get the value in the range 0 to 255.
            if(euc[0] < 0)
                euc[0] += 256;
            // A byte at the very end has no partner and is copied unchanged; in a received string
            // this is normally the terminating zero.
            if(i + 1 >= size) {
                sjisBytes[j++] = (byte) euc[0];
                continue;
            }
            // A 0x8e prefix is followed by a half-width kana byte, which SJIS stores alone. The
            // pair yields that one byte when it lies in 0xa1..0xdf, and nothing otherwise.
            if(euc[0] == 0x8e) {
                euc[1] = eucBytes[i + 1];
                if(euc[1] < 0)
                    euc[1] += 256;
                if(euc[1] >= 0xa1 && euc[1] <= 0xdf)
                    sjisBytes[j++] = (byte) euc[1];
                i++;
                continue;
            }
            if(euc[0] < 0xa1 || euc[0] > 0xfe) {
                sjisBytes[j++] = (byte) euc[0];
                continue;
            }
            euc[1] = eucBytes[i + 1];
            if(euc[1] < 0)
                euc[1] += 256;
            euc[0] &= 0x7f;
            euc[1] &= 0x7f;
            euc[0] -= 0x21;
            if(euc[0] % 2 == 0) {
                euc[1] += 0x1f;
                if(euc[1] >= 0x7f)
                    euc[1]++;
            }
            else
                euc[1] += 0x7e;
            euc[0] /= 2;
            euc[0] += 0x81;
            // Lead bytes that would reach 0xa0 or above are moved up into the range from 0xe0.
            if(euc[0] >= 0xa0)
                euc[0] += 0x40;
            sjisBytes[j++] = (byte) euc[0];
            sjisBytes[j++] = (byte) euc[1];
            i++;
        }

        // The output is as long as the input unless kana prefixes were dropped; in that case it is
        // trimmed to j bytes.
        if (i == j)
            return(sjisBytes);
        byte[] translatedBytes = new byte[j];
        System.arraycopy(sjisBytes, 0, translatedBytes, 0, j);
        return(translatedBytes);
    }

    /**
     * Reverses eucToSjis. For SJIS 88 9F, the row is (0x88 - 0x81) * 2 = 14. The trail byte 9F is
     * at least 0x9f, which adds one to make 15 and leaves 0. Adding 0x21 and setting the high bit
     * then gives EUC B0 A1.
     */
    private byte[] sjisToEuc(byte[] sjisBytes, int size) {
        // Each single-byte kana grows to two bytes, so twice the input length is enough room.
        byte[] eucBytes = new byte[size * 2];
        int sjis[] = new int[2];
        int i, j = 0;

        for(i = 0; i < size; i++) {
            sjis[0] = sjisBytes[i];
            if(sjis[0] < 0)
                sjis[0] += 256;
            if(sjis[0] >= 0xa1 && sjis[0] <= 0xdf) {
                eucBytes[j++] = (byte) 0x8e;
                eucBytes[j++] = sjisBytes[i];
                continue;
            }
            // ASCII, 0x80, 0xa0, bytes from 0xf0 up, and a lead byte with nothing after it are
            // copied unchanged.
            if(sjis[0] <= 0x80 || sjis[0] >= 0xf0 || sjis[0] == 0xa0 || i + 1 >= size) {
                eucBytes[j++] = sjisBytes[i];
                continue;
            }
            sjis[1] = sjisBytes[i + 1];
            if(sjis[1] < 0)
                sjis[1] += 256;
            if(sjis[0] <= 0x9f)
                sjis[0] -= 0x81;
            else
                sjis[0] -= 0xe0 - 0x1f;
            sjis[0] *= 2;
            // A trail byte of 0x9f or more marks the odd row of the pair. Lower trail bytes skip
            // 0x7f, hence the two different offsets.
            if(sjis[1] >= 0x9f) {
                sjis[0]++;
                sjis[1] -= 0x9f;
            }
            else
                if(sjis[1] <= 0x7e)
                    sjis[1] -= 0x40;
                else
                    sjis[1] -= 0x80 - 0x3f;
            sjis[0] += 0x21;
            sjis[1] += 0x21;
            sjis[0] |= 0x80;
            sjis[1] |= 0x80;
            eucBytes[j++] = (byte) sjis[0];
            eucBytes[j++] = (byte) sjis[1];
            i++;
        }

        byte[] translatedBytes = new byte[j];
        System.arraycopy(eucBytes, 0, translatedBytes, 0, j);
        return(translatedBytes);
    }

    // Reads size bytes from the channel in pieces, so that storage grows
    // with the data actually received.
    private static byte[] receiveStringBytes(MsgChannel msg, int size) {
        byte[] chunk = new byte[Math.min(size, 16384)];
        ByteArrayOutputStream buf = new ByteArrayOutputStream(chunk.length);
        int remaining = size;
        while (remaining > 0) {
            int n = Math.min(remaining, chunk.length);
            msg.receiveBytes(n, chunk);
            buf.write(chunk, 0, n);
            remaining -= n;
        }
        return(buf.toByteArray());
    }

    // Creates a StringParm from a message read from the MsgChannel.
    StringParm(MsgChannel msg) {
        // size counts the terminating zero, so "ab" arrives as 3. A size of 0 or less leaves value
        // null.
        int size = msg.receiveInt();

        if (size > 0) {
            // There is a string. Get the contents.
            char[] charValue;
            byte[] bytes = receiveStringBytes(msg, size);

            // Just in case any exceptions are thrown, make sure we have
            // a sane string.
            value = "?";
            // In the branch below, new String(bytes, 0, 0, size-1) sets each char's high byte to 0
            // and takes every byte except the final zero.
            if (charDecoder == null) {
                // No encoding loaded, just use standard String decoding.
                value = new String(bytes, 0, 0, size-1);
            }
            else {
                try {
                    // Translate EUC to SJIS if needed, decode, and drop the
                    // terminating null.
                    if (sjisMode)
                        bytes = eucToSjis(bytes, size);
                    charValue = charDecoder.convertAll(bytes);
                    value = new String(charValue, 0, charValue.length-1);
                }
                catch (Exception e) {
                    System.out.println("Could not convert string using "+charEncoder.getCharacterEncoding());
                }
            }
        }
    }

    void write(MsgChannel msg) {
        //
        // Write the size of the string, then the string.
        //
        byte[] bytes;
        byte[] zeroBytes = new byte[1];
        zeroBytes[0] = 0;
        int numBytes = 0;

        // A null value goes out as size 0, which the receiving constructor turns back into null.
        if (value == null) {
            // Send a zero length string
            msg.sendInt(0);
            return;
        }

        char[] charValue = null;

        // Without an encoder, the low eight bits of each char become one byte, so chars above 0xff
        // lose their high byte.
        if (charEncoder == null) {
            numBytes = value.length();
            bytes = new byte[numBytes];
            value.getBytes(0, numBytes, bytes, 0);
        }
        else {
            try {
                charValue = new char[value.length()];
                value.getChars(0, value.length(), charValue, 0);
                bytes = charEncoder.convertAll(charValue);
                if (sjisMode)
                    bytes = sjisToEuc(bytes, bytes.length);
                numBytes = bytes.length;
            }
            catch (Exception e) {
                // A failed conversion sends size 0, so the receiver sees a null string.
                System.out.println("Could not convert string using "+charEncoder.getCharacterEncoding());
                msg.sendInt(0);
                return;
            }
        }

        // The count includes the zero byte sent after the data; "ab" goes out as 3, 'a', 'b', 0.
        msg.sendInt(numBytes + 1);
        msg.sendBytes(numBytes, bytes);
        msg.sendBytes(1, zeroBytes);
    }
}
