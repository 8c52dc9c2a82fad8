/*
 * Drives the session's own requests, and events sent by the server, through to the Recorder's
 * callback, and checks that each reaches the named ICallback method with the expected arguments.
 * The first test expects, in order, the confirm and change callbacks raised by object, symbol,
 * status, selection, submap, config and alert changes. The second sends each user event id from
 * the server and checks its callback and argument positions. The third checks mask filtering: a
 * later registration's mask takes over, a removed id stops arriving, and stopping the server
 * raises the end-session callback.
 */
package hp.ov.libovw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** Events reach the application's ICallback. */
public class EventsTest extends StandInTestBase {
    /**
     * app.next(name) gives the arguments of the next recorded call, which is expected to be that
     * callback; in the map events here, index 1 holds the map and later indexes hold the event's
     * values.
     */
    Recorder app = new Recorder();

    /**
     * Sets bit id for each id given, so mask(3, 5) is 8 | 32 = 40.
     */
    static long mask(int... ids) {
        long mask = 0;
        for (int id : ids)
            mask |= 1L << id;
        return mask;
    }

    /** Registrations get no reply: a map request after them is answered once they are done. */
    void register(long mask) {
        ovw.OVwAddCallback(mask, app.callback);
        ovw.OVwGetAppName();
    }

    static OVwSymbolInfo firstSymbol(Object list) {
        return ((OVwSymbolList) list).symbols[0];
    }

    static int firstObject(Object list) {
        return ((OVwObjectList) list).objects[0].object_id;
    }

