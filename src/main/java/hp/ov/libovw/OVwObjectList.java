package hp.ov.libovw;

/** A package class that represents a list of object information structures.
    Used by OVw library routines.
 */
public class OVwObjectList extends OVParameter
{
    /** The number of object information structures in objects.
    */
    public int count;

    /** An array with length "count" containing object information structures.
     */
    public OVwObjectInfo objects[];

    /** The OVpa (Open View Parameter) type of this class
     */
     int getKind() { return 15; }

    /** Creates a new instance of OVwObjectList.
     */
    public OVwObjectList()
    {
    }

    OVwObjectList(MsgChannel s)
    {
        count = s.receiveInt();
        objects = new OVwObjectInfo[count];
        for (int i=0;i<count;i++)
            objects[i] = new OVwObjectInfo(s);
    }

    void write(MsgChannel s)
    {
        s.sendInt(count);
        for (int i=0;i<count;i++)
            objects[i].write(s);
    }

}
