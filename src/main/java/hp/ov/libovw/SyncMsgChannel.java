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
        socket = new Socket(host, port);
		
		input = new DataInputStream(new LengthPrefixedInputStream(socket.getInputStream()));
		// A missing mark capability is only reported, and the connection still proceeds.
		if(input.markSupported() != true)
		    System.out.println("mark not supported by input stream");
		output = new DataOutputStream(new LengthPrefixedOutputStream(socket.getOutputStream()));
    }

    /**
     * Does nothing in SyncMsgChannel
     */
    void disconnect() {}

    /**
     * Sets pendingReply to replyCache and reads contents into pendingReply.
     **/
    public synchronized void setReplyMsg(ReplyMsg replyCache) {
        // The reply is read at once and under the same lock as readReply, so the slot cannot be
        // replaced mid-read.
        this.pendingReply = replyCache;
        readReply();
    }

    /**
     * Reads reply message, which was set to pendingReply by setReplyMsg.
     **/
    public synchronized void readReply() {
        // pendingReply must already be set by setReplyMsg. Otherwise this throws NullPointerException.
        pendingReply.receive(this);
    }
}
