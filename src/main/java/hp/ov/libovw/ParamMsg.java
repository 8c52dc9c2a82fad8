/*
 * Gives every message a list of typed parameters on top of the MsgBase header and moves that list
 * across a MsgChannel. Sending writes the header and a parameter count. Then, for each parameter,
 * it writes the kind code followed by the bytes the parameter writes itself. Receiving reads the
 * same layout and uses createParam to build the right parameter class from each kind code. Callers
 * fill the list with the add methods before sending. After receiving, they read it in order
 * through firstInt, nextInt and nextObject, which share the paramIndex position.
 */
package hp.ov.libovw;

import java.util.Enumeration;
import java.util.Vector;

//
//  OVw Java binding - message class hierarchy
//
// A ParamMsg is a message that maintains a list of parameters.  It maintains
// utility methods to
// --allow easy insertion and extraction of parameters
// --encoding and decoding of its parameters.
//

abstract class ParamMsg extends MsgBase {
    /**
     * OVParameter entries in wire order. Received entries can be null when createParam has no
     * class for a kind.
     */
    Vector params;
    /**
     * Index of the next parameter that nextInt or nextObject will read. firstInt sets it to 1, and
     * subclasses may set it after receive.
     */
    int paramIndex;

    // Constructor

    ParamMsg() {
        super();
        // Default message id for parameter messages; subclasses such as ReplyMsg replace it in
        // their own constructors.
        setMsgId(225280);
        params = new Vector();
    }

    //------------------------------------------------------------------------
    // These methods perform the message operations:
    // --Encode the message header
    // --Decode the message, in the following this means receiving
    //   data from the channel in such a way as to rebuild this message.
    // --Encode and decode the message's parameters
    //------------------------------------------------------------------------

    int encodeHeader(MsgChannel msgchannel) {
        // Returns 0 in every case, whatever the sends return.
        super.encodeHeader(msgchannel);
        // The receiver reads this count to know how many kind-and-value pairs follow.
        msgchannel.sendInt(params.size());

        // Write out the parameters
        for (Enumeration enumeration = params.elements(); enumeration.hasMoreElements();) {
            OVParameter ovparameter = (OVParameter) enumeration.nextElement();
            // The kind code goes first so the receiver can choose the class in createParam before
            // reading the value.
            msgchannel.sendInt(ovparameter.getKind());
            ovparameter.write(msgchannel);
        }
        return 0;
    }


    // Creates the appropriate subclass of OVParameter from a type code on the
    // message channel (the length or size attribute of the parameter are embedded
    // in the subclass constructor.)
    static OVParameter createParam(MsgChannel msgchannel, int kind) {
        OVParameter ovparameter = null;

        // Each class here is built from the channel, so building the object also takes that
        // parameter's bytes from the channel after the kind code.
        switch (kind) {
            case 1:
                ovparameter = new StringParm(msgchannel);
                break;

            // Kinds 2 and 3 both build an IntParm. The kind is kept so that writing the parameter
            // back sends the same code, matching addIntParam and addUIntParam.
            case 2:
                ovparameter = new IntParm(msgchannel, 2);
                break;

            case 3:
                ovparameter = new IntParm(msgchannel, 3);
                break;

            case 7:
                ovparameter = new OVwFieldBinding(msgchannel);
                break;

            case 8:
                ovparameter = new OVwFieldInfo(msgchannel);
                break;

            case 10:
                ovparameter = new OVwFieldValue(msgchannel);
                break;

            case 11:
                ovparameter = new OVwMapInfo(msgchannel);
                break;

            case 14:
                ovparameter = new OVwObjectInfo(msgchannel);
                break;

            case 15:
                ovparameter = new OVwObjectList(msgchannel);
                break;

            case 18:
                ovparameter = new OVwSubmapInfo(msgchannel);
                break;

            case 20:
                ovparameter = new OVwSymbolCreateInfo(msgchannel);
                break;

            case 23:
                ovparameter = new OVwSymbolInfo(msgchannel);
                break;

            case 25:
                ovparameter = new OVwSymbolPosition(msgchannel);
                break;

            case 28:
                ovparameter = new OVwSymbolVerify(msgchannel);
                break;

            // Kind 0 is the wrapper that addObjectParam and addNullParam create for outgoing
            // objects.
            case 0:
                ovparameter = new ParamWrapper(msgchannel);
                break;

            case 12:
                ovparameter = new OVwObjectFieldList(msgchannel);
                break;

            case 6:
                ovparameter = new OVwFieldBindList(msgchannel);
                break;

            case 13:
                ovparameter = new OVwObjectIdList(msgchannel);
                break;

            case 9:
                ovparameter = new OVwFieldList(msgchannel);
                break;

            case 17:
                ovparameter = new OVwObjectStatusList(msgchannel);
                break;

            case 19:
                ovparameter = new OVwSubmapList(msgchannel);
                break;

            case 21:
                ovparameter = new OVwSymbolCreateList(msgchannel);
                break;

            case 22:
                ovparameter = new OVwSymbolIdList(msgchannel);
                break;

            case 24:
                ovparameter = new OVwSymbolList(msgchannel);
                break;

            case 26:
                ovparameter = new OVwSymbolStatusList(msgchannel);
                break;

            case 27:
                ovparameter = new OVwSymbolTypeList(msgchannel);
                break;

            case 29:
                ovparameter = new OVwSymbolVerifyList(msgchannel);
                break;

            case 4:
                ovparameter = new StringVectorParm(msgchannel);
                break;

            case 30:
                ovparameter = new OVwErrorList(msgchannel);
                break;

            case 32:
                ovparameter = new OVwEnumConstants(msgchannel);
                break;

            case 36:
                ovparameter = new OVwFieldIdList(msgchannel);
                break;

            case 37:
                ovparameter = new OVwSymbolUpdateInfo(msgchannel);
                break;

            case 38:
                ovparameter = new OVwSymbolUpdateList(msgchannel);
                break;

            case 39:
                ovparameter = new OVwSubmapCreateInfo(msgchannel);
                break;

            case 40:
                ovparameter = new OVwSubmapCreateList(msgchannel);
                break;

            case 41:
                ovparameter = new OVwSubmapUpdateInfo(msgchannel);
                break;

            case 42:
                ovparameter = new OVwSubmapUpdateList(msgchannel);
                break;

            case 43:
                ovparameter = new OVwLocateResultList(msgchannel);
                break;

            case 44:
                ovparameter = new OVwObjectManageInfo(msgchannel);
                break;

            case 45:
                ovparameter = new OVwObjectManageList(msgchannel);
                break;

            case 52:
                ovparameter = new OVwLocateResultInfoList(msgchannel);
                break;

            case 53:
                ovparameter = new OVwSubmapLoadAckInfo(msgchannel);
                break;

            case 54:
                ovparameter = new OVwSubmapLoadAckList(msgchannel);
                break;

            case 55:
                ovparameter = new OVwSubmapIdList(msgchannel);
                break;


            // These codes, and any code not listed, get no parameter class, and createParam
            // returns null for them.
            case 5:
            case 16:
            case 31:
            case 33:
            case 34:
            case 35:
            case 46:
            case 47:
            case 48:
            case 49:
            case 50:
            case 51:
            default:
                break;
        }
        return ovparameter;
    }


