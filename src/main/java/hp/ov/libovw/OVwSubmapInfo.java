/*
 * Describes one submap and serializes it field by field over a MsgChannel, with the channel
 * constructor reading exactly the sequence that write sends. Strings travel as StringParm and
 * booleans as the ints 1 or 0. The trailing drop, window and overlay fields are exchanged only
 * when both ends report major version 6 or later. Reader and writer must apply that test the same
 * way, or every later value on the stream shifts.
 */
package hp.ov.libovw;

public class OVwSubmapInfo extends OVParameter
{
    // enums - layout styles
    public static final int ovwNoLayout				  = 0;
    public static final int ovwPointToPointLayout	  = 1;
    public static final int ovwRowColumnLayout		  = 2;
    public static final int ovwBusLayout			  = 3;
    public static final int ovwStarLayout			  = 4;
    public static final int ovwRingLayout			  = 5;

    // enums - update
    public static final int ovwUpdateSubmapNone			  = 0x00;
    public static final int ovwUpdateSubmapName			  = 0x01;
    public static final int ovwUpdateSubmapType 		  = 0x02;
    public static final int ovwUpdateSubmapAutoLayout	  = 0x04;
    public static final int ovwUpdateSubmapBgGraphic	  = 0x08;
    public static final int ovwUpdateSubmapAddContext	  = 0x10;
    public static final int ovwUpdateSubmapRemoveContext = 0x20;
    public static final int ovwUpdateSubmapFlags		  = 0x40;
    public static final int ovwUpdateSubmapDropAction    = 0x80;
    public static final int ovwUpdateSubmapWindowWidth   = 0x100;
    public static final int ovwUpdateSubmapWindowHeight  = 0x200;
    public static final int ovwUpdateSubmapWindowX       = 0x400;
    public static final int ovwUpdateSubmapWindowY       = 0x800;
    public static final int ovwUpdateSubmapOverlay	     = 0x1000;

    // enums - stateflags
    public static final int ovwTransientSubmap  = 0x100;
    public static final int ovwMetaConnSubmap   = 0x3;
    public static final int ovwSharedSubmap	    = 0x1;
    public static final int ovwExclusiveSubmap	= 0x2;


    public int     submap_id;
    public String submap_name;
    public int     submap_policy;
    public String app_name;
    public int     submap_type;
    public int     parent_object_id;
    public int     layout_style;
    public boolean layout_on;
    public String   bg_graphics;
    public StringVectorParm  submap_context;
    public int     submap_flags;

    public String   drop_app_name;
    public String   drop_action;
    public int     submap_window_width;
    public int     submap_window_height;
    public int      submap_window_x;
    public int     submap_window_y;
    public boolean submap_overlay;

    int getKind()
    {
        return 18;
    }

    public OVwSubmapInfo()
    {
    }

    OVwSubmapInfo(MsgChannel inChan)
    {
        submap_id = inChan.receiveInt();
        submap_name = new StringParm(inChan).getValue();
        submap_policy = inChan.receiveInt();
        app_name = new StringParm(inChan).getValue();
        submap_type = inChan.receiveInt();
        parent_object_id = inChan.receiveInt();
        layout_style = inChan.receiveInt();
        // Only the exact value 1 means true; 0 or any other int leaves layout_on false.
        if (inChan.receiveInt() == 1)
            layout_on = true;
        else
            layout_on = false;
        bg_graphics = new StringParm(inChan).getValue();
        // The context stays wrapped as a StringVectorParm, unlike the single strings above, which
        // are unwrapped to String.
        submap_context = new StringVectorParm(inChan);
        submap_flags = inChan.receiveInt();

		// Both the local and the peer major version must be at least 6; if either is lower, these
		// fields are not read and keep their defaults of null, 0 and false.
		if ((inChan.myMajorVersion() >= 6 ) && (inChan.peerMajorVersion() >= 6 ))
        {
            drop_app_name = new StringParm(inChan).getValue();
            drop_action = new StringParm(inChan).getValue();
            submap_window_width = inChan.receiveInt();
            submap_window_height = inChan.receiveInt();
            submap_window_x = inChan.receiveInt();
            submap_window_y = inChan.receiveInt();
            if (inChan.receiveInt() == 1)
                submap_overlay = true;
            else
                submap_overlay = false;
        }
    }

    void write(MsgChannel outChan)
    {
        outChan.sendInt(submap_id);
        (new StringParm(submap_name)).write(outChan);
        outChan.sendInt(submap_policy);
        (new StringParm(app_name)).write(outChan);
        outChan.sendInt(submap_type);
        outChan.sendInt(parent_object_id);
        outChan.sendInt(layout_style);
        if (layout_on)
            outChan.sendInt(1);
        else
            outChan.sendInt(0);
        (new StringParm(bg_graphics)).write(outChan);
        // A null context is sent as an empty StringVectorParm, so the reader still finds a vector
        // at this point in the stream.
        if (submap_context == null)
            (new StringVectorParm()).write(outChan);
        else
            submap_context.write(outChan);
        outChan.sendInt(submap_flags);

		// This must match the test in the channel constructor, or the reader and writer fall out
		// of step.
		if ((outChan.myMajorVersion() >= 6) && (outChan.peerMajorVersion() >= 6))
        {
            (new StringParm(drop_app_name)).write(outChan);
            (new StringParm(drop_action)).write(outChan);
            outChan.sendInt(submap_window_width);
            outChan.sendInt(submap_window_height);
            outChan.sendInt(submap_window_x);
            outChan.sendInt(submap_window_y);
            if (submap_overlay)
                outChan.sendInt(1);
            else
                outChan.sendInt(0);
        }
    }
}
