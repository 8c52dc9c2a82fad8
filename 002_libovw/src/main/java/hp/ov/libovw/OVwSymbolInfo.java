package hp.ov.libovw;

import java.awt.Color;
import java.util.Arrays;

/**
 * Contains symbol information.
 **/
public class OVwSymbolInfo extends OVParameter
{
    /** Unique symbol ID. **/
    public int symbol_id;
    /** Unique submap ID. **/
    public int submap_id;
    /**
     * Applications associated with the symbol.
     **/
    public StringVectorParm apps;
    /** 
     * The exec application
     **/
    public String exec_app;
    /** 
     * The exec action
     **/
    public String exec_action;
	/**
	 * A list of the exec targets
	 **/
	public int[] exec_targets;

    /** The object the symbol represents. **/
    public OVwObjectInfo object;
    /** Symbol label. **/
    public String symbol_label;
    /** Refers to the symbol's Status
    **/
    public int symbol_status;
    /** Contains the symbol status source 
    **/
    public int status_source;
    /** Drawing plane. **/
    public int plane;
    /** symbol type **/
    public String symbol_type;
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
    public int symbol_variety;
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
    public int behavior;
    /** When the symbol is a connection symbol, this field specifies the 
     *  ID of one end of the connection.
     **/
    public int endpoint1_id;
    /** Same as above for the other end. **/
    public int endpoint2_id;
    /** True when the connection is a meta connection. **/
    public boolean is_meta_conn;
    /** Flag determining whether or not the symbol is hidden **/
    public boolean hidden;
    /**
     * The position of the symbol, if applicable.
     **/
    public OVwSymbolPosition position;

    /** Indicates that the symbol is explodable. **/
    public final static int ovwSymbolExplodable = 0x01;
    /** Indicates that the symbol is executable. **/
    public final static int ovwSymbolExecutable = 0x02;

    /** Bit 1 set. Indicates that this symbol is on the background plane of
     *  this submap.
     **/
    public static final int ovwBackgroundPlane	= 0x1;
    /** Bit 2 set. Indicates that this symbol is on the application-specific 
     *  plane.
     **/
    public static final int ovwAppPlane		= 0x2;
    /** Bit 3 set. Indicates that this symbol is on the user-specific plane. 
     **/
    public static final int ovwUserPlane		= 0x4;
    /** <code>ovwBackgroundPlane</code> | <code>ovwAppPlane</code> | 
     *  <code>ovwUserPlane</code>.
     **/
    public static final int ovwAllPlanes     = 0x7;

    /** 
     * Possible values:
     * <dl>
     * <dt><a href=#ovwIconSymbol><code>ovwIconSymbol</code></a>
	 * <dd> A normal symbol
	 * <dt><a href=#ovwConnSymbol><code>ovwConnSymbol</code></a>
	 * <dd> A connection symbol
     * </dl>
     **/
    public static final int ovwIconSymbol	= 1;

    /** @see OVwSymbolInfo#ovwIconSymbol **/
    public static final int ovwConnSymbol	= 2;

    /** a string array that defines what each status index means.**/
    public static final String[] statusTable =
    {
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
        MsgHandler.getString("11", "Disabled")
    };

    /** a Color array that defines what color each status index means.**/
    public static final Color[] statusColor =
    {
        Color.black,
        Color.blue,
        Color.green,
        Color.yellow,
        Color.red,
        Color.white,
        Color.cyan,
        Color.orange,
        Color.black,
        Color.black,
        Color.black
    };

    /** No status value. @see OVwSymbolInfo#symbol_status **/
    public final static int ovwNoStatus = 0;
    /**
     * Status values index statusTable and statusColor. For example, ovwCriticalStatus is 4, which
     * maps to "Critical" and Color.red. A new status needs an entry at the same index in both
     * arrays.
     */
    public final static int ovwUnknownStatus = 1;
    public final static int ovwNormalStatus = 2;
    public final static int ovwMinorStatus = 3;
    public final static int ovwCriticalStatus = 4;
    public final static int ovwUnmanagedStatus = 5;
    public final static int ovwWarningStatus = 6;
    public final static int ovwMajorStatus = 7;
    public final static int ovwRestrictedStatus = 8;
    public final static int ovwTestingStatus = 9;
    public final static int ovwDisabledStatus = 10;

