package hp.ov.libovw;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.Charset;
import java.util.Arrays;

import org.junit.Test;

// StringParm's charset is static; surefire runs each test class in a JVM of its own.
public class StringParmTest {
    private ByteArrayOutputStream wire = new ByteArrayOutputStream();

    /** Writes s with StringParm on one channel and reads it on another over a loopback socket. */
    private String roundTrip(String s) throws IOException {
        wire.reset();
        try (ServerSocket server = new ServerSocket(0)) {
            SyncChannel writer = new SyncChannel();
            writer.connect("localhost", server.getLocalPort());
            Socket accepted = server.accept();
            InputStream recording = new FilterInputStream(accepted.getInputStream()) {
                public int read(byte[] b, int off, int len) throws IOException {
                    int n = super.read(b, off, len);
                    if (n > 0)
                        wire.write(b, off, n);
                    return n;
                }
            };
            SyncChannel reader = new SyncChannel();
            reader.input = new DataInputStream(new LengthPrefixedInputStream(recording));
            new StringParm(s).write(writer);
            writer.flushQueue();
            String back = new StringParm(reader).getValue();
            writer.shutdown();
            accepted.close();
            return back;
        }
    }

    /** The string's bytes as they stood on the wire: after the frame length and the size. */
    private byte[] stringBytesOnWire() {
        byte[] all = wire.toByteArray();
        return Arrays.copyOfRange(all, 8, all.length - 1);
    }

    @Test
    public void eucjisFallsBackToSjisAndSendsEucBytes() throws IOException {
        StringParm.setCharset("NO_SUCH_CHARSET");
        assertEquals("plain text", roundTrip("plain text"));
        assertArrayEquals("plain text".getBytes("US-ASCII"), stringBytesOnWire());

        StringParm.setCharset("EUCJIS");
        String japanese = "日本語のﾃｽﾄ map 12";
        assertEquals(japanese, roundTrip(japanese));
        assertArrayEquals(japanese.getBytes(Charset.forName("EUC-JP")), stringBytesOnWire());
    }
}
