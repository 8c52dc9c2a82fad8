/*
 * Checks that app config values are merged by field id and kept per application name, and that the
 * verify, map sync, busy and acknowledgement requests each return 0.
 */
package hp.ov.libovw;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** App config values, verify, map sync, busy and acknowledgements. */
public class DialogueTest extends StandInTestBase {
    @Test
    public void configVerifySyncBusyAndAcknowledge() {
        OVwFieldBindList config = new OVwFieldBindList();
        config.count = 2;
        config.fields = new OVwFieldBinding[] {binding(1, stringValue("poll")), binding(2, stringValue("host"))};
        ovw.OVwSetAppConfigValues(map, config);
        // The list is reused with only field 2, so the stored values keep poll for field 1 and
        // take other host for field 2.
        config.count = 1;
        config.fields = new OVwFieldBinding[] {binding(2, stringValue("other host"))};
        ovw.OVwSetAppConfigValues(map, config);
        OVwFieldBindList back = ovw.OVwGetAppConfigValues(map, "tester");
        assertEquals(2, back.count);
        assertEquals("poll", back.fields[0].field_val.string_val);
        assertEquals("other host", back.fields[1].field_val.string_val);
        // Another session under its own name sees none of the tester's values, and an unknown name
        // fails with APP_NOT_FOUND.
        LibOvw other = openSession("other");
        assertEquals(0, other.OVwGetAppConfigValues(map, "other").count);
        other.OVwDone();
        assertEquals(LibOvwException.APP_NOT_FOUND, errorOf(() -> ovw.OVwGetAppConfigValues(map, "nobody")));

        OVwObjectInfo object = ovw.OVwGetObjectInfo(map, ovw.OVwDbCreateObjectBySelectionName("a"));
        OVwSymbolVerifyList verify = new OVwSymbolVerifyList();
        // At this point config still holds the single binding for field 2, and verify is an empty
        // list.
        assertEquals(0, ovw.OVwVerifyAppConfigChange(map, config, 0, "tester"));
        assertEquals(0, ovw.OVwVerifyDescribeChange(map, object, config, 0, "tester"));
        assertEquals(0, ovw.OVwVerifyAdd(map, config, 0, map.root_submap_id, "tester"));
        assertEquals(0, ovw.OVwVerifyConnect(map, object, object, config, 0, 0, "tester"));
        assertEquals(0, ovw.OVwVerifyDeleteSymbol(map, verify));
        assertEquals(0, ovw.OVwBeginMapSync(map));
        assertEquals(0, ovw.OVwEndMapSync(map));
        assertEquals(0, ovw.OVwBusy(map, "working", 1));
        assertEquals(0, ovw.OVwAckMapClose(map, 3));
        assertEquals(0, ovw.OVwAckUserSubmapCreate(map, map.root_submap_id, 1));
    }
}
