/*
 * Checks every way of creating a symbol and every symbol setter. everyCreateForm makes icon
 * symbols by object id, by binding, by selection name and by hostname. It also makes component
 * symbols on a submap of object a and two connections, then counts and lists what was made.
 * modifySettersAndDelete updates symbols singly and as a list, applies each setter and reads it
 * back, then deletes a symbol.
 */
package hp.ov.libovw;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** Symbols. */
public class SymbolsTest extends StandInTestBase {
    static final String WORKSTATION = "Computer:Workstation";
    static final String LINK = "Connection:Generic";

    @Test
    public void everyCreateForm() {
        int root = map.root_submap_id;
        // This is the Selection Name field id used in every binding below.
        int nameField = ovw.OVwDbFieldNameToFieldId("Selection Name");
        int a = ovw.OVwDbCreateObjectBySelectionName("a");
        int byId = ovw.OVwCreateSymbol(map, root, a, WORKSTATION, "A", 2, 0, at(1, 1), 0);
        // No object named b exists yet, and the binding call creates one, which the selection name
        // lookup below then finds.
        int byName = ovw.OVwCreateSymbolByName(map, root, binding(nameField, stringValue("b")),
            WORKSTATION, "B", 2, 0, at(2, 2), 0);
        // Selection name a already names an object, so this symbol joins a's object instead of
        // making a new one.
        int bySelection = ovw.OVwCreateSymbolBySelectionName(map, root, "a", WORKSTATION, "A2", 2, 0, at(3, 3), 0);
        int byHost = ovw.OVwCreateSymbolByHostname(map, root, "c.example", WORKSTATION, "C", 2, 0, at(4, 4), 0);
        assertEquals(a, objectOf(bySelection));
        assertEquals(ovw.OVwDbSelectionNameToObjectId("b"), objectOf(byName));
        // The hostname call likewise makes an object that OVwDbHostnameToObjectId finds.
        assertEquals(ovw.OVwDbHostnameToObjectId("c.example"), objectOf(byHost));

        OVwSubmapCreateList inside = new OVwSubmapCreateList();
        inside.count = 1;
        inside.submaps = new OVwSubmapCreateInfo[] {new OVwSubmapCreateInfo()};
        inside.submaps[0].submap_info.parent_object_id = a;
        ovw.OVwCreateSubmaps(map, inside);
        // Component symbols of a are placed on the submap whose parent is a, as the two submap_id
        // checks below show.
        int card = ovw.OVwCreateComponentSymbol(map, a, ovw.OVwDbCreateObjectBySelectionName("card"),
            "Card:Generic", "card", 2, 0, at(0, 0), 0);
        int port = ovw.OVwCreateComponentSymbolByName(map, a, binding(nameField, stringValue("port")),
            "Card:Generic", "port", 2, 0, at(0, 1), 0);
        assertEquals(inside.submaps[0].submap_info.submap_id, ovw.OVwGetSymbolInfo(map, card).submap_id);
        assertEquals(inside.submaps[0].submap_info.submap_id, ovw.OVwGetSymbolInfo(map, port).submap_id);

        int link = ovw.OVwCreateConnSymbol(map, ovw.OVwDbCreateObjectBySelectionName("link"), byId, byName,
            LINK, "a-b", 2, 0, 0);
        int link2 = ovw.OVwCreateConnSymbolByName(map, binding(nameField, stringValue("link2")), byId, byHost,
            LINK, "a-c", 2, 0, 0);
        OVwSymbolInfo conn = ovw.OVwGetSymbolInfo(map, link);
        assertEquals(OVwSymbolInfo.ovwConnSymbol, conn.symbol_variety);
        assertEquals(byId, conn.endpoint1_id);
        assertEquals(byName, conn.endpoint2_id);
        // link2 is found with its endpoints given in reverse order, so the lookup ignores
        // direction.
        assertEquals(link2, ovw.OVwGetConnSymbol(map, byHost, byId).symbol_id);

        // Four symbols are workstations: byId, byName, bySelection and byHost. Adding card, port,
        // link and link2 makes 8 symbols in all.
        assertEquals(4, ovw.OVwListSymbols(map, 0, 0, WORKSTATION).count);
        assertEquals(8, ovw.OVwListSymbols(map, 0, 0, null).count);
        OVwSymbolList ofA = ovw.OVwGetSymbolsByObject(map, a);
        // a has two symbols, byId and bySelection, and num_symbols on the object of each entry
        // agrees.
        assertEquals(2, ofA.count);
        assertEquals(2, ofA.symbols[0].object.num_symbols);
        // Each symbol type in use appears once, in the order of its first use.
        assertArrayEquals(new String[] {WORKSTATION, "Card:Generic", LINK}, ovw.OVwListSymbolTypes().sym_types);
        // A known type with no capabilities gives an empty list, while an unknown type throws.
        assertEquals(0, ovw.OVwListSymbolTypeCaps(LINK).count);
        assertEquals(LibOvwException.SYMBOL_TYPE_NOT_FOUND, errorOf(() -> ovw.OVwListSymbolTypeCaps("None:None")));

        // a symbol on a submap that does not exist is not made
        assertEquals(LibOvwException.SUBMAP_NOT_FOUND,
            errorOf(() -> ovw.OVwCreateSymbol(map, 999, a, WORKSTATION, "X", 2, 0, at(0, 0), 0)));
    }

