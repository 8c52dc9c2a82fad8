package hp.ov.libovw;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.Socket;

//
//	Message channel with a reader thread: reply messages are handed to
//	the waiting caller, event messages are queued for the application.
//

class EventChannel extends MsgChannel {

    ReaderThread channelSocketOwner;
    EventQueue events;

    EventChannel() {
        events = new EventQueue();
    }

    // Called by the reader thread to read an event message from
    // the channel.  The message is parsed then put on the queue for routing
    // to the application.
    public void readEvent() {
        OVwMsg ovwmsg = new OVwMsg();
        ovwmsg.receive(this);
        events.put(ovwmsg);
    }

    // Called by the application thread to read an event message from the
    // queue.
    public OVwMsg getEvent() {
        OVwMsg ovwmsg = null;
        try {
            ovwmsg = (OVwMsg) events.take();
        }
        catch (InterruptedException interruptedexception) {
        }
        return ovwmsg;
    }

    void connect(String s, int i)
            throws IOException {
        socket = new Socket(s, i);
        input = new DataInputStream(new LengthPrefixedInputStream(socket.getInputStream()));
        if (!input.markSupported()) {
            System.out.println("mark not supported by input stream");
        }
        output = new DataOutputStream(new LengthPrefixedOutputStream(socket.getOutputStream()));
        channelSocketOwner = new ReaderThread(this);
        channelSocketOwner.start();
    }

    void disconnect() {
        channelSocketOwner.stop();
    }

    //
    //    Methods called by the application thread to read reply mesages from
    //    the channel.
    //
    public synchronized void setReplyMsg(ReplyMsg replymsg) {
        pendingReply = replymsg;
        this.notifyAll();
        try {
            // readReply clears pendingReply once the reply is read.
            while (pendingReply != null) {
                this.wait();
            }
        }
        catch (InterruptedException interruptedexception) {
        }
    }

    //
    //    Methods called by the reader thread to read reply mesages from
    //    the channel.
    //
    public synchronized void readReply() {
        try {
            // A reply can arrive before the caller starts to wait for it.
            while (pendingReply == null) {
                this.wait();
            }
        }
        catch (InterruptedException interruptedexception) {
        }
        pendingReply.receive(this);
        pendingReply = null;
        this.notifyAll();
    }

}
