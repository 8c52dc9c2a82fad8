/*
 * Opens a LibOvw session against the host and port given on the command line, creates a string
 * field and two objects, then places a symbol for each on a new submap under the map's root. One
 * listener receives symbol changes and status-change confirmations while the router symbol's
 * status and label are changed, and a latch waits for two callbacks or five seconds. The example
 * then lists the map's symbols, shows the exception raised for an unknown symbol id, and ends the
 * session. Every call after OVwInitSession relies on that open session.
 */
import hp.ov.libovw.LibOvw;
import hp.ov.libovw.LibOvwException;
import hp.ov.libovw.OVwEventAdapter;
import hp.ov.libovw.OVwEvents;
import hp.ov.libovw.OVwFieldValue;
import hp.ov.libovw.OVwMapInfo;
import hp.ov.libovw.OVwSymbolInfo;
import hp.ov.libovw.OVwSymbolList;
import hp.ov.libovw.OVwSymbolPosition;
import hp.ov.libovw.OVwSymbolUpdateList;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * What an application does with LibOvw: opens a session, puts two objects on a submap, follows
 * the changes to their symbols, and closes the session.
 *
 * <pre>java -cp target/classes MapExample host:N dbPort</pre>
 */
public class MapExample {
    public static void main(String[] args) throws InterruptedException {
        LibOvw ovw = new LibOvw();
        // Both arguments are required. A missing one throws ArrayIndexOutOfBoundsException, and a
        // non-numeric port throws NumberFormatException before any session exists.
        ovw.OVwInitSession("example", args[0], Integer.parseInt(args[1]));
        OVwMapInfo map = ovw.OVwGetMapInfo();
        System.out.println("session open: application \"" + ovw.OVwGetAppName() + "\" on map \"" + map.map_name + "\"");

        int location = ovw.OVwDbCreateField("Location", OVwFieldValue.ovwStringField, LibOvw.ovwGeneralField);
        int router = ovw.OVwDbCreateObjectBySelectionName("router");
        int sw = ovw.OVwDbCreateObjectBySelectionName("switch");
        ovw.OVwDbSetFieldStringValue(router, location, "lab");
        System.out.println("field Location is " + location + "; objects: router " + router + ", switch " + sw);

        int submap = ovw.OVwCreateSubmap(map, map.root_submap_id, 0, 0, "Example network", 0, 0);
        // One default position object is passed to both symbols.
        OVwSymbolPosition position = new OVwSymbolPosition();
        int routerSymbol = ovw.OVwCreateSymbol(map, submap, router, "Connector:Router", "router",
            OVwSymbolInfo.ovwNormalStatus, 0, position, 0);
        int switchSymbol = ovw.OVwCreateSymbol(map, submap, sw, "Connector:Bridge", "switch",
            OVwSymbolInfo.ovwNormalStatus, 0, position, 0);
        System.out.println("submap " + submap + " holds symbols " + routerSymbol + " and " + switchSymbol);

        // Each callback invocation counts down once, whatever the size of its list, so any two
        // invocations release the wait below.
        final CountDownLatch changes = new CountDownLatch(2);
        ovw.OVwAddCallback(OVwEvents.ovwSymbolChangeMask | OVwEvents.ovwConfirmSymbolStatusChangeMask,
            new OVwEventAdapter() {
                public void OVwConfirmSymbolStatusChangeCB(OVwMapInfo mapinfo, OVwSymbolList symbols) {
                    for (int i = 0; i < symbols.count; i++)
                        System.out.println("event: symbol " + symbols.symbols[i].symbol_id + " status is now "
                            + OVwSymbolInfo.statusTable[symbols.symbols[i].symbol_status]);
                    changes.countDown();
                }

                public void OVwSymbolChangeCB(OVwMapInfo mapinfo, OVwSymbolUpdateList updates) {
                    for (int i = 0; i < updates.count; i++)
                        System.out.println("event: symbol " + updates.symbols[i].symbol_info.symbol_id
                            + " label is now \"" + updates.symbols[i].symbol_info.symbol_label + "\"");
                    changes.countDown();
                }
            });
        ovw.OVwSetStatusOnSymbol(map, routerSymbol, OVwSymbolInfo.ovwCriticalStatus);
        ovw.OVwSetSymbolLabel(map, routerSymbol, "core router");
        // The boolean result is ignored, so after five seconds the example continues even if fewer
        // than two callbacks arrived.
        changes.await(5, TimeUnit.SECONDS);

        OVwSymbolList symbols = ovw.OVwListSymbols(map, 0, 0, null);
        System.out.println("symbols on the map:");
        for (int i = 0; i < symbols.count; i++)
            System.out.println("  " + symbols.symbols[i].symbol_id + " \"" + symbols.symbols[i].symbol_label + "\" "
                + OVwSymbolInfo.statusTable[symbols.symbols[i].symbol_status]);

        try {
            // No symbol with id 999 was created here, so the lookup is expected to throw.
            ovw.OVwGetSymbolInfo(map, 999);
        } catch (LibOvwException e) {
            System.out.println("asking for symbol 999: " + e + " (error " + e.getError() + ")");
        }
        ovw.OVwDone();
        System.out.println("session closed");
    }
}
