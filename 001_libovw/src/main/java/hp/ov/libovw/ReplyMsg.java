package hp.ov.libovw;

class ReplyMsg extends ParamMsg {
    int msgType;
    static int lastId = -1;
    int replyStatus;
    int replyFlags;

    ReplyMsg() {
        super();
        setMsgId(290816);
        replyFlags = 0;
    }

    ReplyMsg(int i) {
        super();
        setMsgId(290816);
        msgType = i;
        replyFlags = 0;
    }

    static void setLastId(int i) {
        lastId = i;
    }

    int setReplyMsg(MsgChannel msgchannel) {
        msgchannel.setReplyMsg(this);
        return 0;
    }

    int encodeHeader(MsgChannel msgchannel) {
        super.encodeHeader(msgchannel);
        msgchannel.sendInt(msgType);
        msgchannel.sendInt(lastId);
        msgchannel.flushQueue();
        return 0;
    }

    int receive(MsgChannel msgchannel) {
        super.receive(msgchannel);
        msgType = msgchannel.receiveInt();
        replyStatus = msgchannel.receiveInt();
        return 0;
    }
}
