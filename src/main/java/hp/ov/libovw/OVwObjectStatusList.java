package hp.ov.libovw;

/** A package class that represents a list of OVwObjectStatus.
 */
public class OVwObjectStatusList extends OVParameter
{
    /**
     * number of elements objects
     */
    public int count;

    /**
     * Array of object ids and statuses.
     */
    public OVwObjectStatus [] objects;

    /** The OVpa (Open View Parameter) type of this class
     */
     int getKind() { return 17; }


    /** Creates a new instance of OVwObjectStatusList.
     */
    public OVwObjectStatusList()
    {
    }


    OVwObjectStatusList(MsgChannel s)
    {
        count = s.receiveInt();
        objects = new OVwObjectStatus[count];
        for (int i=0;i<count;i++)
        {
            objects[i] = new OVwObjectStatus();
            objects[i].object_id = s.receiveInt();
            objects[i].status = s.receiveInt();
            objects[i].error = s.receiveInt();
        }

    }

    void write(MsgChannel s)
    {
        s.sendInt(count);
        for (int i=0;i<count;i++)
        {
            s.sendInt( objects[i].object_id);
            s.sendInt(objects[i].status);
            s.sendInt(objects[i].error);
        }
    }
}
