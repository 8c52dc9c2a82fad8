package hp.ov.libovw;

import java.awt.Color;

public class OVwSymbolInfo extends OVParameter
{
    // enums - plane
    public static final int ovwBackgroundPlane = 1;
    public static final int ovwAppPlane	    = 2;
    public static final int ovwUserPlane	    = 4;
    public static final int ovwAllPlanes	    = ((ovwBackgroundPlane) | (ovwAppPlane) | (ovwUserPlane));

    // enums - symbol type
    public static final int ovwIconSymbol  = 0x01;
    public static final int ovwConnSymbol  = 0x02;

    // enums - behavior
    public static final int ovwSymbolExplodable  = 0x01;
    public static final int ovwSymbolExecutable  = 0x02;

    // enums - status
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

    public static final int ovwNoStatus 	    = 0;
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
    public static final int ovwUpStatus        = 2;
    public static final int ovwMarginalStatus  = 3;
    public static final int ovwDownStatus      = 4;
    public static final int ovwUnmonitoredStatus= 5;

    // enums - update
    public static final int ovwUpdateSymbolNone		  = 0x00;
    public static final int ovwUpdateSymbolNoLabelDisplay = 0x01;
    public static final int ovwUpdateSymbolCapabilityMerge= 0x02;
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

    public int     symbol_id;
    public int     submap_id;
    public OVwObjectInfo object;
    public String symbol_label;
    public int     symbol_status;
    public int     status_source;
    public int     plane;
    public boolean hidden;
    public String   symbol_type;
    public int      symbol_variety;
    public int      behavior;
    public StringVectorParm  apps;
    public String   exec_app;
    public String   exec_action;
    public int[] exec_targets;
    public OVwSymbolPosition position;
    public int endpoint1_id;
    public int endpoint2_id;
    public boolean is_meta_conn;
    public String drop_app_name;
    public String drop_action;
    public boolean exec_vis_cue;
    public boolean transparent;
    public boolean flashing;
    public int secondary_status;
    public int percent_full;
    public String text_annotation;
    public String symbol_alert_type;
    public String symbol_alert_creating_app;
    public String symbol_alert_action_app;
    public String symbol_alert_action;
    public String symbol_alert_text;
    public int symbol_alert_text_alignment;

    int getKind()
    {
        return 23;
    }

    public OVwSymbolInfo()
    {
      object = new OVwObjectInfo();
      position = new OVwSymbolPosition();
      apps = new StringVectorParm();
    }


    OVwSymbolInfo(MsgChannel inChan)
    {
        symbol_id = inChan.receiveInt();
        submap_id = inChan.receiveInt();
        object = new OVwObjectInfo(inChan);
        symbol_label = (new StringParm(inChan)).getValue();
        symbol_status = inChan.receiveInt();
        status_source = inChan.receiveInt();
        plane = inChan.receiveInt();
        hidden = inChan.receiveInt() != 0;
        symbol_type = (new StringParm(inChan)).getValue();
        symbol_variety = inChan.receiveInt();
        behavior = inChan.receiveInt();
        apps = new StringVectorParm(inChan);

        if (symbol_variety == ovwIconSymbol)
            position = new OVwSymbolPosition(inChan);
        else if (symbol_variety == ovwConnSymbol)
          {
            endpoint1_id = inChan.receiveInt();
            endpoint2_id = inChan.receiveInt();
            is_meta_conn = inChan.receiveInt() != 0;
          }

		if ((inChan.getTimeout() >= 4) && (inChan.getSendOffset() >= 4))
        {
            exec_app = (new StringParm(inChan)).getValue();
            exec_action = (new StringParm(inChan)).getValue();
			if ( inChan.receiveInt() != 0 )	// targets non-NULL
            {
                int count = inChan.receiveInt();
                exec_targets = new int [count];
				for ( int i = 0; i < count; i++ )
                    exec_targets[i] = inChan.receiveInt();
            }
        }


		if ((inChan.getTimeout() >= 5) && (inChan.getSendOffset() >= 5))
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

		if ((outChan.getTimeout() >= 4) && (outChan.getSendOffset() >= 4))
        {
            ( new StringParm(exec_app)).write(outChan);
            ( new StringParm(exec_action)).write(outChan);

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
        
        

		if ((outChan.getTimeout() >= 5) && (outChan.getSendOffset() >= 5))
        {
            ( new StringParm(drop_app_name)).write(outChan);
            ( new StringParm(drop_action)).write(outChan);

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
