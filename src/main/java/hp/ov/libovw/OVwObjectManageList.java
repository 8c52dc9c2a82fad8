package hp.ov.libovw;

/** A package class that represents a collection of OVwObjectManageInfo items
    and the result of an ovwManage or ovwUnmanage operation.
 */
public class OVwObjectManageList extends OVParameter
{
    /** Create a new instance of OVwObjectManageList */
    public OVwObjectManageList()
    {
    }

    /** Get the kind of this OVParameter */
    int getKind() { return 45; }

    /** The number of object information structures in objects.
    */
    public int count;

    /** An array containing object information structures.
        The length of the array is `count'.
    */
    public OVwObjectManageInfo objects[];

    OVwObjectManageList(MsgChannel s)
    {
        count = s.receiveInt();
        objects = new OVwObjectManageInfo[count];
        for (int i=0;i<count;i++)
            objects[i] = new OVwObjectManageInfo(s);
    }

    void write(MsgChannel s)
    {
        s.sendInt(count);
        for (int i=0;i<count;i++)
            objects[i].write(s);
    }
}
