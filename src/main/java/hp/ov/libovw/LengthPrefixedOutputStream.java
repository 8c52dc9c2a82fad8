/*
 * Sends buffered data as frames that LengthPrefixedInputStream reads back. Each flush writes a
 * 4-byte big-endian count of the buffered bytes, then the bytes themselves. Both write methods
 * flush whenever the buffer is full, so no frame exceeds the buffer size, which is 16384 by
 * default.
 */
package hp.ov.libovw;

import java.io.BufferedOutputStream;
import java.io.IOException;
import java.io.OutputStream;

class LengthPrefixedOutputStream extends BufferedOutputStream {
    byte countBytes[] = new byte[4];

    public LengthPrefixedOutputStream(OutputStream outputstream) {
        super(outputstream, 16384);
    }

    public LengthPrefixedOutputStream(OutputStream outputstream, int size) {
        super(outputstream, size);
    }

    // A full buffer goes out as a frame of its own, with its length, before more bytes are taken.
    public synchronized void write(int b)
            throws IOException {
        if (count == buf.length) {
            flush();
        }
        buf[count++] = (byte) b;
    }

    public synchronized void write(byte bytes[], int off, int len)
            throws IOException {
        // The bulk write is overridden because the inherited one sends arrays at least as large as
        // the buffer straight to the underlying stream, with no length ahead of them.
        while (len > 0) {
            if (count == buf.length) {
                flush();
            }
            int n = Math.min(len, buf.length - count);
            System.arraycopy(bytes, off, buf, count, n);
            count += n;
            off += n;
            len -= n;
        }
    }

    public void flush()
            throws IOException {
        // For 300 buffered bytes the header is 00 00 01 2C. An empty buffer still sends a header
        // of zero.
        countBytes[0] = (byte) ((0xff000000 & count) >> 24);
        countBytes[1] = (byte) ((0xff0000 & count) >> 16);
        countBytes[2] = (byte) ((0xff00 & count) >> 8);
        countBytes[3] = (byte) (0xff & count);
        out.write(countBytes);
        super.flush();
    }
}
