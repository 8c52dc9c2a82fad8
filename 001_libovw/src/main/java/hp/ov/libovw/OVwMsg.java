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

    /* reads the message id after the base message data */
    public int receive(DataStream stream)
    {
        super.receive(stream);
        messageId = stream.receiveInt();
        return 0;
    }

}
