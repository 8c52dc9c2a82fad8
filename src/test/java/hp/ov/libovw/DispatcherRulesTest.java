/*
 * Puts events straight onto an unconnected EventChannel's queue and checks which Recorder
 * callbacks a dispatcher thread calls, with bit n of the mask enabling event id n. EventDispatcher
 * and Dispatcher are checked against the same locate events. A second test checks a mask update
 * and ids that have no callback.
 */
package hp.ov.libovw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import org.junit.Test;

/** The dispatchers' branches, fed through an event channel's queue. */
public class DispatcherRulesTest {
    EventChannel channel = new EventChannel();
    Recorder app = new Recorder();

    /**
     * Integers become int parameters and strings become string parameters; anything else is cast
     * to OVParameter.
     */
    void put(int id, Object... params) {
        OVwMsg event = new OVwMsg();
        event.messageId = id;
        for (Object p : params) {
            if (p instanceof Integer)
                event.addIntParam((Integer) p);
            else if (p instanceof String)
                event.addStringParam((String) p);
            else
                event.addObjectParam((OVParameter) p);
        }
        channel.events.put(event);
    }

    void locateEvents(OVwMapInfo map) {
        put(35, map, 1, OVwSymbolInfo.ovwMajorStatus);
        put(37, map, 1, "router");
        put(34, map, 1, new OVwObjectIdList());
        put(36, map, 1, "Computer:Server");
    }

    @Test
    public void eachLocateIdReachesItsOwnCallbackWhenItsBitIsSet() throws Exception {
        OVwMapInfo map = new OVwMapInfo();
        // Bit 34 is left out, so only three of the four locate events reach a callback.
        long mask = (1L << 35) | (1L << 37) | (1L << 36);
        EventDispatcher dispatcher = new EventDispatcher(channel);
        dispatcher.setEventHandler(mask, app.callback);
        // the second part's dispatcher has the same rule
        Dispatcher other = new Dispatcher(channel);
        other.setEventHandler(mask, app.callback);
        // Each thread is stopped before the next one starts, so one dispatcher at a time takes
        // events from the queue.
        for (Thread t : new Thread[] {dispatcher, other}) {
            t.start();
            locateEvents(map);
            assertEquals(OVwSymbolInfo.ovwMajorStatus, app.next("OVwSymbolStatusLocateCB")[3]);
            assertEquals("router", app.next("OVwSymbolLabelLocateCB")[3]);
            assertEquals("Computer:Server", app.next("OVwSymbolTypeLocateCB")[3]);
            app.none();
            t.stop();
        }
    }

    @Test
    public void updateClearsBitsAndUnknownIdsReachNothing() throws Exception {
        OVwMapInfo map = new OVwMapInfo();
        EventDispatcher dispatcher = new EventDispatcher(channel);
        dispatcher.setEventHandler((1L << 2) | (1L << 39), app.callback);
        dispatcher.start();
        // Of the five events queued below, which include ids 40, 0 and 2, the test expects exactly
        // one callback.
        dispatcher.updateEventHandler((1L << 39) | (1L << 5));
        put(39, map);
        put(40);
        put(0);
        put(5, map, new OVwFieldBindList());
        put(2, map);
        assertSame(map, app.next("OVwSelectListChangeCB")[1]);
        app.none();
        dispatcher.stop();
    }
}
