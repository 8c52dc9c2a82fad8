/*
 * Checks that fields are created with their type and flags, listed by flag mask and looked up by
 * id and name. Enum constants that are set and then appended keep their order, and each constant's
 * value is its index. A second field with an existing name fails with FIELD_EXISTS.
 */
package hp.ov.libovw;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** Database fields and enum constants. */
public class DatabaseFieldsTest extends StandInTestBase {
    /**
     * Reads only the first count entries of field_list.
     */
    static String[] names(OVwFieldList list) {
        String[] names = new String[list.count];
        for (int i = 0; i < list.count; i++)
            names[i] = list.field_list[i].field_name;
        return names;
    }

    @Test
    public void fieldsAndEnumConstants() {
        int speed = ovw.OVwDbCreateField("Speed", OVwFieldValue.ovwIntField, LibOvw.ovwGeneralField);
        int vendor = ovw.OVwDbCreateField("Vendor", OVwFieldValue.ovwEnumField,
            LibOvw.ovwCapabilityField | LibOvw.ovwGeneralField);
        assertArrayEquals(new String[] {"Speed", "Vendor"}, names(ovw.OVwDbListFields(LibOvw.ovwGeneralField)));
        // Asking for both flags lists only Vendor, so a field must carry every bit of the mask to
        // be listed.
        assertArrayEquals(new String[] {"Vendor"},
            names(ovw.OVwDbListFields(LibOvw.ovwCapabilityField | LibOvw.ovwGeneralField)));
        // Selection Name and IP Hostname are there before the test creates any field, and they are
        // listed first.
        assertArrayEquals(new String[] {"Selection Name", "IP Hostname", "Speed", "Vendor"},
            names(ovw.OVwDbListFields(LibOvw.ovwAllFields)));

        OVwFieldInfo info = ovw.OVwDbGetFieldInfo(vendor);
        assertEquals("Vendor", info.field_name);
        assertEquals(OVwFieldValue.ovwEnumField, info.field_type);
        assertEquals(LibOvw.ovwCapabilityField | LibOvw.ovwGeneralField, info.field_flags);
        assertEquals(speed, ovw.OVwDbFieldNameToFieldId("Speed"));
        assertEquals("Speed", ovw.OVwDbFieldIdToFieldName(speed));

        OVwEnumConstants constants = new OVwEnumConstants();
        constants.count = 2;
        constants.names = new String[] {"acme", "globex"};
        ovw.OVwDbSetEnumConstants(vendor, constants);
        // The constants object is reused: its count and names are replaced before the append,
        // which leaves three names.
        constants.count = 1;
        constants.names = new String[] {"initech"};
        ovw.OVwDbAppendEnumConstants(vendor, constants);
        OVwEnumConstants back = ovw.OVwDbGetEnumConstants(vendor);
        assertEquals(3, back.count);
        assertArrayEquals(new String[] {"acme", "globex", "initech"}, back.names);
        assertEquals(0, ovw.OVwDbGetEnumValue(vendor, "acme"));
        assertEquals(2, ovw.OVwDbGetEnumValue(vendor, "initech"));
        assertEquals("globex", ovw.OVwDbGetEnumName(vendor, 1));

        assertEquals(LibOvwException.FIELD_EXISTS,
            errorOf(() -> ovw.OVwDbCreateField("Speed", OVwFieldValue.ovwStringField, 0)));
    }
}
