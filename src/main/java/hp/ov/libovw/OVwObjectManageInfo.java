package hp.ov.libovw;

/** A package class that represents an OVwObjectId and the result of an
    ovwManage or ovwUnmanage operation on a object.
 */
public class OVwObjectManageInfo extends OVParameter
{
    /** Creates a new instance of OVwObjectManageInfo.
     */
    public OVwObjectManageInfo()
    {
    }

    int getKind() { return 44; }


    /** A numeric ID used to identify the object.
    */
    public int object_id;


    /** The status of the operation on the object.
    */
    public int error;

    OVwObjectManageInfo(MsgChannel s)
    {
        object_id = s.receiveInt();
        error = s.receiveInt();
    }

    void write(MsgChannel s)
    {
        s.sendInt(object_id);
        s.sendInt(error);
    }
}
