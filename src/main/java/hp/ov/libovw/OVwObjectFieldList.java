package hp.ov.libovw;

/** A package class that represents a list of object field bindings.
 * Used by OVw library routines.
 */
public class OVwObjectFieldList extends OVParameter
{
    /** The number of object field bindings in objects.
    */
    public int count;

    /** An array with length 'count' of object field bindings.
     */
    public OVwObjectField objects[];

    /** The OVpa (Open View Parameter) type of this class
     */
     int getKind() { return 12; }


    /** Creates a new instance of OVwObjectFieldList.
     */
    public OVwObjectFieldList()
    {
    }

    OVwObjectFieldList(MsgChannel s)
    {
        count = s.receiveInt();
        objects = new OVwObjectField[count];
        for (int i=0;i<count;i++)
            objects[i] = new OVwObjectField(s);

    }

    void write(MsgChannel s)
    {
        s.sendInt(count);
        for (int i=0;i<count;i++)
            objects[i].write(s);
    }
}
