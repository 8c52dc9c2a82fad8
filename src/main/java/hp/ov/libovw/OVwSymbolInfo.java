package hp.ov.libovw;

import java.awt.Color;
import java.util.Arrays;

/**
 * Contains symbol information.
 **/
public class OVwSymbolInfo extends OVParameter
{
    // enums - plane
    /** Bit 1 set. Indicates that this symbol is on the background plane of
     *  this submap.
     **/
    public static final int ovwBackgroundPlane = 1;
    /** Bit 2 set. Indicates that this symbol is on the application-specific 
     *  plane.
     **/
    public static final int ovwAppPlane	    = 2;
    /** Bit 3 set. Indicates that this symbol is on the user-specific plane. 
     **/
    public static final int ovwUserPlane	    = 4;
    /** <code>ovwBackgroundPlane</code> | <code>ovwAppPlane</code> | 
     *  <code>ovwUserPlane</code>.
     **/
    public static final int ovwAllPlanes	    = ((ovwBackgroundPlane) | (ovwAppPlane) | (ovwUserPlane));

    // enums - symbol type
    /** 
     * Possible values:
     * <dl>
     * <dt><a href=#ovwIconSymbol><code>ovwIconSymbol</code></a>
	 * <dd> A normal symbol
	 * <dt><a href=#ovwConnSymbol><code>ovwConnSymbol</code></a>
	 * <dd> A connection symbol
     * </dl>
     **/
    public static final int ovwIconSymbol  = 0x01;
    /** @see OVwSymbolInfo#ovwIconSymbol **/
    public static final int ovwConnSymbol  = 0x02;

    // enums - behavior
    /** Indicates that the symbol is explodable. **/
    public static final int ovwSymbolExplodable  = 0x01;
    /** Indicates that the symbol is executable. **/
    public static final int ovwSymbolExecutable  = 0x02;

    // enums - status
    /** a string array that defines what each status index means.**/
    public static final String[] statusTable = {
        MsgHandler.getString("1", "None"),
        MsgHandler.getString("2", "Unknown"),
        MsgHandler.getString("3", "Normal"),
        MsgHandler.getString("4", "Minor"),
        MsgHandler.getString("5", "Critical"),
        MsgHandler.getString("6", "Unmanaged"),
        MsgHandler.getString("7", "Warning"),
        MsgHandler.getString("8", "Major"),
        MsgHandler.getString("9", "Restricted"),
        MsgHandler.getString("10", "Testing"),
        MsgHandler.getString("11", "Disabled")};

    /** a Color array that defines what color each status index means.**/
    public static final Color[] statusColor = {
        Color.black,	// none
        Color.blue,		// Unknown
        Color.green,	// Normal
        Color.yellow,	// Minor
        Color.red,		// Critical
        Color.white,	// Unmanaged
        Color.cyan,		// Warning
        Color.orange,	// Major
        Color.black,	// Restricted
        Color.black,	// Testing
        Color.black};	// Disabled

    /** No status value. @see OVwSymbolInfo#symbol_status **/
    public static final int ovwNoStatus 	    = 0;
    /**
     * Status values index statusTable and statusColor. For example, ovwCriticalStatus is 4, which
     * maps to "Critical" and Color.red. A new status needs an entry at the same index in both
     * arrays.
     */
    public static final int ovwUnknownStatus   = 1;
    public static final int ovwNormalStatus	= 2;
    public static final int ovwMinorStatus	    = 3;
    public static final int ovwCriticalStatus  = 4;
    public static final int ovwUnmanagedStatus = 5;
    public static final int ovwWarningStatus 	= 6;
    public static final int ovwMajorStatus	    = 7;
    public static final int ovwRestrictedStatus= 8;
    public static final int ovwTestingStatus	= 9;
    public static final int ovwDisabledStatus  = 10;

    // Common status aliases
    /**
     * These are aliases sharing the same numbers, so ovwUpStatus and ovwNormalStatus are both 2
     * and cannot be told apart.
     */
    public static final int ovwUpStatus        = 2;
    public static final int ovwMarginalStatus  = 3;
    public static final int ovwDownStatus      = 4;
    public static final int ovwUnmonitoredStatus= 5;

