package hp.ov.libovw;

import java.io.IOException;
import java.net.ServerSocket;

import org.junit.After;
import org.junit.Before;

/** Starts the stand-in in this JVM on free ports and opens a session against it. */
public abstract class StandInTestBase {
    protected OVwStandIn server;
    protected int n;
    protected int dbPort;
    protected LibOvw ovw;
    protected OVwMapInfo map;

    static int freePort() throws IOException {
        try (ServerSocket s = new ServerSocket(0)) {
            return s.getLocalPort();
        }
    }

    @Before
    public void open() throws IOException {
        n = freePort() - 3700;
        dbPort = freePort();
        server = OVwStandIn.start(n, dbPort, "test map");
        ovw = openSession("tester");
        map = ovw.OVwGetMapInfo();
    }

    protected LibOvw openSession(String app) {
        LibOvw session = new LibOvw();
        session.OVwInitSession(app, "localhost:" + n, dbPort);
        return session;
    }

    @After
    public void close() throws IOException {
        ovw.OVwDone();
        server.stop();
    }

    protected static OVwFieldValue stringValue(String s) {
        OVwFieldValue v = new OVwFieldValue();
        v.field_type = OVwFieldValue.ovwStringField;
        v.string_val = s;
        return v;
    }

    protected static OVwFieldBinding binding(int fieldId, OVwFieldValue value) {
        OVwFieldBinding b = new OVwFieldBinding();
        b.field_id = fieldId;
        b.field_val = value;
        return b;
    }

    protected static int errorOf(Runnable call) {
        try {
            call.run();
        } catch (LibOvwException e) {
            return e.getError();
        }
        throw new AssertionError("no LibOvwException");
    }
}
