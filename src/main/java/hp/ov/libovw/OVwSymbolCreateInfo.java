package hp.ov.libovw;

/**
 * Defines the information which is required from the application when 
 * symbols must be created.  The application uses this structure to specify 
 * the object associated with the symbol, the symbol label, initial icon/color 
 * status, and location.
 */
public class OVwSymbolCreateInfo extends OVParameter
{
    // enums - symbol type
    /** @see OVwSymbolCreateInfo#symbol_variety **/
    public static final int ovwIconSymbol  = 0x01;
    /** @see OVwSymbolCreateInfo#symbol_variety **/
    public static final int ovwConnSymbol  = 0x02;

    // enums - style
    /** 
     * Submap id and submap parent id constant.
     * @see OVwSymbolCreateInfo#submap_name_style **/
    public static final int ovwSubmapIdValue			= 0x01;
    /** @see OVwSymbolCreateInfo#submap_name_style **/
    public static final int ovwSubmapParentIdValue    = 0x02;
    /** 
     * Object id constant.
     * @see OVwSymbolCreateInfo#object_name_style **/
    public static final int ovwObjectIdValue		  = 0x01;
    /** 
     * Object Name constant.
     * @see OVwSymbolCreateInfo#object_name_style **/
    public static final int ovwObjectNameValue		  = 0x02;

   /**
    * Indicates if <code>id</code> identifies a node or
    * customized submap and how the node or customized submap is
    * identified.
    **/
    public int     submap_name_style;
   /**
    * Indicates if <code>object_id</code> or <code>object
    * name</code> identifies the object represented by the symbol.
    **/
    public int     object_name_style;
   /**
    * Indicates if the symbol is an icon symbol 
    * (<code>ovwIconSymbol</code>) or a connection symbol 
    * (<code>ovwConnSymbol</code>).
    **/
    public int     symbol_variety;
   /**
    * Contains the symbol label.
    **/
    public String label;
   /**
    * Refers to the symbol's initial Status
    **/
    public int     status;
   /**
    * Contains the symbol status source 
    **/
    public int     status_source;
   /**
    * Identifies the symbol type
    **/
    public String   symbol_type;
   /**
    * Symbol creation flags.
    **/
    public int      flags;
   /**
    * A description of the object
    **/
    public String   object_comments;
   /**
    * 0 indicates no error.  A nonzero value indicates the error code associated 
    * with this symbol.  
    **/
    public int      error;
   /**
    * The symbol's ID
    **/
    public int      symbol_id;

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
    public OVwFieldBinding  object_name;
   /**
    * The position of the symbol; when the symbol is a regular symbol.
    * Not required for a connection symbol.
    **/
    public OVwSymbolPosition position;
   /**
    * Name style of the first end point (source) of the connection
    **/
    public int endpoint1_name_style;
   /**
    * Name style of the second end point (target) of the connection
    **/
    public int endpoint2_name_style;
   /**
    * Identifies the first end point (source) of the connection
    **/
    public int endpoint1;
   /**
    * Identifies the second end point of the connection
    **/
    public int endpoint2;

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
     * Type code 20 identifies this parameter kind. OVwSymbolInfo uses 23, so the two codes must
     * stay distinct.
     */
    int getKind()
    {
        return 20;
    }

    /**
     * Creates an empty instance of this class.
     **/
    public OVwSymbolCreateInfo()
    {
        // object_name and position are preallocated so write() can write them. object_name is
        // written whenever object_name_style is not ovwObjectIdValue. An icon symbol built here
        // sends presence flag 1 and a position unless position is set to null.
      object_name = new OVwFieldBinding();
      position = new OVwSymbolPosition();
    }


    /**
     * Creates an instance of this class by reading from the channel.
     **/
    OVwSymbolCreateInfo(MsgChannel inChan)
    {
        // Fields are read in exactly the order write() writes them. Reordering either side shifts
        // every later value on the channel.
        submap_name_style = inChan.receiveInt();
        object_name_style = inChan.receiveInt();
        symbol_variety = inChan.receiveInt();
        label = (new StringParm(inChan)).getValue();
        status = inChan.receiveInt();
        status_source = inChan.receiveInt();
        symbol_type = (new StringParm(inChan)).getValue();
        flags = inChan.receiveInt();
        object_comments = (new StringParm(inChan)).getValue();
        error = inChan.receiveInt();
        symbol_id = inChan.receiveInt();

        if (submap_name_style > 0)
           id = inChan.receiveInt();

        // Any style other than ovwObjectIdValue, including 0, is carried as a field binding, not
        // an integer id.
        if (object_name_style == ovwObjectIdValue)
           object_id = inChan.receiveInt();
        else
           object_name = new OVwFieldBinding(inChan);

        // Only icon symbols carry a position and only connection symbols carry endpoints. Any
        // other variety carries neither, and those fields keep their defaults.
        if (symbol_variety == ovwIconSymbol)
           {
           /* a presence flag precedes the position */
           if (inChan.receiveInt() > 0)
              position = new OVwSymbolPosition(inChan);
           else
              position = null;
           }
        else if (symbol_variety == ovwConnSymbol)
          {
           endpoint1_name_style = inChan.receiveInt();
           endpoint2_name_style = inChan.receiveInt();
           endpoint1 = inChan.receiveInt();
           endpoint2 = inChan.receiveInt();
          }

		// These three fields travel only when both ends are at major version 5 or later. Otherwise
		// they stay 0, 0 and null on receipt.
		if ((inChan.myMajorVersion() >= 5) && (inChan.peerMajorVersion() >= 5))
        {
            secondary_status = inChan.receiveInt();
            percent_full = inChan.receiveInt();
            text_annotation = (new StringParm(inChan)).getValue();
        }

    }

    /**
     * Writes the data members to the channel.
     **/
    void write(MsgChannel outChan)
    {
        // The write order must mirror the reading constructor field for field.
        outChan.sendInt(submap_name_style);
        outChan.sendInt(object_name_style);
        outChan.sendInt(symbol_variety);
        (new StringParm(label)).write(outChan);
        outChan.sendInt(status);
        outChan.sendInt(status_source);
        (new StringParm(symbol_type)).write(outChan);
        outChan.sendInt(flags);
        (new StringParm(object_comments)).write(outChan);
        outChan.sendInt(error);
        outChan.sendInt(symbol_id);
        // id is written only for the two defined submap styles. For style 0 it is omitted.
        if (submap_name_style == ovwSubmapIdValue ||
            submap_name_style == ovwSubmapParentIdValue)
          outChan.sendInt(id);
        if (object_name_style == ovwObjectIdValue)
           outChan.sendInt(object_id);
        else
           object_name.write(outChan);
        if (symbol_variety == ovwIconSymbol)
           {
           // The flag tells the receiver whether a position follows. 0 makes the receiver's
           // position null, and 1 is followed by the position data.
           if (position == null)
              outChan.sendInt(0);
           else
              {
              outChan.sendInt(1);
              position.write(outChan);
              }
           }
        else if (symbol_variety == ovwConnSymbol)
          {
           outChan.sendInt(endpoint1_name_style);
           outChan.sendInt(endpoint2_name_style);
           outChan.sendInt(endpoint1);
           outChan.sendInt(endpoint2);
          }

		if ((outChan.myMajorVersion() >= 5) && (outChan.peerMajorVersion() >= 5))
        {
            outChan.sendInt(secondary_status);
            outChan.sendInt(percent_full);
            (new StringParm(text_annotation)).write(outChan);
        }

    }
}
