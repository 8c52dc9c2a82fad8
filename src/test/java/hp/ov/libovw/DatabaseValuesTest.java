/*
 * Takes two objects through the value life cycle for integer, boolean, string and enum fields. It
 * covers typed setters and getters, the generic setter and getter with its modified flag, and
 * searches by one or several bindings. It also covers unsetting one or several values and the
 * per-object listings of name, capability and all values. A write of the wrong type fails through
 * both the typed and the generic setter.
 */
package hp.ov.libovw;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** Database values. */
public class DatabaseValuesTest extends StandInTestBase {
    @Test
    public void setGetUnsetAndSearch() {
        int speed = ovw.OVwDbCreateField("Speed", OVwFieldValue.ovwIntField, 0);
        int up = ovw.OVwDbCreateField("Up", OVwFieldValue.ovwBooleanField, LibOvw.ovwCapabilityField);
        int location = ovw.OVwDbCreateField("Location", OVwFieldValue.ovwStringField, 0);
        int vendor = ovw.OVwDbCreateField("Vendor", OVwFieldValue.ovwEnumField, LibOvw.ovwCapabilityField);
        OVwEnumConstants constants = new OVwEnumConstants();
        constants.count = 2;
        constants.names = new String[] {"acme", "globex"};
        ovw.OVwDbSetEnumConstants(vendor, constants);
        int a = ovw.OVwDbCreateObjectBySelectionName("a");
        int b = ovw.OVwDbCreateObjectBySelectionName("b");

        ovw.OVwDbSetFieldIntegerValue(a, speed, 100);
        ovw.OVwDbSetFieldBooleanValue(a, up, 1);
        ovw.OVwDbSetFieldBooleanValue(b, up, 0);
        ovw.OVwDbSetFieldStringValue(a, location, "lab");
        ovw.OVwDbSetFieldStringValue(b, location, "lab");
        // Setting by value 1 reads back as globex, and setting by name acme reads back as value 0,
        // following the order of the constants.
        ovw.OVwDbSetFieldEnumByValue(a, vendor, 1);
        ovw.OVwDbSetFieldEnumByName(b, vendor, "acme");
        assertEquals(100, ovw.OVwDbGetFieldIntegerValue(a, speed));
        ovw.OVwDbSetFieldIntegerValue(b, speed, -5);
        assertEquals(-5, ovw.OVwDbGetFieldIntegerValue(b, speed));
        assertEquals(1, ovw.OVwDbGetFieldBooleanValue(a, up));
        assertEquals(0, ovw.OVwDbGetFieldBooleanValue(b, up));
        assertEquals("lab", ovw.OVwDbGetFieldStringValue(b, location));
        assertEquals(1, ovw.OVwDbGetFieldEnumByValue(a, vendor));
        assertEquals("globex", ovw.OVwDbGetFieldEnumByName(a, vendor));
        assertEquals(0, ovw.OVwDbGetFieldEnumByValue(b, vendor));

        ovw.OVwDbSetFieldValue(b, speed, intValue(10));
        OVwFieldValue v = ovw.OVwDbGetFieldValue(b, speed);
        assertEquals(10, v.int_val);
        // The generic getter reports modified true for this value; a's speed, once it is unset
        // below, reports false.
        assertTrue(v.modified);

        assertArrayEquals(new int[] {a, b}, ids(ovw.OVwDbListObjectsByFieldValue(binding(location, stringValue("lab")))));
        OVwFieldBindList both = new OVwFieldBindList();
        both.count = 2;
        both.fields = new OVwFieldBinding[] {binding(location, stringValue("lab")), binding(speed, intValue(10))};
        // Only b matches both bindings, since a's speed is 100, not 10.
        assertArrayEquals(new int[] {b}, ids(ovw.OVwDbListObjectsByFieldValues(both)));

        OVwObjectIdList ab = new OVwObjectIdList();
        ab.count = 2;
        ab.object_ids = new int[] {a, b};
        ovw.OVwDbUnsetFieldValue(a, speed);
        // With a's speed unset, only b comes back: objects without a value are left out, so count
        // is 1, not 2.
        OVwObjectFieldList speeds = ovw.OVwDbGetFieldValuesByObjects(ab, speed);
        assertEquals(1, speeds.count);
        assertEquals(b, speeds.objects[0].object_id);
        assertEquals(10, speeds.objects[0].field_val.int_val);
        assertFalse(ovw.OVwDbGetFieldValue(a, speed).modified);

        assertEquals(1, ovw.OVwDbGetNameFieldValues(a).count);
        assertEquals("a", ovw.OVwDbGetNameFieldValues(a).fields[0].field_val.string_val);
        // Up and Vendor are the two capability fields, and both are set on a.
        assertEquals(2, ovw.OVwDbGetCapabilityFieldValues(a).count);
        // Four values remain on a: its selection name, Up, Location and Vendor, since speed has
        // been unset.
        assertEquals(4, ovw.OVwDbGetFieldValues(a).count);
        OVwFieldIdList unset = new OVwFieldIdList();
        unset.count = 2;
        unset.field_ids = new int[] {up, vendor};
        ovw.OVwDbUnsetFieldValues(a, unset);
        // Unsetting Up and Vendor together leaves a with no capability value.
        assertEquals(0, ovw.OVwDbGetCapabilityFieldValues(a).count);

        assertEquals(LibOvwException.FIELD_TYPE_MISMATCH,
            errorOf(() -> ovw.OVwDbSetFieldStringValue(a, speed, "fast")));
        assertEquals(LibOvwException.FIELD_TYPE_MISMATCH,
            errorOf(() -> ovw.OVwDbSetFieldValue(a, speed, stringValue("fast"))));
    }
}