    // enums - update
    /** No update value. **/
    public static final int ovwUpdateSymbolNone		  = 0x00;
    /**
     * The option flags use the low bits and the update flags start at 0x10. Options and updates
     * can therefore be ORed together without overlap.
     */
    public static final int ovwUpdateSymbolNoLabelDisplay = 0x01;
    public static final int ovwUpdateSymbolCapabilityMerge= 0x02;
    /**
     * Each update flag is a single distinct bit, so several updates combine with OR. For example,
     * label plus status is 0x30.
     */
    public static final int ovwUpdateSymbolLabel	  = 0x10;
    public static final int ovwUpdateSymbolStatus	  = 0x20;
    public static final int ovwUpdateSymbolStatusSource = 0x40;
    public static final int ovwUpdateSymbolTransparency = 0x80;
    public static final int ovwUpdateSymbolHidden	  = 0x100;
    public static final int ovwUpdateSymbolType 	  =	0x200;
    public static final int ovwUpdateSymbolPosition	  = 0x400;
    public static final int ovwUpdateSymbolBehavior	  = 0x800;
    public static final int ovwUpdateSymbolSetInterest    = 0x1000;
    public static final int ovwUpdateSymbolClearInterest  = 0x2000;
    public static final int ovwUpdateSymbolPercentFull	  = 0x4000;
    public static final int ovwUpdateSymbolExecVisCue     = 0x8000;
    public static final int ovwUpdateSymbolDropAction     = 0x10000;
    public static final int ovwUpdateSymbolTextAnnotationText = 0x20000;
    public static final int ovwUpdateSymbolSecondaryStatus     = 0x40000;
    public static final int ovwUpdateSymbolFlashing      = 0x80000;

    /** Unique symbol ID. **/
    public int     symbol_id;
    /** Unique submap ID. **/
    public int     submap_id;
    /** The object the symbol represents. **/
    public OVwObjectInfo object;
    /** Symbol label. **/
    public String symbol_label;
    /** Refers to the symbol's Status
    **/
    public int     symbol_status;
    /** Contains the symbol status source 
    **/
    public int     status_source;
    /** Drawing plane. **/
    public int     plane;
    /** Flag determining whether or not the symbol is hidden **/
    public boolean hidden;
    /** symbol type **/
    public String   symbol_type;
    /** Possible values:
     *  <dl>  
     *   <dt> 
     *    <a href=#ovwIconSymbol><code>ovwIconSymbol</code></a>
     *   <dd> 
     *    A normal symbol
     *   <dt> 
     *    <a href=#ovwConnSymbol><code>ovwConnSymbol</code></a>
     *   <dd> 
     *    A connection symbol
     *  </dl>
     **/
    public int      symbol_variety;
    /** Possible values:
     *  <dl>  
     *   <dt> 
     *    <a href=#ovwSymbolExplodable><code>ovwSymbolExplodable</code></a>
     *   <dd> 
     *    Explodable.
     *   <dt> 
     *    <a href=#ovwSymbolExecutable><code>ovwSymbolExecutable</code></a>
     *   <dd> 
     *    Executable.
     *  </dl>
     **/
    public int      behavior;
    /**
     * Applications associated with the symbol.
     **/
    public StringVectorParm  apps;
    /** 
     * The exec application
     **/
    public String   exec_app;
    /** 
     * The exec action
     **/
    public String   exec_action;
	/**
	 * A list of the exec targets
	 **/
    public int[] exec_targets;
    /**
     * The position of the symbol, if applicable.
     **/
    public OVwSymbolPosition position;
    /** When the symbol is a connection symbol, this field specifies the 
     *  ID of one end of the connection.
     **/
    public int endpoint1_id;
    /** Same as above for the other end. **/
    public int endpoint2_id;
    /** True when the connection is a meta connection. **/
    public boolean is_meta_conn;
    /** The Drop Application **/
    public String drop_app_name;
    /** The Drop Action **/
    public String drop_action;
    /**
     * The symbol's executable visual cue
     **/
    public boolean exec_vis_cue;
    /**
     * The symbol's actual transparent state
     **/
    public boolean transparent;
    /**
     * The symbol's actual flashing state
     **/
    public boolean flashing;
    /**
     * The symbol's Secondary Status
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
     * Indicates the symbol alert type
     **/
    public String symbol_alert_type;
    /**
     * The application that created the alert
     **/
    public String symbol_alert_creating_app;
    /**
     * The registered application name to invoke upon this symbol
     **/
    public String symbol_alert_action_app;
    /**
     * The registered application action passed when invoking a registered application
     **/
    public String symbol_alert_action;
    /**
     * The symbol's alert text
     **/
    public String symbol_alert_text;
    /**
     * The alignment for symbol_alert_text
     **/
    public int symbol_alert_text_alignment;

