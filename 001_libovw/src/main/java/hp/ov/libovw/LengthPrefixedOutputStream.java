package hp.ov.libovw;

import java.io.BufferedOutputStream;
import java.io.IOException;
import java.io.OutputStream;

class LengthPrefixedOutputStream extends BufferedOutputStream {
    byte countBytes[] = new byte[4];

    public LengthPrefixedOutputStream(OutputStream outputstream) {
        super(outputstream, 16384);
    }

    public LengthPrefixedOutputStream(OutputStream outputstream, int i) {
        super(outputstream, i);
    }

    public void flush()
            throws IOException {
        countBytes[0] = (byte) ((0xff000000 & count) >> 24);
        countBytes[1] = (byte) ((0xff0000 & count) >> 16);
        countBytes[2] = (byte) ((0xff00 & count) >> 8);
        countBytes[3] = (byte) (0xff & count);
        out.write(countBytes);
        super.flush();
    }
}
