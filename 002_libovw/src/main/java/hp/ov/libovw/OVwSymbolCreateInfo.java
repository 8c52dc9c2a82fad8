package hp.ov.libovw;

/**
 * Defines the information which is required from the application when 
 * symbols must be created.  The application uses this structure to specify 
 * the object associated with the symbol, the symbol label, initial icon/color 
 * status, and location.
 */
public class OVwSymbolCreateInfo extends OVParameter
{
   /**
    * Indicates if <code>id</code> identifies a node or
    * customized submap and how the node or customized submap is
    * identified.
    **/
    public int submap_name_style;

   /**
    * Indicates if <code>object_id</code> or <code>object
    * name</code> identifies the object represented by the symbol.
    **/
    public int object_name_style;

   /**
    * Indicates if the symbol is an icon symbol 
    * (<code>ovwIconSymbol</code>) or a connection symbol 
    * (<code>ovwConnSymbol</code>).
    **/
    public int symbol_variety;

   /**
    * Identifies the submap id or submap parent id associated with the new 
    * node or submap, as specified by 
    * <a href=#ovwSubmapIdValue><code>submap_name_style</code></a>.
    **/
    public int id;

   /**
    * Identifies the object the symbol represents as an unsigned integer
    * object id value, as specified by 
    * <a href=#ovwObjectIdValue><code>object_name_style</code></a>.
    **/
    public int object_id;

   /**
    * Identifies the object the symbol represents as a string member of the 
    * object name aggregate, as specified by  
    * <a href=#ovwObjectNameValue><code>object_name_style</code></a>.
    **/
    public OVwFieldBinding object_name;

   /**
    * Contains the symbol label.
    **/
    public String label;

   /**
    * Refers to the symbol's initial Status
    **/
    public int status;

   /**
    * Contains the symbol status source 
    **/
    public int status_source;

   /**
    * Identifies the symbol type
    **/
    public String symbol_type;

   /**
    * Name style of the first end point (source) of the connection
    **/
    public int endpoint1_name_style;

   /**
    * Identifies the first end point (source) of the connection
    **/
    public int endpoint1;

   /**
    * Name style of the second end point (target) of the connection
    **/
    public int endpoint2_name_style;

   /**
    * Identifies the second end point of the connection
    **/
    public int endpoint2;

   /**
    * Symbol creation flags.
    **/
    public int flags;

   /**
    * The position of the symbol; when the symbol is a regular symbol.
    * Not required for a connection symbol.
    **/
    public OVwSymbolPosition position;

   /**
    * A description of the object
    **/
    public String object_comments;

   /**
    * 0 indicates no error.  A nonzero value indicates the error code associated 
    * with this symbol.  
    **/
    public int error;

   /**
    * The symbol's ID
    **/
    public int symbol_id;

   /**
    * The Symbol's Secondary Status
    **/
    public int secondary_status;

   /**
    * The percent full the symbol is filled with color
    **/
    public int percent_full;

   /**
    * The additional text annotation for the label
    **/
    public String text_annotation;

    /** 
     * Submap id and submap parent id constant.
     * @see OVwSymbolCreateInfo#submap_name_style **/
    public final static int ovwSubmapIdValue = 0x1;
    /** @see OVwSymbolCreateInfo#submap_name_style **/
    public final static int ovwSubmapParentIdValue = 0x2;
    /** 
     * Object id constant.
     * @see OVwSymbolCreateInfo#object_name_style **/
    public final static int ovwObjectIdValue = 0x1;
    /** 
     * Object Name constant.
     * @see OVwSymbolCreateInfo#object_name_style **/
    public final static int ovwObjectNameValue = 0x2;

    /** @see OVwSymbolCreateInfo#symbol_variety **/
    public final static int ovwIconSymbol = 1;
    /** @see OVwSymbolCreateInfo#symbol_variety **/
    public final static int ovwConnSymbol = 2;

