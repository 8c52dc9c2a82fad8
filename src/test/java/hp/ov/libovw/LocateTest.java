package hp.ov.libovw;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** Job 11: locate, and returning locate results. */
public class LocateTest extends StandInTestBase {
    static int[] objects(OVwLocateResultInfoList list) {
        int[] ids = new int[list.count];
        for (int i = 0; i < list.count; i++)
            ids[i] = list.items[i].type == OVwLocateResultInfo.ovwLocateResultObject
                ? list.items[i].object_result.object_id : -1;
        return ids;
    }

    static int[] symbols(OVwLocateResultInfoList list) {
        int[] ids = new int[list.count];
        for (int i = 0; i < list.count; i++)
            ids[i] = list.items[i].type == OVwLocateResultInfo.ovwLocateResultSymbol
                ? list.items[i].symbol_result.symbol_id : -1;
        return ids;
    }

    @Test
    public void everyLocateForm() {
        int a = symbolFor("Alpha", "Computer:Workstation");
        int b = symbolFor("beta", "Computer:Server");
        int oa = objectOf(a), ob = objectOf(b);
        int location = ovw.OVwDbCreateField("Location", OVwFieldValue.ovwStringField, LibOvw.ovwLocateField);
        ovw.OVwDbSetFieldStringValue(oa, location, "lab");
        ovw.OVwDbSetFieldStringValue(ob, location, "office");
        ovw.OVwSetStatusOnSymbol(map, b, OVwSymbolInfo.ovwCriticalStatus);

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
        lab.fields = new OVwFieldBinding[] {binding(location, stringValue("lab")), binding(1, stringValue("beta"))};
        assertArrayEquals(new int[] {}, objects(ovw.OVwLocateByAttribute(map, lab, 0)));
        assertArrayEquals(new int[] {oa, ob}, objects(ovw.OVwLocateByAttribute(map, lab, 1)));
        lab.count = 1;
        assertArrayEquals(new int[] {oa}, objects(ovw.OVwLocateByAttribute(map, lab, 0)));
        assertEquals(map.root_submap_id, ovw.OVwLocateByAttribute(map, lab, 0).items[0].object_result.submap_parent_id);
        assertArrayEquals(new int[] {ob}, objects(ovw.OVwLocateByComment(map, "rack 4")));
        assertArrayEquals(new int[] {}, objects(ovw.OVwLocateByComment(map, "rack 5")));
        assertArrayEquals(new int[] {oa}, objects(ovw.OVwLocateBySelectionName(map, "alpha", false)));
        assertArrayEquals(new int[] {}, objects(ovw.OVwLocateBySelectionName(map, "alpha", true)));
        assertArrayEquals(new int[] {a}, symbols(ovw.OVwLocateBySymbolLabel(map, "Alpha")));
        assertArrayEquals(new int[] {b}, symbols(ovw.OVwLocateBySymbolStatus(map, OVwSymbolInfo.ovwCriticalStatus)));
        assertArrayEquals(new int[] {b, ci.symbol_id}, symbols(ovw.OVwLocateBySymbolType(map, "Computer:Server")));
        assertArrayEquals(new int[] {}, symbols(ovw.OVwLocateBySymbolType(map, "Computer:Printer")));

        OVwLocateResultList results = new OVwLocateResultList();
        results.count = 2;
        results.items = new OVwLocateResultObject[] {new OVwLocateResultObject(), new OVwLocateResultObject()};
        results.items[0].object_id = oa;
        results.items[1].object_id = ob;
        assertEquals(2, ovw.OVwReturnLocateResults(map, 7, "found", results));
        assertEquals(0, ovw.OVwReturnLocateResults(map, 8, "none", null));
    }
}
