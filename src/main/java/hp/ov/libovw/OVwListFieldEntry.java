package hp.ov.libovw;

/** A package class that represents one entry of a list field value.  Only the
    value that matches the field type of the enclosing OVwFieldValue is valid.
 */
public class OVwListFieldEntry
{
    /** True if the entry is selected.
     */
    public boolean selected;

    /** The entry's value when the field type is ovwIntField.
     */
    public int int_val;

    /** The entry's value when the field type is ovwBooleanField.
     */
    public boolean bool_val;

    /** The entry's value when the field type is ovwStringField.
     */
    public String string_val;

    /** The entry's value when the field type is ovwEnumField.
     */
    public int enum_val;

    /** Creates a new instance of OVwListFieldEntry.
     */
    public OVwListFieldEntry()
    {
    }
}
