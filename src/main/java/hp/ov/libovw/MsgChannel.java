/*
 * Holds the socket, the framed data streams and the reply state that a concrete channel sets up in
 * its connect method, and gives messages typed send and receive calls over them. The send calls
 * print the exception and return -1 on failure. receiveInt and peekInt return 0 on failure
 * instead, so a 0 from them can also mean no value. pendingReply is set by the reply-handling
 * subclasses, and the peer header fields by MsgBase.receive through setPeerHeader.
 */
package hp.ov.libovw;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.net.InetAddress;
import java.net.Socket;

abstract class MsgChannel {
    Socket socket;

    static int majorVersion = 6;
    /**
     * Looked up once per process by the first channel created. If the lookup fails, it stays null
     * and the next constructor tries again.
     */
    static InetAddress localAddress = null;

    DataInputStream input;
    DataOutputStream output;
    /**
     * Reply object that readReply fills in from the channel; EventChannel sets it back to null
     * after reading.
     */
    ReplyMsg pendingReply;
    int peerVersion;
    int peerError;

    MsgChannel() {
        if (localAddress == null) {
            try {
                localAddress = InetAddress.getLocalHost();
            }
            catch (Exception exception) {
                System.out.println("in MsgChannel.constructor " + exception.toString());
            }
        }
    }

    int peerMajorVersion() {
        return peerVersion;
    }

    int getPeerError() {
        return peerError;
    }

    int myMajorVersion() {
        return majorVersion;
    }

    void setPeerHeader(int version, int error) {
        peerVersion = version;
        peerError = error;
    }

    void flushQueue() {
        try {
            output.flush();
        }
        catch (Exception exception) {
            System.out.println("in MsgChannel.flushQueue " + exception.toString());
        }
    }

    int sendBytes(int count, byte bytes[]) {
        try {
            output.write(bytes, 0, count);
        }
        catch (Exception exception) {
            System.out.println("in MsgChannel.send " + exception.toString());
            return -1;
        }
        return count;
    }

    int sendInt(int i) {
        try {
            output.writeInt(i);
        }
        catch (Exception exception) {
            System.out.println("in MsgChannel.send " + exception.toString());
            return -1;
        }
        return 0;
    }

    /**
     * Loops because a framed read can return fewer bytes than asked, stopping at each frame's end.
     * Returns count once all bytes have arrived, or -1 at end of stream or on error.
     */
    int receiveBytes(int count, byte bytes[]) {
        int received = 0;
        int n = 0;
        do {
            if (received == count) {
                break;
            }
            try {
                n = input.read(bytes, received, count - received);
                if (n < 0) {
                    return -1;
                }
                received += n;
            }
            catch (Exception exception) {
                System.out.println("in MsgChannel.receive " + exception.toString());
                return -1;
            }
        } while (true);
        return count;
    }

    int receiveInt() {
        int i = 0;
        try {
            i = input.readInt();
        }
        catch (Exception exception) {
            System.out.println("in MsgChannel.receive " + exception.toString());
        }
        return i;
    }

    int peekInt() {
        int i = 0;
        try {
            // The mark limit of 5 covers the four bytes readInt consumes, so reset moves back over
            // them and the next receive reads the same int again.
            input.mark(5);
            i = input.readInt();
            input.reset();
        }
        catch (Exception exception) {
            System.out.println("in MsgChannel.peek " + exception.toString());
        }
        return i;
    }

    void shutdown() {
        try {
            flushQueue();
            socket.close();
        }
        catch (Exception exception) {
            System.out.println("in MsgChannel.shutdown " + exception.toString());
        }
    }

    public abstract void setReplyMsg(ReplyMsg replymsg);

    public abstract void readReply();

}