    @Test
    public void modifySettersAndDelete() {
        int a = symbolFor("a", WORKSTATION);
        int b = symbolFor("b", WORKSTATION);
        OVwSymbolUpdateInfo update = new OVwSymbolUpdateInfo();
        update.symbol_info.symbol_id = a;
        update.symbol_info.symbol_label = "renamed";
        update.symbol_info.symbol_status = OVwSymbolInfo.ovwCriticalStatus;
        update.symbol_info.hidden = true;
        // hidden is set but its flag is not, so hidden stays false while the label and status
        // change.
        update.modified_flags = OVwSymbolInfo.ovwUpdateSymbolLabel | OVwSymbolInfo.ovwUpdateSymbolStatus;
        ovw.OVwModifySymbol(map, update);
        OVwSymbolInfo info = ovw.OVwGetSymbolInfo(map, a);
        assertEquals("renamed", info.symbol_label);
        assertEquals(OVwSymbolInfo.ovwCriticalStatus, info.symbol_status);
        assertEquals(false, info.hidden);

        // a list with one bad entry: each entry gets its own error
        int[] ids = {a, 9999, b};
        OVwSymbolUpdateList updates = new OVwSymbolUpdateList();
        updates.count = ids.length;
        updates.symbols = new OVwSymbolUpdateInfo[ids.length];
        for (int i = 0; i < ids.length; i++) {
            updates.symbols[i] = new OVwSymbolUpdateInfo();
            updates.symbols[i].symbol_info.symbol_id = ids[i];
            updates.symbols[i].symbol_info.symbol_label = "label " + i;
            updates.symbols[i].modified_flags = OVwSymbolInfo.ovwUpdateSymbolLabel;
        }
        assertEquals(2, ovw.OVwModifySymbols(map, updates));
        assertArrayEquals(new int[] {0, LibOvwException.SYMBOL_NOT_FOUND, 0},
            new int[] {updates.symbols[0].error, updates.symbols[1].error, updates.symbols[2].error});
        // Entry 2 was the last to label b, so b reads back as label 2.
        assertEquals("label 2", ovw.OVwGetSymbolInfo(map, b).symbol_label);

        ovw.OVwSetSymbolLabel(map, b, "bee");
        ovw.OVwSetSymbolType(map, b, "Computer:Server", 0);
        ovw.OVwSetSymbolPosition(map, b, at(40, 50));
        ovw.OVwSetSymbolBehavior(map, b, OVwSymbolInfo.ovwSymbolExecutable, null, null, null);
        ovw.OVwSetSymbolStatusSource(map, b, 3);
        // Clearing the apps leaves an empty array. Setting them again lists only this session's
        // application, tester.
        ovw.OVwClearSymbolApp(map, b);
        info = ovw.OVwGetSymbolInfo(map, b);
        assertEquals("bee", info.symbol_label);
        assertEquals("Computer:Server", info.symbol_type);
        assertEquals(40, info.position.x);
        assertEquals(50, info.position.y);
        assertEquals(OVwSymbolInfo.ovwSymbolExecutable, info.behavior);
        assertEquals(3, info.status_source);
        assertEquals(0, info.apps.strings.length);
        ovw.OVwSetSymbolApp(map, b);
        assertArrayEquals(new String[] {"tester"}, ovw.OVwGetSymbolInfo(map, b).apps.strings);

        // The call returns 1 for the one symbol removed, and b is then the only symbol left.
        assertEquals(1, ovw.OVwDeleteSymbol(map, a));
        assertEquals(1, ovw.OVwListSymbols(map, 0, 0, null).count);
        assertEquals(LibOvwException.SYMBOL_NOT_FOUND, errorOf(() -> ovw.OVwGetSymbolInfo(map, a)));
        // Setters on a deleted symbol throw as well.
        assertEquals(LibOvwException.SYMBOL_NOT_FOUND, errorOf(() -> ovw.OVwSetSymbolLabel(map, a, "gone")));
        // Deleting a leaves b's object with its one symbol.
        assertTrue(ovw.OVwGetSymbolsByObject(map, objectOf(b)).count == 1);
    }
}
