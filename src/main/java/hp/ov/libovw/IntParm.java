package hp.ov.libovw;

class IntParm extends OVParameter {
    int intValue;
    int typeCode;

    // Creates a IntParm from a specified integer and type code.
    IntParm(int i, int t) {
        typeCode = t;
        intValue = i;
    }

    // Creates a IntParm from a message read from the meaasge channel
    IntParm(MsgChannel channel, int t) {
        typeCode = t;
        intValue = channel.receiveInt();
    }

    int getKind() {
        return(typeCode);
    }

    void write(MsgChannel msgchannel) {
        msgchannel.sendInt(intValue);
    }

    int getIntValue() {
        return(intValue);
    }
}
