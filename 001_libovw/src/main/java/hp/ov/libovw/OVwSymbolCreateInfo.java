package hp.ov.libovw;

public class OVwSymbolCreateInfo extends OVParameter
{
    // enums - symbol type
    public static final int ovwIconSymbol  = 0x01;
    public static final int ovwConnSymbol  = 0x02;

    // enums - style
    public static final int ovwSubmapIdValue			= 0x01;
    public static final int ovwSubmapParentIdValue    = 0x02;
    public static final int ovwObjectIdValue		  = 0x01;
    public static final int ovwObjectNameValue		  = 0x02;

    public int     submap_name_style;
    public int     object_name_style;
    public int     symbol_variety;
    public String label;
    public int     status;
    public int     status_source;
    public String   symbol_type;
    public int      flags;
    public String   object_comments;
    public int      error;
    public int      symbol_id;

    public int id;
    public int object_id;
    public OVwFieldBinding  object_name;
    public OVwSymbolPosition position;
    public int endpoint1_name_style;
    public int endpoint2_name_style;
    public int endpoint1;
    public int endpoint2;

    public int secondary_status;
    public int percent_full;
    public String text_annotation;

    int getKind()
    {
        return 20;
    }

    public OVwSymbolCreateInfo()
    {
      object_name = new OVwFieldBinding();
      position = new OVwSymbolPosition();
    }


    OVwSymbolCreateInfo(MsgChannel inChan)
    {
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

        if (object_name_style == ovwObjectIdValue)
           object_id = inChan.receiveInt();
        else
           object_name = new OVwFieldBinding(inChan);

        if (symbol_variety == ovwIconSymbol)
           {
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

		if ((inChan.getTimeout() >= 5) && (inChan.getSendOffset() >= 5))
        {
            secondary_status = inChan.receiveInt();
            percent_full = inChan.receiveInt();
            text_annotation = (new StringParm(inChan)).getValue();
        }

    }

    void write(MsgChannel outChan)
    {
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
        if (submap_name_style == ovwSubmapIdValue ||
            submap_name_style == ovwSubmapParentIdValue)
          outChan.sendInt(id);
        if (object_name_style == ovwObjectIdValue)
           outChan.sendInt(object_id);
        else
           object_name.write(outChan);
        if (symbol_variety == ovwIconSymbol)
           {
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

		if ((outChan.getTimeout() >= 5) && (outChan.getSendOffset() >= 5))
        {
            outChan.sendInt(secondary_status);
            outChan.sendInt(percent_full);
            (new StringParm(text_annotation)).write(outChan);
        }

    }
}
