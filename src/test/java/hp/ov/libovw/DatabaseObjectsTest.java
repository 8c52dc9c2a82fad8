/*
 * Checks four ways of creating objects, each giving a distinct id, and the lookups between ids,
 * selection names and hostnames, including after renaming. It also checks unique-name generation,
 * a search by an integer value, and that a deleted object no longer answers to its name or its id.
 */
package hp.ov.libovw;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import org.junit.Test;

/** Database objects and their names. */
public class DatabaseObjectsTest extends StandInTestBase {
    @Test
    public void objectsAndTheirNames() {
        // Selection Name is already present, so its id is looked up rather than created.
        int selectionName = ovw.OVwDbFieldNameToFieldId("Selection Name");
        int byBinding = ovw.OVwDbCreateObject(binding(selectionName, stringValue("router-1")));
        int bySelection = ovw.OVwDbCreateObjectBySelectionName("switch-1");
        int byHost = ovw.OVwDbCreateObjectByHostname("host1.example");
        // A null binding still creates an object, the fourth distinct id counted below.
        int blank = ovw.OVwDbCreateObject(null);
        assertEquals(4, java.util.Arrays.asList(byBinding, bySelection, byHost, blank).stream().distinct().count());

        assertEquals(byBinding, ovw.OVwDbSelectionNameToObjectId("router-1"));
        assertEquals(byBinding, ovw.OVwDbNameToObjectId(selectionName, "router-1"));
        assertEquals("switch-1", ovw.OVwDbObjectIdToSelectionName(bySelection));
        assertEquals(bySelection, ovw.OVwDbSelectionNameToObjectId("switch-1"));
        assertEquals(byHost, ovw.OVwDbHostnameToObjectId("host1.example"));
        assertEquals("host1.example", ovw.OVwDbObjectIdToHostname(byHost));
        ovw.OVwDbSetSelectionName(byHost, "host1");
        ovw.OVwDbSetHostname(bySelection, "switch1.example");
        assertEquals(byHost, ovw.OVwDbSelectionNameToObjectId("host1"));
        assertEquals("switch1.example", ovw.OVwDbObjectIdToHostname(bySelection));

        assertEquals("router-1", ovw.OVwDbGetUniqObjectName(byBinding, "router-1"));
        // For the object already named router-1 the name comes back unchanged; for another object
        // it becomes router-11, and once router-11 is taken, router-12.
        assertEquals("router-11", ovw.OVwDbGetUniqObjectName(bySelection, "router-1"));
        ovw.OVwDbSetSelectionName(blank, "router-11");
        assertEquals("router-12", ovw.OVwDbGetUniqObjectName(bySelection, "router-1"));

        // a value set through a typed setter matches a binding of its type
        int rack = ovw.OVwDbCreateField("Rack", OVwFieldValue.ovwIntField, 0);
        ovw.OVwDbSetFieldIntegerValue(byHost, rack, 7);
        ovw.OVwDbSetFieldIntegerValue(bySelection, rack, 7);
        ovw.OVwDbSetFieldIntegerValue(blank, rack, 8);
        // Only bySelection and byHost hold 7, while blank holds 8; the expected order lists
        // bySelection first.
        assertArrayEquals(new int[] {bySelection, byHost}, ids(ovw.OVwDbListObjectsByFieldValue(binding(rack, intValue(7)))));

        ovw.OVwDbDeleteObject(byBinding);
        assertEquals(LibOvwException.OBJECT_NOT_FOUND,
            errorOf(() -> ovw.OVwDbSelectionNameToObjectId("router-1")));
        assertEquals(LibOvwException.OBJECT_NOT_FOUND,
            errorOf(() -> ovw.OVwDbObjectIdToSelectionName(byBinding)));
        // Deleting one object leaves the other objects' names in place.
        assertNotEquals(0, ovw.OVwDbSelectionNameToObjectId("switch-1"));
    }
}
