/*
 * Tests the channel layer over a real loopback connection: a listening socket on a free port gives
 * each test a connected SyncChannel and a second channel built around the accepted socket. Replies
 * from reply() are sent at one end and decoded at the other through setReplyMsg. The cases check
 * parameter counts and order, a stream that ends mid-read, a 40,000-character payload in both
 * directions, replies read before the caller waits, and a list entry with no value.
 */
package hp.ov.libovw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.ServerSocket;
import java.net.Socket;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** The rules the requests rest on: framing, the reply layout, and handing replies to callers. */
public class ChannelRulesTest {
    /**
     * Opened before each test on port 0 so the system picks a free port; accepted stays null
     * unless accept() runs, which is why close() checks it.
     */
    ServerSocket server;
    Socket accepted;

    @Before
    public void listen() throws IOException {
        server = new ServerSocket(0);
    }

    @After
    public void close() throws IOException {
        if (accepted != null)
            accepted.close();
        server.close();
    }

    /** A channel connected to the server socket. */
    SyncChannel connect() throws IOException {
        SyncChannel near = new SyncChannel();
        near.connect("localhost", server.getLocalPort());
        return near;
    }

    /** The accepted end of a connection, as a channel. */
    SyncChannel accept() throws IOException {
        accepted = server.accept();
        SyncChannel far = new SyncChannel();
        far.socket = accepted;
        far.input = new DataInputStream(new LengthPrefixedInputStream(accepted.getInputStream()));
        far.output = new DataOutputStream(new LengthPrefixedOutputStream(accepted.getOutputStream()));
        return far;
    }

    /**
     * Lays out a reply as the tests read it: message type, then the error, then the result, then
     * each parameter in order, so reply(230, 7, -3, info) reads back as error 7 and result -3 with
     * info as the first parameter.
     */
    static ReplyMsg reply(int code, int error, int result, OVParameter... values) {
        ReplyMsg msg = new ReplyMsg(code);
        msg.addInt(error);
        msg.addInt(result);
        for (OVParameter v : values)
            msg.add(v);
        return msg;
    }

    @Test
    public void replyGivesErrorAndResultAnyTimesThenItsParameters() throws IOException {
        SyncChannel near = connect();
        SyncChannel far = accept();
        OVwMapInfo info = new OVwMapInfo();
        info.map_name = "m";
        ReplyMsg sent = reply(230, 7, -3, info);
        sent.add("text");
        sent.addDefault(new OVwSymbolInfo());
        sent.send(far);

        ReplyMsg got = new ReplyMsg();
        near.setReplyMsg(got);
        assertEquals(230, got.msgType);
        // Three counts the map info, the string and the default slot, which comes back as null;
        // the error and result are not parameters.
        assertEquals(3, got.parmsLeft());
        assertEquals(-3, got.getResult());
        assertEquals(7, got.getError());
        // Reading the result again after the error still gives -3, so neither read consumes a
        // parameter.
        assertEquals(-3, got.getResult());
        assertEquals("m", ((OVwMapInfo) got.nextParm()).map_name);
        assertEquals("text", got.nextParm());
        assertEquals(1, got.parmsLeft());
        assertNull(got.nextParm());
        assertEquals(0, got.parmsLeft());
        near.shutdown();
    }

    @Test
    public void mapInfoAfterOtherReadsHandsTheNextParameterAndMovesOn() {
        OVwMsg event = new OVwMsg();
        event.addIntParam(1);
        event.addStringParam("two");
        event.addStringParam("three");
        event.addIntParam(4);
        event.nextInt();
        event.nextParam();
        // Two parameters are used up by then, so nextMapInfo hands back the third one even though
        // it is a string, and the following nextInt reads 4.
        assertEquals("three", event.nextMapInfo());
        assertEquals(4, event.nextInt());
    }

