package hp.ov.libovw;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.Socket;

/*
 * A synchronous message channel class. A reply message is read as soon
 * as it is set with <code>setReplyMsg</code>.
 *
 * @see MsgChannel
 **/
class SyncMsgChannel extends MsgChannel
{

    /**
     * Connects to the given host and port and opens the streams.
     **/
    void call(String host, int port) 
		throws IOException
    {
        sock = new Socket(host, port);
		
		is = new DataInputStream(new OVBufferedInputStream(sock.getInputStream()));
		// A missing mark capability is only reported, and the connection still proceeds.
		if(is.markSupported() != true)
		    System.out.println("mark not supported by input stream");
		os = new DataOutputStream(new OVBufferedOutputStream(sock.getOutputStream()));
    }

    /**
     * Does nothing in SyncMsgChannel
     */
    void disconnect() {}

    /**
     * Sets replyMsg to replyCache and reads contents into replyMsg.
     **/
    public synchronized void setReplyMsg(APiMsg replyCache) {
        // The reply is read at once and under the same lock as readReply, so the slot cannot be
        // replaced mid-read.
        this.replyMsg = replyCache;
        readReply();
    }

    /**
     * Reads reply message, which was set to replyMsg by setReplyMsg.
     **/
    public synchronized void readReply() {
        // replyMsg must already be set by setReplyMsg. Otherwise this throws NullPointerException.
        replyMsg.receive(this);
    }
}
