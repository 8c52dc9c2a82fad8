/*
 * Covers status, management, highlighting, selection and object queries. Status set on a symbol
 * shows on that symbol, while status set on an object shows on its symbols and in its object info.
 * As with the other list requests, the list forms return how many entries succeeded and put each
 * entry's error into that entry.
 */
package hp.ov.libovw;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** Status, manage, highlight, selection, object info, objects on the map. */
public class StatusTest extends StandInTestBase {
    int statusOf(int symbol) {
        return ovw.OVwGetSymbolInfo(map, symbol).symbol_status;
    }

    @Test
    public void statusAndManagement() {
        int a = symbolFor("a", "Computer:Workstation");
        int b = symbolFor("b", "Computer:Workstation");
        OVwSymbolStatusList symbolStatus = new OVwSymbolStatusList();
        symbolStatus.count = 3;
        symbolStatus.symbols = new OVwSymbolStatus[] {new OVwSymbolStatus(), new OVwSymbolStatus(), new OVwSymbolStatus()};
        // Id 999 names no symbol, so of the three entries two succeed.
        int[] ids = {a, 999, b};
        for (int i = 0; i < 3; i++) {
            symbolStatus.symbols[i].symbol_id = ids[i];
            symbolStatus.symbols[i].status = OVwSymbolInfo.ovwMajorStatus;
        }
        assertEquals(2, ovw.OVwSetStatusOnSymbols(map, symbolStatus));
        assertEquals(0, symbolStatus.symbols[0].error);
        assertEquals(LibOvwException.SYMBOL_NOT_FOUND, symbolStatus.symbols[1].error);
        assertEquals(OVwSymbolInfo.ovwMajorStatus, statusOf(b));
        ovw.OVwSetStatusOnSymbol(map, a, OVwSymbolInfo.ovwMinorStatus);
        assertEquals(OVwSymbolInfo.ovwMinorStatus, statusOf(a));

        OVwObjectStatusList objectStatus = new OVwObjectStatusList();
        objectStatus.count = 2;
        objectStatus.objects = new OVwObjectStatus[] {new OVwObjectStatus(), new OVwObjectStatus()};
        objectStatus.objects[0].object_id = objectOf(a);
        objectStatus.objects[0].status = OVwSymbolInfo.ovwCriticalStatus;
        // Entry 1 names an unknown object, so only entry 0 counts toward the returned 1.
        objectStatus.objects[1].object_id = 999;
        assertEquals(1, ovw.OVwSetStatusOnObjects(map, objectStatus));
        assertEquals(LibOvwException.OBJECT_NOT_FOUND, objectStatus.objects[1].error);
        // Critical status set on a's object carries over to symbol a.
        assertEquals(OVwSymbolInfo.ovwCriticalStatus, statusOf(a));
        assertEquals(OVwSymbolInfo.ovwCriticalStatus, ovw.OVwGetObjectInfo(map, objectOf(a)).object_status);
        ovw.OVwSetStatusOnObject(map, objectOf(b), OVwSymbolInfo.ovwNormalStatus);
        assertEquals(OVwSymbolInfo.ovwNormalStatus, statusOf(b));

        OVwObjectManageList manage = new OVwObjectManageList();
        manage.count = 2;
        manage.objects = new OVwObjectManageInfo[] {new OVwObjectManageInfo(), new OVwObjectManageInfo()};
        manage.objects[0].object_id = objectOf(a);
        manage.objects[1].object_id = 999;
        ovw.OVwUnmanageObjects(map, manage);
        assertEquals(LibOvwException.OBJECT_NOT_FOUND, manage.objects[1].error);
        assertEquals(OVwSymbolInfo.ovwUnmanagedStatus, statusOf(a));
        // Managing a again leaves it at unknown status, not the critical status it had before it
        // was unmanaged.
        ovw.OVwManageObject(map, objectOf(a));
        assertEquals(OVwSymbolInfo.ovwUnknownStatus, statusOf(a));
        ovw.OVwUnmanageObject(map, objectOf(b));
        assertEquals(OVwSymbolInfo.ovwUnmanagedStatus, statusOf(b));
    }

    @Test
    public void highlightSelectionAndObjects() {
        int a = objectOf(symbolFor("a", "Computer:Workstation"));
        int b = objectOf(symbolFor("b", "Computer:Workstation"));
        // This object has no symbol, so it is on the database but off the map.
        int offMap = ovw.OVwDbCreateObjectBySelectionName("off map");
        // The call returns 2, one for each of the two objects highlighted.
        assertEquals(2, ovw.OVwHighlightObjects(map, objectIds(a, b), 1));
        ovw.OVwHighlightObject(map, a, 0);
        assertEquals(LibOvwException.OBJECT_NOT_FOUND, errorOf(() -> ovw.OVwHighlightObject(map, 999, 1)));

        // Selections come back in the order they were given, b and then a.
        ovw.OVwSelectObjects(map, objectIds(b, a), 0);
        OVwObjectIdList selected = ovw.OVwGetSelections(map, null);
        assertArrayEquals(new int[] {b, a}, ids(selected));
        // Selecting a single object, even one off the map, replaces the earlier selection and
        // leaves a count of 1.
        ovw.OVwSelectObject(map, offMap, 0);
        assertEquals(1, ovw.OVwGetSelections(map, null).count);

        OVwObjectInfo info = ovw.OVwGetObjectInfo(map, a);
        assertEquals(a, info.object_id);
        // num_symbols is 1 because a has one symbol, and field_values lists the selection name
        // first.
        assertEquals(1, info.num_symbols);
        assertEquals("a", info.field_values.fields[0].field_val.string_val);
        // With a null filter only objects that have symbols are listed, so offMap is not among the
        // 2.
        OVwObjectList onMap = ovw.OVwListObjectsOnMap(map, null);
        assertEquals(2, onMap.count);
        OVwFieldBindList named = new OVwFieldBindList();
        named.count = 1;
        named.fields = new OVwFieldBinding[] {binding(1, stringValue("b"))};
        // A binding narrows the list to the object whose selection name is b.
        onMap = ovw.OVwListObjectsOnMap(map, named);
        assertEquals(1, onMap.count);
        assertEquals(b, onMap.objects[0].object_id);
    }
}
