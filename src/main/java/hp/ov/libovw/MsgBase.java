package hp.ov.libovw;

abstract class MsgBase {
    int msgId;
    int peerVersion;
    int peerError;

    static int protocolVersion = 6;
    static int lastError = 0;

    int getProtocolVersion() {
        return protocolVersion;
    }

    int getLastError() {
        return lastError;
    }

    MsgBase() {
        peerVersion = 0;
        peerError = 0;
    }

    //------------------------------------------------------------------------
    // These methods perform the message operations:
    // --Encode the message header
    // --Decode the message, in the following this means receiving
    //   data from the channel in such a way as to rebuild this message.
    //------------------------------------------------------------------------
    void setMsgId(int i) {
        msgId = i;
    }

    int encodeHeader(MsgChannel msgchannel) {
        int i;
        i = msgchannel.sendInt(msgId);
        if (i < 0) {
            return i;
        }
        i = msgchannel.sendInt(protocolVersion);
        if (i < 0) {
            return i;
        }
        i = msgchannel.sendInt(lastError);
        if (i < 0) {
            return i;
        } else {
            return 0;
        }
    }


    int receive(MsgChannel msgchannel) {
        msgId = msgchannel.receiveInt();
        peerVersion = msgchannel.receiveInt();
        peerError = msgchannel.receiveInt();
        msgchannel.setPeerHeader(peerVersion, peerError);
        return 0;
    }
}
