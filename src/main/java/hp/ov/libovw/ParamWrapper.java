package hp.ov.libovw;

/**
 * 
 * ParamWrapper wraps an OVParameter that may be null. On the stream it
 * is written as the kind of the parameter, a flag telling whether the
 * parameter is null, and then the parameter itself when it is not null.
 *
 */

class ParamWrapper extends OVParameter {

    int getKind() { return 0; }

    OVParameter		param;

    int                 paramType;

    /**
     * reads a wrapped parameter
     *
     * @param stream the input stream to read from
     */

    ParamWrapper(MsgChannel stream)
    {
	// The kind is read even for a null parameter, so the stream stays aligned for the next field.
	int kind  = stream.receiveInt();
	int isNull = stream.receiveInt();

	// Only the value 1 means null. Any other value means a parameter of the given kind follows.
	if (isNull==1){
	    param = null;
	    return;
	}
	param = ParamMsg.createParam(stream,kind);
    }

   /**
    * initialize the wrapper parameters
    *
    * @param aParam the wrapped parameter
    */

    ParamWrapper(OVParameter aParam)
    {
	param = aParam;
    }

   /**
    * initialize the wrapper parameters for null case
    *
    * @param aParam the wrapped parameter
    * @param aParamType kind written when the parameter is null
    */

    ParamWrapper(OVParameter aParam,int aParamType)
    {
	param = aParam;
	paramType = aParamType;
    }

   /**
    * send information about the parametes
    *
    * @param stream the output stream to write to
    */
    void write(MsgChannel stream)
    {
	if (param==null) {
	// The kind comes from paramType. With the one-argument constructor that is 0.
	stream.sendInt(paramType);
	stream.sendInt(1);
	}
	else {
	// For a non-null parameter the kind comes from the parameter itself, and paramType is not
	// used.
	stream.sendInt(param.getKind());
	stream.sendInt(0);
	param.write(stream);
	}
    }

    OVParameter getParam() {
	return param;
    }

}