    /**
     * Type code 23 identifies this parameter kind, distinct from OVwSymbolCreateInfo's 20.
     */
    int getKind()
    {
        return 23;
    }

    /**
     * Creates an empty instance of this class.
     **/
    public OVwSymbolInfo()
    {
        // object, position and apps are preallocated because write() writes them without null
        // checks. position is written for icon symbols. exec_targets stays null, so it is sent
        // with flag 0.
      object = new OVwObjectInfo();
      position = new OVwSymbolPosition();
      apps = new StringVectorParm();
    }


    /**
     * @param inChan channel to read the symbol information from
     **/
    OVwSymbolInfo(MsgChannel inChan)
    {
        // Fields are read in exactly the order write() writes them. A change on one side must be
        // made on the other.
        symbol_id = inChan.receiveInt();
        submap_id = inChan.receiveInt();
        object = new OVwObjectInfo(inChan);
        symbol_label = (new StringParm(inChan)).getValue();
        symbol_status = inChan.receiveInt();
        status_source = inChan.receiveInt();
        plane = inChan.receiveInt();
        // Any nonzero value reads as true, and write() writes 1 or 0.
        hidden = inChan.receiveInt() != 0;
        symbol_type = (new StringParm(inChan)).getValue();
        symbol_variety = inChan.receiveInt();
        behavior = inChan.receiveInt();
        apps = new StringVectorParm(inChan);
        // Unlike OVwSymbolCreateInfo, an icon position has no presence flag here. position must
        // therefore be non-null when an icon symbol is sent.
        if (symbol_variety == ovwIconSymbol)
            position = new OVwSymbolPosition(inChan);
        else if (symbol_variety == ovwConnSymbol)
          {
            endpoint1_id = inChan.receiveInt();
            endpoint2_id = inChan.receiveInt();
            is_meta_conn = inChan.receiveInt() != 0;
          }

		// Version 4 fields are exchanged only when both ends are at major version 4 or later, and
		// they precede the version 5 block.
		if ((inChan.myMajorVersion() >= 4) && (inChan.peerMajorVersion() >= 4))
        {
            exec_app = (new StringParm(inChan)).getValue();
            exec_action = (new StringParm(inChan)).getValue();
			// A nonzero flag means a target count and that many targets follow. With 0,
			// exec_targets is left as it was, null for a freshly read object.
			if ( inChan.receiveInt() != 0 )	// targets non-NULL
            {
                int count = inChan.receiveInt();
                exec_targets = receiveTargets(inChan, count);
            }
        }


		// Version 5 fields require both ends at major version 5 or later. Otherwise they keep
		// their defaults of false, 0 and null.
		if ((inChan.myMajorVersion() >= 5) && (inChan.peerMajorVersion() >= 5))
        {
            drop_app_name = (new StringParm(inChan)).getValue();
            drop_action = (new StringParm(inChan)).getValue();
            exec_vis_cue = inChan.receiveInt() != 0;
            transparent = inChan.receiveInt() != 0;
            flashing = inChan.receiveInt() != 0;
            secondary_status = inChan.receiveInt();
            percent_full = inChan.receiveInt();
            text_annotation = (new StringParm(inChan)).getValue();

            symbol_alert_type = (new StringParm(inChan)).getValue();
            symbol_alert_creating_app = (new StringParm(inChan)).getValue();
            symbol_alert_action_app = (new StringParm(inChan)).getValue();
            symbol_alert_action = (new StringParm(inChan)).getValue();
            symbol_alert_text = (new StringParm(inChan)).getValue();
            symbol_alert_text_alignment = inChan.receiveInt();
	    }
    }

