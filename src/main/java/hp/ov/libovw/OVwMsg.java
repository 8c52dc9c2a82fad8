package hp.ov.libovw;

/**
 * Message that carries an OVw message id.
 */
class OVwMsg extends ParamMsg
{
    int messageId;

    OVwMsg()
    {
        super();
        setMsgId(0x57000);
    }

    public int id() { return messageId; }

    /* parameter accessors under the names the two dispatchers call */
    int nextCode() { return firstInt(); }
    int getFirstIntParameter() { return firstInt(); }
    Object nextMapInfo() { return nextObject(); }
    Object getFirstParameter() { return nextObject(); }
    Object nextParam() { return nextObject(); }
    Object getNextParameter() { return nextObject(); }
    int getNextIntParameter() { return nextInt(); }

    /* reads the message id after the base message data */
    public int receive(MsgChannel stream)
    {
        super.receive(stream);
        messageId = stream.receiveInt();
        return 0;
    }

}
