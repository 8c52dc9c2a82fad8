package hp.ov.libovw;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.Socket;

//
//	Message channel without a reader thread: replies are read directly
//	on the calling thread.
//

class SyncChannel extends MsgChannel {
    void connect(String s, int i)
            throws IOException {
        socket = new Socket(s, i);
        input = new DataInputStream(new LengthPrefixedInputStream(socket.getInputStream()));
        if (!input.markSupported()) {
            System.out.println("mark not supported by input stream");
        }
        output = new DataOutputStream(new LengthPrefixedOutputStream(socket.getOutputStream()));
    }

    void disconnect() {
    }

    //
    //    Methods called by the application thread to read reply mesages from
    //    the channel.
    //
    public synchronized void setReplyMsg(ReplyMsg replymsg) {
        pendingReply = replymsg;
        readReply();
    }

    //
    //    Methods called by the application thread to read reply mesages from
    //    the channel.
    //
    public synchronized void readReply() {
        pendingReply.receive(this);
    }

}
