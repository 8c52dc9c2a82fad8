/*
 * Carries a request and its reply in one message class. Sending writes the parameter message, then
 * msgType and the session id, and flushes. Receiving reads the parameter message, then msgType and
 * a status. setReplyMsg hands the object to the channel, which fills it in from the incoming
 * reply.
 */
package hp.ov.libovw;

class ReplyMsg extends ParamMsg {
    int msgType;
    /**
     * Shared by every ReplyMsg and sent with each one; -1 until setSessionId is called.
     */
    static int sessionId = -1;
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

    static void setSessionId(int i) {
        sessionId = i;
    }

    int setReplyMsg(MsgChannel msgchannel) {
        msgchannel.setReplyMsg(this);
        return 0;
    }

    int encodeHeader(MsgChannel msgchannel) {
        super.encodeHeader(msgchannel);
        msgchannel.sendInt(msgType);
        msgchannel.sendInt(sessionId);
        // Flushing here sends the buffered message out as a length-prefixed frame.
        msgchannel.flushQueue();
        return 0;
    }

    int receive(MsgChannel msgchannel) {
        super.receive(msgchannel);
        msgType = msgchannel.receiveInt();
        replyStatus = msgchannel.receiveInt();
        // A reply's parameters start with the error code and the result.
        paramIndex = 2;
        return 0;
    }

    int send(MsgChannel msgchannel) {
        return encodeHeader(msgchannel);
    }

    void add(String s) {
        addStringParam(s);
    }

    void add(OVParameter ovparameter) {
        addObjectParam(ovparameter);
    }

    void addDefault(OVParameter ovparameter) {
        addNullParam(ovparameter);
    }

    void addInt(int i) {
        addIntParam(i);
    }

    void addUInt(int i) {
        addUIntParam(i);
    }

    void reset() {
        clearParams();
    }

    /**
     * Reads the first parameter directly, regardless of paramIndex.
     */
    int getError() {
        return ((IntParm) params.elementAt(0)).getIntValue();
    }

    int getResult() {
        return ((IntParm) params.elementAt(1)).getIntValue();
    }

    Object nextParm() {
        return nextObject();
    }

    int parmsLeft() {
        return params.size() - paramIndex;
    }
}
