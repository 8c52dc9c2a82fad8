package hp.ov.libovw;

/** A package class that represents an object id, the status to set on it and
    the result of setting it.  Used in an OVwObjectStatusList.
 */
public class OVwObjectStatus
{
    /** A numeric ID used to identify the object.
     */
    public int object_id;

    /** The object's status.  This is one of the OVwSymbolInfo status constants.
     */
    public int status;

    /** If not 0, the error that occurred while setting the status.
     */
    public int error;

    /** Creates a new instance of OVwObjectStatus.
     */
    public OVwObjectStatus()
    {
    }
}
