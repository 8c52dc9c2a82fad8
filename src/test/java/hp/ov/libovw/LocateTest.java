/*
 * Runs every locate request. It builds two objects with symbols on the root submap, gives them a
 * locate field value, a status and a comment, and then checks which object or symbol ids each
 * OVwLocateBy call returns, and in what order. The found helper flattens a result list into an id
 * array, so a whole answer can be compared with one assertArrayEquals. The test ends by sending a
 * result list back through OVwReturnLocateResults.
 */
package hp.ov.libovw;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** Locate, and returning locate results. */
public class LocateTest extends StandInTestBase {
    static final int OBJECTS = OVwLocateResultInfo.ovwLocateResultObject;
    static final int SYMBOLS = OVwLocateResultInfo.ovwLocateResultSymbol;

    /** The ids found, each -1 where the result is not of the type asked. */
    static int[] found(int type, OVwLocateResultInfoList list) {
        int[] ids = new int[list.count];
        // OBJECTS reads object_result and any other type reads symbol_result, so type must be one
        // of the two constants above.
        for (int i = 0; i < list.count; i++)
            ids[i] = list.items[i].type != type ? -1
                : type == OBJECTS ? list.items[i].object_result.object_id : list.items[i].symbol_result.symbol_id;
        return ids;
    }

    @Test
    public void everyLocateForm() {
        int a = symbolFor("Alpha", "Computer:Workstation");
        int b = symbolFor("beta", "Computer:Server");
        int oa = objectOf(a), ob = objectOf(b);
        // The field is created with the ovwLocateField flag, and the id it returns is the one the
        // lab bindings refer to.
        int location = ovw.OVwDbCreateField("Location", OVwFieldValue.ovwStringField, LibOvw.ovwLocateField);
        ovw.OVwDbSetFieldStringValue(oa, location, "lab");
        ovw.OVwDbSetFieldStringValue(ob, location, "office");
        // Only b gets critical status, so the status locate below must find b alone.
        ovw.OVwSetStatusOnSymbol(map, b, OVwSymbolInfo.ovwCriticalStatus);

        // A second symbol for ob is made through OVwCreateSymbols so that it can carry
        // object_comments. It is what the comment locate finds, and it is the second
        // Computer:Server symbol in the type locate.
        OVwSymbolCreateList commented = new OVwSymbolCreateList();
        commented.count = 1;
        commented.symbols = new OVwSymbolCreateInfo[] {new OVwSymbolCreateInfo()};
        OVwSymbolCreateInfo ci = commented.symbols[0];
        ci.submap_name_style = OVwSymbolCreateInfo.ovwSubmapIdValue;
        ci.id = map.root_submap_id;
        ci.object_name_style = OVwSymbolCreateInfo.ovwObjectIdValue;
        ci.object_id = ob;
        ci.symbol_variety = OVwSymbolCreateInfo.ovwIconSymbol;
        ci.symbol_type = "Computer:Server";
        ci.object_comments = "rack 4";
        ovw.OVwCreateSymbols(map, commented);

        OVwFieldBindList lab = new OVwFieldBindList();
        lab.count = 2;
        // Field 1 is Selection Name, as SessionTest reads back, so one binding matches oa through
        // Location lab and the other matches ob through the name beta.
        lab.fields = new OVwFieldBinding[] {binding(location, stringValue("lab")), binding(1, stringValue("beta"))};
        // The third argument decides how the two bindings combine. With 0 nothing is found,
        // because no object has both Location lab and name beta. With 1 either binding matches,
        // which gives oa and then ob.
        assertArrayEquals(new int[] {}, found(OBJECTS, ovw.OVwLocateByAttribute(map, lab, 0)));
        assertArrayEquals(new int[] {oa, ob}, found(OBJECTS, ovw.OVwLocateByAttribute(map, lab, 1)));
        lab.count = 1;
        assertArrayEquals(new int[] {oa}, found(OBJECTS, ovw.OVwLocateByAttribute(map, lab, 0)));
        // Each object result also names the submap it was found on, and here that is the root
        // submap.
        assertEquals(map.root_submap_id, ovw.OVwLocateByAttribute(map, lab, 0).items[0].object_result.submap_parent_id);
        assertArrayEquals(new int[] {ob}, found(OBJECTS, ovw.OVwLocateByComment(map, "rack 4")));
        assertArrayEquals(new int[] {}, found(OBJECTS, ovw.OVwLocateByComment(map, "rack 5")));
        // With false the lowercase alpha still finds the object named Alpha; with true the same
        // name finds nothing.
        assertArrayEquals(new int[] {oa}, found(OBJECTS, ovw.OVwLocateBySelectionName(map, "alpha", false)));
        assertArrayEquals(new int[] {}, found(OBJECTS, ovw.OVwLocateBySelectionName(map, "alpha", true)));
        assertArrayEquals(new int[] {a}, found(SYMBOLS, ovw.OVwLocateBySymbolLabel(map, "Alpha")));
        assertArrayEquals(new int[] {b}, found(SYMBOLS, ovw.OVwLocateBySymbolStatus(map, OVwSymbolInfo.ovwCriticalStatus)));
        // Results come in creation order: b first, then the symbol made through OVwCreateSymbols.
        assertArrayEquals(new int[] {b, ci.symbol_id}, found(SYMBOLS, ovw.OVwLocateBySymbolType(map, "Computer:Server")));
        assertArrayEquals(new int[] {}, found(SYMBOLS, ovw.OVwLocateBySymbolType(map, "Computer:Printer")));

        OVwLocateResultList results = new OVwLocateResultList();
        results.count = 2;
        results.items = new OVwLocateResultObject[] {new OVwLocateResultObject(), new OVwLocateResultObject()};
        results.items[0].object_id = oa;
        results.items[1].object_id = ob;
        // The return value is the number of results sent, 2 here, and a null list gives 0.
        assertEquals(2, ovw.OVwReturnLocateResults(map, 7, "found", results));
        assertEquals(0, ovw.OVwReturnLocateResults(map, 8, "none", null));
    }
}