    @Test
    public void changesReachTheirCallbacks() throws Exception {
        // -1L sets all 64 bits, so every event id is enabled.
        register(-1L);
        int o = ovw.OVwDbCreateObjectBySelectionName("a");
        assertEquals(o, firstObject(app.next("OVwConfirmCreateObjectsCB")[2]));
        int s = ovw.OVwCreateSymbol(map, map.root_submap_id, o, "Computer:Workstation", "a", 2, 0, at(1, 1), 0);
        Object[] call = app.next("OVwConfirmCreateSymbolsCB");
        assertEquals("test map", ((OVwMapInfo) call[1]).map_name);
        assertEquals(s, firstSymbol(call[2]).symbol_id);
        assertEquals(o, firstSymbol(call[2]).object.object_id);

        ovw.OVwSetSymbolLabel(map, s, "A");
        OVwSymbolUpdateList updates = (OVwSymbolUpdateList) app.next("OVwSymbolChangeCB")[2];
        assertEquals("A", updates.symbols[0].symbol_info.symbol_label);
        // Only the label changed, so modified_flags is exactly the label flag.
        assertEquals(OVwSymbolInfo.ovwUpdateSymbolLabel, updates.symbols[0].modified_flags);
        // A move raises ConfirmMoveSymbol followed by a symbol change, which is taken without
        // checking.
        ovw.OVwSetSymbolPosition(map, s, at(30, 40));
        assertEquals(30, ((OVwSymbolInfo) app.next("OVwConfirmMoveSymbolCB")[2]).position.x);
        app.next("OVwSymbolChangeCB");
        OVwSymbolUpdateInfo hide = new OVwSymbolUpdateInfo();
        hide.symbol_info.symbol_id = s;
        hide.symbol_info.hidden = true;
        hide.modified_flags = OVwSymbolInfo.ovwUpdateSymbolHidden;
        // Hiding raises ConfirmHideSymbols and a change; the same update object is then sent with
        // hidden false to raise the unhide pair.
        ovw.OVwModifySymbol(map, hide);
        assertTrue(firstSymbol(app.next("OVwConfirmHideSymbolsCB")[2]).hidden);
        app.next("OVwSymbolChangeCB");
        hide.symbol_info.hidden = false;
        ovw.OVwModifySymbol(map, hide);
        app.next("OVwConfirmUnhideSymbolsCB");
        app.next("OVwSymbolChangeCB");

        ovw.OVwSetStatusOnSymbol(map, s, OVwSymbolInfo.ovwMajorStatus);
        assertEquals(OVwSymbolInfo.ovwMajorStatus, firstSymbol(app.next("OVwConfirmSymbolStatusChangeCB")[2]).symbol_status);
        ovw.OVwSetStatusOnObject(map, o, OVwSymbolInfo.ovwCriticalStatus);
        assertEquals(OVwSymbolInfo.ovwCriticalStatus,
            ((OVwObjectList) app.next("OVwConfirmObjectStatusChangeCB")[2]).objects[0].object_status);
        ovw.OVwUnmanageObject(map, o);
        assertEquals(o, firstObject(app.next("OVwConfirmUnmanageObjectsCB")[2]));
        ovw.OVwManageObject(map, o);
        assertEquals(o, firstObject(app.next("OVwConfirmManageObjectsCB")[2]));
        ovw.OVwSelectObject(map, o, 0);
        app.next("OVwSelectListChangeCB");

        // The submap goes through create, display (submap open), close, rename (submap change) and
        // delete.
        int floor = ovw.OVwCreateSubmap(map, map.root_submap_id, 0, 0, "Floor", 0, 0);
        assertEquals(floor, ((OVwSubmapList) app.next("OVwConfirmCreateSubmapsCB")[2]).submaps[0].submap_id);
        ovw.OVwDisplaySubmap(map, floor);
        assertEquals(floor, ((OVwSubmapInfo) app.next("OVwSubmapOpenCB")[2]).submap_id);
        ovw.OVwCloseSubmap(map, floor);
        app.next("OVwSubmapCloseCB");
        ovw.OVwSetSubmapName(map, floor, "Floor 2");
        assertEquals("Floor 2", ((OVwSubmapUpdateList) app.next("OVwSubmapChangeCB")[2]).submaps[0].submap_info.submap_name);
        ovw.OVwDeleteSubmap(map, floor);
        app.next("OVwConfirmDeleteSubmapsCB");

        OVwFieldBindList config = new OVwFieldBindList();
        config.count = 1;
        config.fields = new OVwFieldBinding[] {binding(1, stringValue("x"))};
        ovw.OVwSetAppConfigValues(map, config);
        assertEquals("x", ((OVwFieldBindList) app.next("OVwConfirmAppConfigChangeCB")[2]).fields[0].field_val.string_val);
        // No callback is awaited after the alert is created; deleting it raises
        // ConfirmDeleteSymbolAlert carrying symbol s.
        int alert = ovw.OVwCreateSymbolAlert(map, s, "app", "me", "Minor", "act", 0);
        ovw.OVwDeleteSymbolAlert(map, alert);
        assertEquals(s, ((OVwSymbolInfo) app.next("OVwConfirmDeleteSymbolAlertCB")[2]).symbol_id);

        // Deleting the object takes its symbol with it: the symbol deletion is confirmed before
        // the object deletion.
        ovw.OVwDbDeleteObject(o);
        assertEquals(s, firstSymbol(app.next("OVwConfirmDeleteSymbolsCB")[2]).symbol_id);
        assertEquals(o, firstObject(app.next("OVwConfirmDeleteObjectsCB")[2]));
        app.none();
    }