    /**
     * These are aliases sharing the same numbers, so ovwUpStatus and ovwNormalStatus are both 2
     * and cannot be told apart.
     */
    public final static int ovwUpStatus = ovwNormalStatus;
    public final static int ovwMarginalStatus = ovwMinorStatus;
    public final static int ovwDownStatus = ovwCriticalStatus;
    public final static int ovwUnmonitoredStatus = ovwUnmanagedStatus;

    /** No update value. **/
    public final static int ovwUpdateSymbolNone = 0x0;
    /**
     * The option flags use the low bits and the update flags start at 0x10. Options and updates
     * can therefore be ORed together without overlap.
     */
    public final static int ovwUpdateSymbolNoLabelDisplay = 0x1;
    public final static int ovwUpdateSymbolCapabilityMerge = 0x2;

    /**
     * Each update flag is a single distinct bit, so several updates combine with OR. For example,
     * label plus status is 0x30.
     */
    public final static int ovwUpdateSymbolLabel = 0x10;
    public final static int ovwUpdateSymbolStatus = 0x20;
    public final static int ovwUpdateSymbolStatusSource = 0x40;
    public final static int ovwUpdateSymbolTransparency = 0x80;
    public final static int ovwUpdateSymbolHidden = 0x100;
    public final static int ovwUpdateSymbolType = 0x200;
    public final static int ovwUpdateSymbolPosition = 0x400;
    public final static int ovwUpdateSymbolBehavior = 0x800;
    public final static int ovwUpdateSymbolSetInterest = 0x1000;
    public final static int ovwUpdateSymbolClearInterest = 0x2000;
    public final static int ovwUpdateSymbolPercentFull = 0x4000; 
    public final static int ovwUpdateSymbolExecVisCue = 0x8000;
    public final static int ovwUpdateSymbolDropAction = 0x10000;
    public final static int ovwUpdateSymbolTextAnnotationText = 0x20000; 
    public final static int ovwUpdateSymbolSecondaryStatus = 0x40000;
    public final static int ovwUpdateSymbolFlashing = 0x80000;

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
    int getTypeCode() { return 23; }

    /**
     * Creates an empty instance of this class.
     **/
    public OVwSymbolInfo() {
        // object, position and apps are preallocated because send() writes them without null
        // checks. position is written for icon symbols. exec_targets stays null, so it is sent
        // with flag 0.
        object = new OVwObjectInfo();
        position = new OVwSymbolPosition();
        apps = new StringVectorParm();
    }