    /**
     * Reads <code>count</code> exec targets from the channel, growing the
     * array as the values arrive.
     **/
    private static int[] receiveTargets(MsgChannel is, int count) {
        // The initial capacity is capped at 1024, so a large announced count does not allocate
        // everything up front. The array then doubles, never past count. For example, a count of
        // 3000 grows 1024, then 2048, then 3000. A negative count yields an empty array and no
        // reads.
        int[] targets = new int[Math.min(Math.max(count, 0), 1024)];
        for (int i = 0; i < count; i++) {
            if (i == targets.length)
                targets = Arrays.copyOf(targets,
                    (int) Math.min(count, 2L * targets.length));
            targets[i] = is.receiveInt();
        }
        return targets;
    }

    /**
     * The write order must mirror the reading constructor field for field.
     */
    void write(MsgChannel outChan)
    {
        outChan.sendInt(symbol_id);
        outChan.sendInt(submap_id);
        object.write(outChan);
        (new StringParm(symbol_label)).write(outChan);
        outChan.sendInt(symbol_status);
        outChan.sendInt(status_source);
        outChan.sendInt(plane);
        if (hidden)
            outChan.sendInt(1);
        else
            outChan.sendInt(0);
        (new StringParm(symbol_type)).write(outChan);
        outChan.sendInt(symbol_variety);
        outChan.sendInt(behavior);
        apps.write(outChan);

        if (symbol_variety == ovwIconSymbol)
          position.write(outChan);
        else if (symbol_variety == ovwConnSymbol)
          {
            outChan.sendInt(endpoint1_id);
            outChan.sendInt(endpoint2_id);
            if (is_meta_conn)
                outChan.sendInt(1);
            else
                outChan.sendInt(0);
          }

		if ((outChan.myMajorVersion() >= 4) && (outChan.peerMajorVersion() >= 4))
        {
            ( new StringParm(exec_app)).write(outChan);
            ( new StringParm(exec_action)).write(outChan);

			// Null is sent as flag 0, while an empty array is sent as flag 1 and length 0. The
			// receiver therefore gets back null or an empty array to match.
			if ( exec_targets != null )
            {
                outChan.sendInt(1); 	// targets non-NULL
                outChan.sendInt( exec_targets.length );
				for ( int i=0; i<exec_targets.length; i++ )
                    outChan.sendInt( exec_targets[i] );
            }
            else    // targets is NULL
            {
                outChan.sendInt(0);
            }
        }
        
        

		if ((outChan.myMajorVersion() >= 5) && (outChan.peerMajorVersion() >= 5))
        {
            ( new StringParm(drop_app_name)).write(outChan);
            ( new StringParm(drop_action)).write(outChan);
		    // Booleans travel as 1 or 0, matching the nonzero test on receipt.
            if (exec_vis_cue)
                outChan.sendInt(1);
            else
                outChan.sendInt(0);

            if (transparent)
                outChan.sendInt(1);
            else
                outChan.sendInt(0);

            if (flashing)
                outChan.sendInt(1);
            else
                outChan.sendInt(0);

            outChan.sendInt(secondary_status);
            outChan.sendInt(percent_full);

            (new StringParm(text_annotation)).write(outChan);

            ( new StringParm(symbol_alert_type)).write(outChan);
            ( new StringParm(symbol_alert_creating_app)).write(outChan);
            ( new StringParm(symbol_alert_action_app)).write(outChan);
            ( new StringParm(symbol_alert_action)).write(outChan);
            ( new StringParm(symbol_alert_text)).write(outChan);

            outChan.sendInt(symbol_alert_text_alignment);
        }
    }
}