    @Test
    public void everyUserEventReachesItsOwnCallback() throws Exception {
        // All ids are enabled again; each event below is sent by the server rather than caused by
        // a request.
        register(-1L);
        OVwFieldBindList fields = new OVwFieldBindList();
        OVwObjectInfo object = new OVwObjectInfo();
        object.object_id = 5;
        OVwSubmapInfo submap = new OVwSubmapInfo();
        submap.submap_id = 6;
        OVwSymbolInfo symbol = new OVwSymbolInfo();
        symbol.symbol_id = 7;
        symbol.symbol_variety = OVwSymbolInfo.ovwIconSymbol;
        OVwObjectList objects = new OVwObjectList();
        objects.count = 1;
        objects.objects = new OVwObjectInfo[] {object};
        OVwSymbolVerifyList verify = new OVwSymbolVerifyList();
        verify.count = 1;
        verify.symbols = new OVwSymbolVerify[] {new OVwSymbolVerify()};
        verify.symbols[0].symbol_id = 7;

        // Event ids are sent as plain numbers, each followed by the callback it should reach;
        // MapClose's last value, 9, arrives at index 3.
        server.sendEvent(3, map, fields, 0);
        assertEquals("test map", ((OVwMapInfo) app.next("OVwMapOpenCB")[1]).map_name);
        server.sendEvent(4, map, 2, 9);
        assertEquals(9, app.next("OVwMapCloseCB")[3]);
        server.sendEvent(5, map, fields);
        app.next("OVwQueryAppConfigChangeCB");
        server.sendEvent(7, map, object, fields);
        assertEquals(5, ((OVwObjectInfo) app.next("OVwQueryDescribeChangeCB")[2]).object_id);
        server.sendEvent(8, map, object, fields);
        app.next("OVwConfirmDescribeChangeCB");
        server.sendEvent(9, map, submap, fields, fields);
        assertEquals(6, ((OVwSubmapInfo) app.next("OVwQueryAddSymbolCB")[2]).submap_id);
        server.sendEvent(10, map, symbol, fields, fields);
        assertEquals(7, ((OVwSymbolInfo) app.next("OVwConfirmAddSymbolCB")[2]).symbol_id);
        server.sendEvent(11, map, submap, object, object, fields, fields);
        app.next("OVwQueryConnectSymbolsCB");
        server.sendEvent(12, map, symbol, object, object, fields, fields);
        // Index 4 is the second object, after the map, the symbol and the first object.
        assertEquals(5, ((OVwObjectInfo) app.next("OVwConfirmConnectSymbolsCB")[4]).object_id);
        server.sendEvent(13, map, verify);
        assertEquals(7, ((OVwSymbolVerifyList) app.next("OVwQueryDeleteSymbolsCB")[2]).symbols[0].symbol_id);
        server.sendEvent(27, map, objects);
        app.next("OVwConfirmCompoundStatusChangeCB");
        server.sendEvent(28, map, objects);
        assertEquals(5, firstObject(app.next("OVwConfirmCapabilityChangeCB")[2]));
        server.sendEvent(29, map, symbol, submap);
        assertEquals(6, ((OVwSubmapInfo) app.next("OVwUserSubmapCreateCB")[3]).submap_id);
        // objectIds(5, 8) builds a list of two ids, hence a count of 2.
        server.sendEvent(34, map, 1, objectIds(5, 8));
        assertEquals(2, ((OVwObjectIdList) app.next("OVwAttributeLocateCB")[3]).count);
        server.sendEvent(35, map, 1, OVwSymbolInfo.ovwCriticalStatus);
        assertEquals(OVwSymbolInfo.ovwCriticalStatus, app.next("OVwSymbolStatusLocateCB")[3]);
        server.sendEvent(36, map, 1, "Computer:Server");
        assertEquals("Computer:Server", app.next("OVwSymbolTypeLocateCB")[3]);
        server.sendEvent(37, map, 1, "router");
        assertEquals("router", app.next("OVwSymbolLabelLocateCB")[3]);
        // Busy cancel ends the run, and none() then expects no further callback.
        server.sendEvent(39, map);
        app.next("OVwBusyCancelCB");
        app.none();
    }

    @Test
    public void onlyRegisteredIdsInTheMaskAreDelivered() throws Exception {
        // The second registration's mask takes over, so neither the object created next nor the
        // busy cancel reaches a callback.
        register(mask(OVwEvents.ovwConfirmCreateObjects, OVwEvents.ovwBusyCancel));
        register(mask(OVwEvents.ovwEndSession, OVwEvents.ovwConfirmDeleteObjects));
        int o = ovw.OVwDbCreateObjectBySelectionName("a");
        server.sendEvent(OVwEvents.ovwBusyCancel, map);
        app.none();
        ovw.OVwDbDeleteObject(o);
        app.next("OVwConfirmDeleteObjectsCB");
        // As in register(), the app-name request waits until the removal is handled, so the
        // deletion after it is not delivered.
        ovw.OVwRemoveCallback(mask(OVwEvents.ovwConfirmDeleteObjects));
        ovw.OVwGetAppName();
        ovw.OVwDbDeleteObject(ovw.OVwDbCreateObjectBySelectionName("b"));
        app.none();

        // Stopping the server raises the end-session callback, whose first argument is false.
        server.stop();
        assertEquals(false, app.next("OVwEndSessionCB")[1]);
    }
}