    // Reads a message header and parameters from the message channel
    int receive(MsgChannel msgchannel) {
        int i;
        super.receive(msgchannel);

        // Clearing first lets one message object be reused for several receives without keeping
        // earlier parameters.
        clearParams();

        int count = msgchannel.receiveInt();
        for (i = 0; i < count; i++) {
            // Each parameter is read as its kind code followed by its value, the same layout
            // encodeHeader writes.
            int kind = msgchannel.receiveInt();
            OVParameter ovparameter = createParam(msgchannel, kind);
            params.addElement(ovparameter);
        }

        return 0;
    }

    //------------------------------------------------------------------------
    //  Methods to add, remove and get parameters from the list
    //------------------------------------------------------------------------
    void clearParams() {
        params.removeAllElements();
    }

    void addIntParam(int i) {
        // Kind 2 carries the int as given; addUIntParam below sends the same value with kind 3.
        params.addElement(new IntParm(i, 2));
    }

    void addUIntParam(int i) {
        params.addElement(new IntParm(i, 3));
    }

    int nextInt() {
        // Throws ClassCastException if the next parameter is not an IntParm, and
        // ArrayIndexOutOfBoundsException once the list is used up.
        IntParm intparm = (IntParm) params.elementAt(paramIndex);
        paramIndex++;
        return intparm.getIntValue();
    }

    int firstInt() {
        IntParm intparm = (IntParm) params.elementAt(0);
        // Leaves the position just after the first parameter, so the next nextInt or nextObject
        // reads the second.
        paramIndex = 1;
        return intparm.getIntValue();
    }

    int addStringParam(String s) {
        params.addElement(new StringParm(s));
        return 0;
    }

    int addObjectParam(OVParameter ovparameter) {
        // The object is wrapped so it goes out with kind 0; nextObject unwraps it again.
        params.addElement(new ParamWrapper(ovparameter));
        return 0;
    }

    int addNullParam(OVParameter ovparameter) {
        // Only the kind of the given parameter is kept; the wrapper itself carries null.
        params.addElement(new ParamWrapper(null, ovparameter.getKind()));
        return 0;
    }

    Object nextObject() {
        OVParameter ovparameter = (OVParameter) params.elementAt(paramIndex);
        paramIndex++;
        // Strings come back as plain String values and wrapped objects as the object inside. Any
        // other parameter comes back as itself, so an IntParm is returned as the IntParm and not
        // as an int.
        if (ovparameter instanceof StringParm) {
            return ((StringParm) ovparameter).getValue();
        }
        if (ovparameter instanceof ParamWrapper) {
            return ((ParamWrapper) ovparameter).getParam();
        } else {
            return ovparameter;
        }
    }
}
