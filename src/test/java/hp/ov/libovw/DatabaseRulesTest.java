package hp.ov.libovw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

/** The rules the database requests rest on: how each kind of reply is judged a failure. */
public class DatabaseRulesTest extends StandInTestBase {
    @Test
    public void failuresCarryTheirError() {
        int speed = ovw.OVwDbCreateField("Speed", OVwFieldValue.ovwIntField, 0);
        int vendor = ovw.OVwDbCreateField("Vendor", OVwFieldValue.ovwEnumField, 0);
        int a = ovw.OVwDbCreateObjectBySelectionName("a");
        // a null object reply
        assertEquals(LibOvwException.FIELD_NOT_FOUND, errorOf(() -> ovw.OVwDbGetFieldInfo(99)));
        // a result of 0 or below
        assertEquals(LibOvwException.FIELD_NOT_FOUND, errorOf(() -> ovw.OVwDbFieldNameToFieldId("None")));
        // a negative result
        assertEquals(LibOvwException.FIELD_TYPE_MISMATCH, errorOf(() -> ovw.OVwDbGetFieldBooleanValue(a, speed)));
        assertEquals(LibOvwException.NAME_NOT_FOUND, errorOf(() -> ovw.OVwDbGetEnumValue(vendor, "none")));
        // a result of 0, for unset only
        assertEquals(LibOvwException.OBJECT_NOT_FOUND, errorOf(() -> ovw.OVwDbUnsetFieldValue(99, speed)));
        // only a name field, with a value of its type, names an object
        assertEquals(LibOvwException.FIELD_NOT_NAME,
            errorOf(() -> ovw.OVwDbCreateObject(binding(speed, stringValue("x")))));
        assertEquals(LibOvwException.FIELD_TYPE_MISMATCH,
            errorOf(() -> ovw.OVwDbCreateObject(binding(1, new OVwFieldValue()))));
        assertEquals(LibOvwException.FIELD_NOT_NAME, errorOf(() -> ovw.OVwDbNameToObjectId(speed, "a")));
        // a string value that was never set has none to give
        int location = ovw.OVwDbCreateField("Location", OVwFieldValue.ovwStringField, 0);
        assertEquals(LibOvwException.FIELD_VALUE_NULL, errorOf(() -> ovw.OVwDbGetFieldStringValue(a, location)));
        assertEquals(0, ovw.OVwDbGetFieldIntegerValue(a, speed));
        // the integer getter's value may be negative: its error code alone tells a failure
        assertEquals(LibOvwException.FIELD_TYPE_MISMATCH, errorOf(() -> ovw.OVwDbGetFieldIntegerValue(a, location)));
    }

    @Test
    public void closedSessionSendsNothing() {
        LibOvw closed = new LibOvw();
        assertEquals(0, closed.OVwDbCreateField("x", OVwFieldValue.ovwIntField, 0));
        assertNull(closed.OVwDbGetFieldInfo(1));
        assertNull(closed.OVwGetMapInfo());
        assertEquals(-1, closed.OVwAddCallback(OVwEvents.ovwSymbolChangeMask, new OVwEventAdapter()));
        ovw.OVwDone();
        assertNull(ovw.OVwDbObjectIdToSelectionName(1));
        ovw = openSession("again");
        assertEquals("Selection Name", ovw.OVwDbFieldIdToFieldName(1));
    }
}
