/*
 * Base for tests that need a live session. Before each test it starts an OVwStandIn server inside
 * this JVM on free ports, opens a session as the application tester and reads the map info into
 * map. After each test it ends the session and stops the server. The remaining methods build field
 * values, bindings, positions and id lists, and errorOf turns a thrown LibOvwException into its
 * code.
 */
package hp.ov.libovw;

import java.io.IOException;
import java.net.ServerSocket;

import org.junit.After;
import org.junit.Before;

/** Starts the stand-in in this JVM on free ports and opens a session against it. */
public abstract class StandInTestBase {
    protected OVwStandIn server;
    /**
     * n is not a port but a free port minus 3700. The server and every session are given n, in the
     * host string, so they agree on it.
     */
    protected int n;
    protected int dbPort;
    protected LibOvw ovw;
    protected OVwMapInfo map;

    static int freePort() throws IOException {
        // The socket closes on return, so the port is only known to be free at that moment, and it
        // can be taken before the server binds it.
        try (ServerSocket s = new ServerSocket(0)) {
            return s.getLocalPort();
        }
    }

    @Before
    public void open() throws IOException {
        n = freePort() - 3700;
        dbPort = freePort();
        server = new OVwStandIn(n, dbPort, "test map");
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
        // The session is ended before the server stops.
        ovw.OVwDone();
        server.stop();
    }

    protected static OVwFieldValue stringValue(String s) {
        OVwFieldValue v = new OVwFieldValue();
        v.field_type = OVwFieldValue.ovwStringField;
        v.string_val = s;
        return v;
    }

    protected static OVwFieldValue intValue(int i) {
        OVwFieldValue v = new OVwFieldValue();
        v.field_type = OVwFieldValue.ovwIntField;
        v.int_val = i;
        return v;
    }

    protected static OVwFieldBinding binding(int fieldId, OVwFieldValue value) {
        OVwFieldBinding b = new OVwFieldBinding();
        b.field_id = fieldId;
        b.field_val = value;
        return b;
    }

    protected static OVwSymbolPosition at(int x, int y) {
        OVwSymbolPosition p = new OVwSymbolPosition();
        p.placement = OVwSymbolPosition.ovwCoordPosition;
        p.x = x;
        p.y = y;
        return p;
    }

    /** An icon symbol on the root submap for a new object with this selection name. */
    protected int symbolFor(String name, String type) {
        // The label is the selection name, and the symbol gets normal status at position (10, 10).
        return ovw.OVwCreateSymbolBySelectionName(map, map.root_submap_id, name, type, name,
            OVwSymbolInfo.ovwNormalStatus, 0, at(10, 10), 0);
    }

    protected int objectOf(int symbol) {
        return ovw.OVwGetSymbolInfo(map, symbol).object.object_id;
    }

    protected static OVwObjectIdList objectIds(int... ids) {
        OVwObjectIdList list = new OVwObjectIdList();
        list.count = ids.length;
        list.object_ids = ids;
        return list;
    }

    protected static int[] ids(OVwObjectIdList list) {
        // Only the first count ids are kept.
        return java.util.Arrays.copyOf(list.object_ids, list.count);
    }

    /**
     * Returns the code of the LibOvwException the call throws. Any other exception passes through,
     * and a call that returns normally fails with AssertionError.
     */
    protected static int errorOf(Runnable call) {
        try {
            call.run();
        } catch (LibOvwException e) {
            return e.getError();
        }
        throw new AssertionError("no LibOvwException");
    }
}
