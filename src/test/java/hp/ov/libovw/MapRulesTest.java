/*
 * Checks rules that the map requests share. A list request throws only when every entry fails, and
 * it writes each entry's own error code back into that entry. A field binding that matches no
 * object creates neither a symbol nor an object. Deleting an object or a submap removes their
 * symbols and drops a deleted object from the selection.
 */
package hp.ov.libovw;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** The rules the map requests rest on. */
public class MapRulesTest extends StandInTestBase {
    @Test
    public void aListFailsOnlyWhenEveryEntryFailsAndEntriesGetTheirErrors() {
        int a = ovw.OVwDbCreateObjectBySelectionName("a");
        OVwSymbolCreateList list = new OVwSymbolCreateList();
        list.count = 2;
        list.symbols = new OVwSymbolCreateInfo[] {new OVwSymbolCreateInfo(), new OVwSymbolCreateInfo()};
        for (OVwSymbolCreateInfo ci : list.symbols) {
            ci.submap_name_style = OVwSymbolCreateInfo.ovwSubmapIdValue;
            ci.object_name_style = OVwSymbolCreateInfo.ovwObjectIdValue;
            ci.symbol_variety = OVwSymbolCreateInfo.ovwIconSymbol;
            // Submap 999 does not exist, and neither does object 999 in entry 1. symbol_id is
            // preset to 77 so the reset on failure can be seen.
            ci.id = 999;
            ci.object_id = a;
            ci.symbol_id = 77;
        }
        list.symbols[1].object_id = 999;
        // Both entries fail, so the call throws with entry 0's code. Entry 1 has both a bad submap
        // and a bad object but reports OBJECT_NOT_FOUND, so the object is checked before the
        // submap.
        assertEquals(LibOvwException.SUBMAP_NOT_FOUND, errorOf(() -> ovw.OVwCreateSymbols(map, list)));
        assertEquals(LibOvwException.SUBMAP_NOT_FOUND, list.symbols[0].error);
        assertEquals(LibOvwException.OBJECT_NOT_FOUND, list.symbols[1].error);
        // A failed entry has its preset symbol_id reset to 0.
        assertEquals(0, list.symbols[0].symbol_id);

        list.symbols[0].id = map.root_submap_id;
        // With entry 0's submap fixed, one entry of two succeeds, so the call returns 1 instead of
        // throwing and entry 0's error is cleared to 0.
        assertEquals(1, ovw.OVwCreateSymbols(map, list));
        assertEquals(0, list.symbols[0].error);
        assertEquals(a, objectOf(list.symbols[0].symbol_id));
    }

    @Test
    public void aBindingThatNamesNoObjectCreatesNoSymbol() {
        int speed = ovw.OVwDbCreateField("Speed", OVwFieldValue.ovwIntField, 0);
        // Field 1 is bound to an int and Speed, an int field, is bound to a string. Both mismatch
        // the field type, and each call returns 0 rather than throwing.
        assertEquals(0, ovw.OVwCreateSymbolByName(map, map.root_submap_id, binding(1, intValue(0)),
            "Computer:Workstation", "x", 2, 0, at(0, 0), 0));
        assertEquals(0, ovw.OVwCreateSymbolByName(map, map.root_submap_id, binding(speed, stringValue("x")),
            "Computer:Workstation", "x", 2, 0, at(0, 0), 0));
        // A binding whose value is null also gives 0.
        assertEquals(0, ovw.OVwCreateConnSymbolByName(map, binding(1, null), 1, 2, "Connection:Generic",
            "x", 2, 0, 0));
        // None of the three calls left a symbol behind, and no object named x was created.
        assertEquals(0, ovw.OVwListSymbols(map, 0, 0, null).count);
        assertEquals(LibOvwException.OBJECT_NOT_FOUND, errorOf(() -> ovw.OVwDbSelectionNameToObjectId("x")));
    }

    @Test
    public void deletingAnObjectOrSubmapTakesItsSymbolsOffTheMap() {
        int a = symbolFor("a", "Computer:Workstation");
        int b = symbolFor("b", "Computer:Workstation");
        // Both objects are selected first so the later count can show that deleting a's object
        // drops it from the selection.
        ovw.OVwSelectObjects(map, objectIds(objectOf(a), objectOf(b)), 0);
        // Symbol a has no child submap, so loading it returns 0.
        assertEquals(0, ovw.OVwLoadSubmap(map, a, 0, 10));
        ovw.OVwDbDeleteObject(objectOf(a));
        assertEquals(LibOvwException.SYMBOL_NOT_FOUND, errorOf(() -> ovw.OVwGetSymbolInfo(map, a)));
        // Only b's object remains selected.
        assertEquals(1, ovw.OVwGetSelections(map, null).count);

        int floor = ovw.OVwCreateSubmap(map, map.root_submap_id, 0, 0, "Floor", 0, 0);
        int c = ovw.OVwCreateSymbolBySelectionName(map, floor, "c", "Computer:Workstation", "c", 2, 0, at(0, 0), 0);
        // Deleting the submap removes c, which sits on it, and b on the root stays as the only
        // listed symbol.
        ovw.OVwDeleteSubmap(map, floor);
        assertEquals(LibOvwException.SYMBOL_NOT_FOUND, errorOf(() -> ovw.OVwGetSymbolInfo(map, c)));
        assertEquals(b, ovw.OVwListSymbols(map, 0, 0, null).symbols[0].symbol_id);
    }
}
