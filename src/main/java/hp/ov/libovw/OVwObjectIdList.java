package hp.ov.libovw;

/** A package class that represents a list of object ids.  This
   class is used by OVw library routines.
 */
public class OVwObjectIdList extends OVParameter
{
    /** The number of object ids in object_ids.
     */
    public int count;

    /** An array with length "count" of object ids.
     */
    public int object_ids[];

    /** The OVpa (Open View Parameter) type of this class
     */
     int getKind() { return 13; }

    /** Creates a new instance of OVwObjectIdList.
     */
    public OVwObjectIdList()
    {
    }

    OVwObjectIdList(MsgChannel s)
    {
        count = s.receiveInt();
        object_ids = new int[count];
        for (int i=0;i<count;i++)
            object_ids[i] = s.receiveInt();
    }

    void write(MsgChannel s)
    {
        s.sendInt(count);
        for (int i=0;i<count;i++)
            s.sendInt(object_ids[i]);
    }

}
