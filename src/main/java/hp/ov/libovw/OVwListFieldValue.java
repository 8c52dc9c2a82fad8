package hp.ov.libovw;

/** A package class that represents the value of a list field: the entries
    of a field value whose is_list is true.
 */
public class OVwListFieldValue
{
    /** The number of entries in list.
     */
    public int count;

    /** An array with length "count" of list entries, or null when count is 0.
     */
    public OVwListFieldEntry list[];

    /** Creates a new, empty instance of OVwListFieldValue.
     */
    public OVwListFieldValue()
    {
    }
}
