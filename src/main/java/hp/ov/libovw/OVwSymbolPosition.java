/*
 * Encodes where a symbol is placed and sends only the fields that its placement style uses. The
 * channel constructor and write both handle placement first and then branch on it the same way, so
 * the two switch statements must stay in step.
 */
package hp.ov.libovw;

public class OVwSymbolPosition extends OVParameter
{
    // enums - placement styles
    public static final int ovwNoPosition =  0;
    public static final int ovwCoordPosition=1;
    public static final int ovwSequencePosition=2;
    public static final int ovwStarCenterPosition =3;

    public int placement;
    public int x;
    public int y;
    public int width;
    public int height;
    public int pred_symbol;


    int getKind()
    {
        return 25;
    }

    public OVwSymbolPosition()
    {
    }

    OVwSymbolPosition(MsgChannel inChan)
    {
        placement = inChan.receiveInt();
        // Sequence placement carries only pred_symbol, while coordinate and star-center placement
        // carry x, y, width and height. ovwNoPosition, or any unknown value, carries nothing after
        // placement and leaves the other fields at 0.
        switch (placement)
        {
        case ovwSequencePosition:
            pred_symbol = inChan.receiveInt();
            break;
        case ovwCoordPosition:
        case ovwStarCenterPosition:
            x = inChan.receiveInt();
            y = inChan.receiveInt();
            width = inChan.receiveInt();
            height = inChan.receiveInt();
            break;
        }
    }

    void write(MsgChannel outChan)
    {
        outChan.sendInt(placement);
        switch (placement)
        {
        case ovwSequencePosition:
            outChan.sendInt(pred_symbol);
            break;
        case ovwCoordPosition:
        case ovwStarCenterPosition:
            outChan.sendInt(x);
            outChan.sendInt(y);
            outChan.sendInt(width);
            outChan.sendInt(height);
            break;
        }
    }
}
