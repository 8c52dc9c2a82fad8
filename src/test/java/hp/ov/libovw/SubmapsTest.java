/*
 * Takes submaps through their whole life. It creates one submap directly and a list of submaps
 * tied to parent objects, lists all submaps and the open ones, renames, sets and clears the
 * background graphic and changes context. It then runs a modify list with a bad entry, loads and
 * unloads by symbol, and deletes. Submap info read back after each step confirms the change.
 */
package hp.ov.libovw;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

/** Submaps. */
public class SubmapsTest extends StandInTestBase {
    static String[] names(OVwSubmapList list) {
        String[] names = new String[list.count];
        for (int i = 0; i < list.count; i++)
            names[i] = list.submaps[i].submap_name;
        return names;
    }

    @Test
    public void createChangeLoadAndDelete() {
        int building = ovw.OVwCreateSubmap(map, map.root_submap_id, 5, 5, "Building", 0, 20);
        int router = symbolFor("router", "Connector:Router");
        int lone = symbolFor("lone", "Connector:Router");
        OVwSubmapCreateList list = new OVwSubmapCreateList();
        list.count = 2;
        list.submaps = new OVwSubmapCreateInfo[] {new OVwSubmapCreateInfo(), new OVwSubmapCreateInfo()};
        // Parent object 9999 does not exist, so only entry 0 is made, and its new id is written
        // back into submap_info.submap_id.
        list.submaps[0].submap_info.submap_name = "Router ports";
        list.submaps[0].submap_info.parent_object_id = objectOf(router);
        list.submaps[1].submap_info.submap_name = "Nobody's";
        list.submaps[1].submap_info.parent_object_id = 9999;
        assertEquals(1, ovw.OVwCreateSubmaps(map, list));
        int ports = list.submaps[0].submap_info.submap_id;
        assertEquals(0, list.submaps[0].error);
        assertEquals(LibOvwException.OBJECT_NOT_FOUND, list.submaps[1].error);

        assertEquals("Building", ovw.OVwGetSubmapInfo(map, building).submap_name);
        assertEquals("tester", ovw.OVwGetSubmapInfo(map, building).app_name);
        // The root submap is listed first, followed by the other submaps in creation order.
        assertArrayEquals(new String[] {"Root", "Building", "Router ports"}, names(ovw.OVwListSubmaps(map, null, 0, null)));
        // A name filter lists only the submap with that name.
        assertArrayEquals(new String[] {"Building"}, names(ovw.OVwListSubmaps(map, "Building", 0, null)));
        ovw.OVwDisplaySubmap(map, building);
        ovw.OVwDisplaySubmap(map, ports);
        // After building is closed, ports is the only submap listed as open.
        ovw.OVwCloseSubmap(map, building);
        assertArrayEquals(new String[] {"Router ports"}, names(ovw.OVwListOpenSubmaps(map, null)));

        ovw.OVwSetSubmapName(map, building, "Building 7");
        ovw.OVwSetBackgroundGraphic(map, building, "floor.gif");
        StringVectorParm context = new StringVectorParm();
        context.strings = new String[] {"isNetwork", "isFloor"};
        ovw.OVwAddSubmapContext(map, building, context);
        context.strings = new String[] {"isNetwork"};
        // Removing isNetwork from the two contexts leaves isFloor alone.
        ovw.OVwRemoveSubmapContext(map, building, context);
        OVwSubmapInfo info = ovw.OVwGetSubmapInfo(map, building);
        assertEquals("Building 7", info.submap_name);
        assertEquals("floor.gif", info.bg_graphics);
        assertArrayEquals(new String[] {"isFloor"}, info.submap_context.strings);
        ovw.OVwClearBackgroundGraphic(map, building);
        // After clearing, bg_graphics reads back as null.
        assertNull(ovw.OVwGetSubmapInfo(map, building).bg_graphics);

        // a list with one bad entry: each entry gets its own error
        int[] ids = {building, 9999, ports};
        OVwSubmapUpdateList updates = new OVwSubmapUpdateList();
        updates.count = ids.length;
        updates.submaps = new OVwSubmapUpdateInfo[ids.length];
        for (int i = 0; i < ids.length; i++) {
            updates.submaps[i] = new OVwSubmapUpdateInfo();
            updates.submaps[i].submap_info.submap_id = ids[i];
            updates.submaps[i].submap_info.submap_name = "Renamed " + i;
            // Only the name flag is set, so submap_name is the only field each entry changes.
            updates.submaps[i].modified_flags = OVwSubmapInfo.ovwUpdateSubmapName;
        }
        assertEquals(2, ovw.OVwModifySubmaps(map, updates));
        assertArrayEquals(new int[] {0, LibOvwException.SUBMAP_NOT_FOUND, 0},
            new int[] {updates.submaps[0].error, updates.submaps[1].error, updates.submaps[2].error});
        assertEquals("Renamed 2", ovw.OVwGetSubmapInfo(map, ports).submap_name);

        // router's object is the parent of ports, so loading by symbol router returns the id of
        // ports.
        assertEquals(ports, ovw.OVwLoadSubmap(map, router, 0, 10));
        OVwSymbolIdList both = new OVwSymbolIdList();
        both.count = 2;
        both.symbol_ids = new int[] {router, lone};
        OVwSubmapLoadAckList acks = ovw.OVwLoadSubmaps(map, both, 0, 10);
        assertEquals(0, acks.submaps[0].acknowledgement);
        // lone's object has no child submap, so its acknowledgement is SUBMAP_NOT_FOUND, while
        // router's is 0.
        assertEquals(LibOvwException.SUBMAP_NOT_FOUND, acks.submaps[1].acknowledgement);
        // Unloading returns 0 on success and returns the error code, rather than throwing, for a
        // deleted submap.
        assertEquals(0, ovw.OVwUnloadSubmap(map, ports));

        ovw.OVwDeleteSubmap(map, building);
        assertEquals(LibOvwException.SUBMAP_NOT_FOUND, ovw.OVwUnloadSubmap(map, building));
        // OVwGetSubmapInfo throws for a deleted submap, while OVwUnloadSubmap only returns the
        // code.
        assertEquals(LibOvwException.SUBMAP_NOT_FOUND, errorOf(() -> ovw.OVwGetSubmapInfo(map, building)));
    }
}