    /**
     * @param is channel to read the symbol information from
     **/
    OVwSymbolInfo(MsgChannel is) {
        // Fields are read in exactly the order send() writes them. A change on one side must be
        // made on the other.
        symbol_id		= is.receive();
        submap_id		= is.receive();
        object			= new OVwObjectInfo(is);
        symbol_label	= (new StringParm(is)).getValue();
        symbol_status	= is.receive();
        status_source	= is.receive();
        plane			= is.receive();
        // Any nonzero value reads as true, and send() writes 1 or 0.
        hidden			= is.receive() != 0;
        symbol_type		= (new StringParm(is)).getValue();
        symbol_variety  = is.receive();
        behavior 		= is.receive();
		apps = new StringVectorParm(is);
        // Unlike OVwSymbolCreateInfo, an icon position has no presence flag here. position must
        // therefore be non-null when an icon symbol is sent.
        if (symbol_variety == ovwIconSymbol)
           position = new OVwSymbolPosition(is);
        else if (symbol_variety == ovwConnSymbol) {
           endpoint1_id	= is.receive();
           endpoint2_id	= is.receive();
           is_meta_conn	= is.receive() != 0;
        }
           
		// Version 4 fields are exchanged only when both ends are at major version 4 or later, and
		// they precede the version 5 block.
		if ((is.myMajorVersion() >= 4) && (is.peerMajorVersion() >= 4)) {
		    exec_app	= (new StringParm(is)).getValue();
		    exec_action	= (new StringParm(is)).getValue();
		    // A nonzero flag means a target count and that many targets follow. With 0,
		    // exec_targets is left as it was, null for a freshly read object.
		    if(is.receive() != 0) {
				int num_targets = is.receive();
				exec_targets = receiveTargets(is, num_targets);
			   }
		}
		// Version 5 fields require both ends at major version 5 or later. Otherwise they keep
		// their defaults of false, 0 and null.
		if ((is.myMajorVersion() >= 5) && (is.peerMajorVersion() >= 5)) {
		    drop_app_name = (new StringParm(is)).getValue();
		    drop_action = (new StringParm(is)).getValue();
		    exec_vis_cue = (is.receive() != 0);
		    transparent = (is.receive() != 0);
		    flashing = (is.receive() != 0);
		    secondary_status = is.receive();
		    percent_full = is.receive();
            text_annotation = (new StringParm(is)).getValue();
            symbol_alert_type = (new StringParm(is)).getValue();
            symbol_alert_creating_app = (new StringParm(is)).getValue();
            symbol_alert_action_app = (new StringParm(is)).getValue();
            symbol_alert_action = (new StringParm(is)).getValue();
            symbol_alert_text = (new StringParm(is)).getValue();
            symbol_alert_text_alignment = is.receive();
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
                    (int) Math.min((long) count, 2L * targets.length));
            targets[i] = is.receive();
        }
        return targets;
    }

    /**
     * The write order must mirror the reading constructor field for field.
     */
    void send(MsgChannel os) {
        os.send(symbol_id);
        os.send(submap_id);
        object.send(os);
        (new StringParm(symbol_label)).send(os);
        os.send(symbol_status);
        os.send(status_source);
        os.send(plane);
        if(hidden)
           os.send(1);
        else
           os.send(0);
        (new StringParm(symbol_type)).send(os);
        os.send(symbol_variety);
        os.send(behavior);
		apps.send(os);
        if (symbol_variety == ovwIconSymbol)
           position.send(os);
        else if (symbol_variety == ovwConnSymbol) {
           os.send(endpoint1_id);
           os.send(endpoint2_id);
           if (is_meta_conn)
              os.send(1);
           else
              os.send(0);
		}
           
		if ((os.myMajorVersion() >= 4) && (os.peerMajorVersion() >= 4)) {
		    (new StringParm(exec_app)).send(os);
		    (new StringParm(exec_action)).send(os);
			// Null is sent as flag 0, while an empty array is sent as flag 1 and length 0. The
			// receiver therefore gets back null or an empty array to match.
			if(exec_targets != null) {
			    os.send(1);
			    os.send(exec_targets.length);
			    for(int i = 0; i < exec_targets.length; i++) {
				os.send(exec_targets[i]);
			    }
			}
			else {
			    os.send(0);
			}
		}
		if ((os.myMajorVersion() >= 5) && (os.peerMajorVersion() >= 5)) {
		    (new StringParm(drop_app_name)).send(os);
		    (new StringParm(drop_action)).send(os);
		    // Booleans travel as 1 or 0, matching the nonzero test on receipt.
		    if (exec_vis_cue)
		       os.send(1);
		   	else
		       os.send(0);

		    if (transparent)
		       os.send(1);
		   	else
		       os.send(0);

		    if (flashing)
		       os.send(1);
		   	else
		       os.send(0);

		    os.send(secondary_status);
		    os.send(percent_full);
            (new StringParm(text_annotation)).send(os);
            (new StringParm(symbol_alert_type)).send(os);
            (new StringParm(symbol_alert_creating_app)).send(os);
            (new StringParm(symbol_alert_action_app)).send(os);
            (new StringParm(symbol_alert_action)).send(os);
            (new StringParm(symbol_alert_text)).send(os);
            os.send(symbol_alert_text_alignment);
		}
    }
}