    @Test(timeout = 10000)
    public void streamThatEndsEndsTheRead() throws IOException {
        byte[] buf = new byte[8];
        assertEquals(-1, new LengthPrefixedInputStream(new ByteArrayInputStream(new byte[0])).read(buf, 0, 4));
        SyncChannel near = connect();
        SyncChannel far = accept();
        far.sendInt(8);
        // The int promises 8 bytes but only three are sent before the socket closes, so the read
        // of 8 must return -1; the timeout turns a hang into a failure.
        far.sendBytes(3, "abc".getBytes());
        far.flushQueue();
        accepted.close();
        assertEquals(8, near.receiveInt());
        assertEquals(-1, near.receiveBytes(8, buf));
        near.shutdown();
    }

    @Test(timeout = 10000)
    public void messageLongerThanTheBufferArrivesWholeBothWays() throws IOException {
        SyncChannel near = connect();
        SyncChannel far = accept();
        String text = "0123456789".repeat(4000);
        for (SyncChannel[] way : new SyncChannel[][] {{near, far}, {far, near}}) {
            ReplyMsg sent = reply(2240, 0, 0);
            sent.add(text);
            sent.send(way[0]);
            ReplyMsg got = new ReplyMsg();
            way[1].setReplyMsg(got);
            assertEquals(text, got.nextParm());
        }
        near.shutdown();
    }

    @Test
    public void replyReadBeforeTheCallerWaitsStillReachesIt() throws Exception {
        EventChannel near = new EventChannel();
        near.connect("localhost", server.getLocalPort());
        SyncChannel far = accept();
        // encodeHeader writes the usual header, then an extra int 2 that getEvent().id() is
        // expected to report, and flushes so the event leaves at once.
        OVwMsg event = new OVwMsg() {
            int encodeHeader(MsgChannel c) {
                super.encodeHeader(c);
                c.sendInt(2);
                c.flushQueue();
                return 0;
            }
        };
        event.addIntParam(5);
        event.encodeHeader(far);
        reply(180, 0, 11).send(far);
        // The pause lets the event channel take the event and the following reply off the socket
        // before anyone waits for a reply.
        Thread.sleep(200);
        ReplyMsg first = new ReplyMsg();
        near.setReplyMsg(first);
        assertEquals(11, first.getResult());
        assertEquals(2, near.getEvent().id());
        // Fifty more round trips check that each reply reaches the caller waiting then, with
        // results 0 to 49 in order.
        for (int i = 0; i < 50; i++) {
            reply(180, 0, i).send(far);
            ReplyMsg next = new ReplyMsg();
            near.setReplyMsg(next);
            assertEquals(i, next.getResult());
        }
        near.shutdown();
    }

    @Test
    public void objectFieldWithoutValueKeepsTheListAligned() throws IOException {
        SyncChannel near = connect();
        SyncChannel far = accept();
        OVwObjectFieldList list = new OVwObjectFieldList();
        list.count = 2;
        list.objects = new OVwObjectField[] {new OVwObjectField(), new OVwObjectField()};
        list.objects[0].object_id = 4;
        list.objects[0].field_val = null;
        list.objects[1].object_id = 5;
        // A new OVwObjectField must already hold a field_val, since this line writes into it
        // without creating one.
        list.objects[1].field_val.field_type = OVwFieldValue.ovwStringField;
        list.objects[1].field_val.string_val = "five";
        reply(2130, 0, 0, list).send(far);

        ReplyMsg got = new ReplyMsg();
        near.setReplyMsg(got);
        OVwObjectFieldList back = (OVwObjectFieldList) got.nextParm();
        assertEquals(2, back.count);
        // The null entry comes back null without shifting the second entry, and no parameter is
        // left over.
        assertNull(back.objects[0].field_val);
        assertEquals(5, back.objects[1].object_id);
        assertEquals("five", back.objects[1].field_val.string_val);
        assertTrue(got.parmsLeft() == 0);
        near.shutdown();
    }
}
