/*
 * Checks session handling: reading map info and copying it, a second application's session with
 * its own name, the errors for a repeated open or a failed open, and that a long run of requests
 * each gets its own reply.
 */
package hp.ov.libovw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;

import java.io.IOException;

import org.junit.Test;

/** A session with the map server and the object database. */
public class SessionTest extends StandInTestBase {
    @Test
    public void openReadAndClose() throws IOException {
        assertEquals("tester", ovw.OVwGetAppName());
        assertEquals("test map", map.map_name);
        OVwMapInfo copy = ovw.OVwCopyMapInfo(map);
        // The copy is a separate object whose fields equal those of the original.
        assertNotSame(map, copy);
        assertEquals(map.map_name, copy.map_name);
        assertEquals(map.creation_time, copy.creation_time);
        assertEquals(map.root_submap_id, copy.root_submap_id);
        // a second session of another application has its own name
        LibOvw other = openSession("other");
        assertEquals("other", other.OVwGetAppName());
        other.OVwDone();
        // After OVwDone the session reports no application name.
        assertNull(other.OVwGetAppName());
        // A session that is still open cannot be initialized a second time.
        assertEquals(LibOvwException.ALREADY_INITIALIZED,
            errorOf(() -> ovw.OVwInitSession("tester", "localhost:" + n, dbPort)));
    }

    @Test
    public void openFailures() throws IOException {
        int nobody = freePort();
        assertEquals(LibOvwException.OVW_NOT_RUNNING,
            errorOf(() -> new LibOvw().OVwInitSession("x", "localhost:" + (nobody - 3700), dbPort)));
        assertEquals(LibOvwException.OVWDB_NOT_AVAILABLE,
            errorOf(() -> new LibOvw().OVwInitSession("x", "localhost:" + n, nobody)));
    }

    @Test
    public void manyRepliesInARowReachTheirCallers() {
        // 300 rounds of two different requests check that each reply goes to the call that sent
        // it.
        for (int i = 0; i < 300; i++) {
            assertEquals("tester", ovw.OVwGetAppName());
            assertEquals("Selection Name", ovw.OVwDbFieldIdToFieldName(1));
        }
    }
}