    /**
     * Type code 20 identifies this parameter kind. OVwSymbolInfo uses 23, so the two codes must
     * stay distinct.
     */
    int getTypeCode() { return 20; }

    /**
     * Creates an empty instance of this class.
     **/
    public OVwSymbolCreateInfo() {
        // object_name and position are preallocated so send() can write them. object_name is
        // written whenever object_name_style is not ovwObjectIdValue. An icon symbol built here
        // sends presence flag 1 and a position unless position is set to null.
        object_name = new OVwFieldBinding();
        position = new OVwSymbolPosition();
    }

    /**
     * Creates an instance of this class by reading from the channel.
     **/
    OVwSymbolCreateInfo(MsgChannel is) {
        // Fields are read in exactly the order send() writes them. Reordering either side shifts
        // every later value on the channel.
        submap_name_style = is.receive();
        object_name_style = is.receive();
        symbol_variety = is.receive();
        label				= (new StringParm(is)).getValue();
        status				= is.receive();
        status_source		= is.receive();
        symbol_type			= (new StringParm(is)).getValue();
        flags               = is.receive();
        object_comments     = (new StringParm(is)).getValue();
        error               = is.receive();
        symbol_id           = is.receive();
        if (submap_name_style > 0)
           id = is.receive();
        // Any style other than ovwObjectIdValue, including 0, is carried as a field binding, not
        // an integer id.
        if (object_name_style == ovwObjectIdValue)
           object_id = is.receive();
        else
           object_name = new OVwFieldBinding(is);

        // Only icon symbols carry a position and only connection symbols carry endpoints. Any
        // other variety carries neither, and those fields keep their defaults.
        if (symbol_variety == ovwIconSymbol) {
           /* a presence flag precedes the position */
           if (is.receive() > 0)
              position = new OVwSymbolPosition(is);
           else
              position = null;
        } else if (symbol_variety == ovwConnSymbol) {
           endpoint1_name_style = is.receive(); 
           endpoint2_name_style = is.receive(); 
           endpoint1 = is.receive();
           endpoint2 = is.receive();
        }
		// These three fields travel only when both ends are at major version 5 or later. Otherwise
		// they stay 0, 0 and null on receipt.
		if ((is.myMajorVersion() >= 5) && (is.peerMajorVersion() >= 5)) {
		    secondary_status = is.receive();
		    percent_full = is.receive();
            text_annotation = (new StringParm(is)).getValue();
		}
    }

    /**
     * Writes the data members to the channel.
     **/
    void send(MsgChannel os) {
        // The write order must mirror the reading constructor field for field.
        os.send(submap_name_style); 
        os.send(object_name_style); 
        os.send(symbol_variety); 
        (new StringParm(label)).send(os);
        os.send(status);
        os.send(status_source);
        (new StringParm(symbol_type)).send(os);
        os.send(flags);
        (new StringParm(object_comments)).send(os);
        os.send(error);
        os.send(symbol_id);
        // id is written only for the two defined submap styles. For style 0 it is omitted.
        if (submap_name_style == ovwSubmapIdValue ||
              submap_name_style == ovwSubmapParentIdValue)
           os.send(id);
        if (object_name_style == ovwObjectIdValue)
           os.send(object_id);
        else
           object_name.send(os);


        if (symbol_variety == ovwIconSymbol) {
           // The flag tells the receiver whether a position follows. 0 makes the receiver's
           // position null, and 1 is followed by the position data.
           if (position == null) {
				os.send(0); 
           } else {
				os.send(1); 
				position.send(os);
           }
        } else if (symbol_variety == ovwConnSymbol) {
           os.send(endpoint1_name_style); 
           os.send(endpoint2_name_style); 
           os.send(endpoint1);
           os.send(endpoint2);
        }
		if ((os.myMajorVersion() >= 5) && (os.peerMajorVersion() >= 5)) {
		    os.send(secondary_status);
		    os.send(percent_full);
            (new StringParm(text_annotation)).send(os);
		}
    }
}
