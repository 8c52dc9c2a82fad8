/*
 * Splits an incoming byte stream into frames and hands out only payload bytes. Each frame is a
 * 4-byte big-endian length followed by that many bytes. remainingBytes counts what is left of the
 * current frame, and when it reaches zero the next four bytes are read as the next length. mark
 * and reset keep that count consistent so a caller can peek ahead.
 */
package hp.ov.libovw;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;

class LengthPrefixedInputStream extends BufferedInputStream {
    private int remainingBytes;

    public LengthPrefixedInputStream(InputStream inputstream) {
        super(inputstream, 16384);
        remainingBytes = 0;
    }

    public LengthPrefixedInputStream(InputStream inputstream, int size) {
        super(inputstream, size);
        remainingBytes = 0;
    }

    public int read()
            throws IOException {
        if (remainingBytes == 0) {
            // Header bytes 00 00 01 02 give a frame of 258 payload bytes.
            remainingBytes = (super.read() << 24) + (super.read() << 16) + (super.read() << 8) + super.read();
        }
        int i = super.read();
        remainingBytes--;
        return i;
    }

    public int read(byte bytes[], int off, int len)
            throws IOException {
        if (remainingBytes == 0) {
            remainingBytes = (super.read() << 24) + (super.read() << 16) + (super.read() << 8) + super.read();
            // The stream ended where a frame's length was due.
            if (remainingBytes < 0) {
                remainingBytes = 0;
                return -1;
            }
        }
        // Capping the read at the frame's end keeps a bulk read from taking the next length header
        // as data.
        if (len > remainingBytes) {
            len = remainingBytes;
        }
        int n = super.read(bytes, off, len);
        remainingBytes -= n;
        return n;
    }

    public void mark(int i) {
        // The header is consumed before marking, so a later reset returns to the first payload
        // byte and not into the header.
        if (remainingBytes == 0) {
            try {
                remainingBytes = (super.read() << 24) + (super.read() << 16) + (super.read() << 8) + super.read();
            }
            catch (Exception exception) {
                System.out.println("OVBufferInputStream: mark " + exception.toString());
            }
        }
        super.mark(i);
    }

    public void reset()
            throws IOException {
        // Gives back the bytes read since the mark. After mark and a 4-byte readInt, pos - markpos
        // is 4, which restores the frame count.
        remainingBytes += pos - markpos;
        super.reset();
    }
}
