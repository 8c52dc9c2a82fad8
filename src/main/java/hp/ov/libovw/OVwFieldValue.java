package hp.ov.libovw;

/** A package class that represents information about a field value.
 */
public class OVwFieldValue extends OVParameter
{
    /** Field data type for fields whose value is a 32-bit integer.
     */
    public final static int ovwIntField = 1;

    /** Field data type for fields whose value is a boolean.
     */
    public final static int ovwBooleanField = 2;

    /** Field data type for fields whose value is a string.
     */
    public final static int ovwStringField = 3;

    /** Field data type for fields whose value is an enumerated integer.
     */
    public final static int ovwEnumField = 4;

    /** The field type of the field.  This is one of the OVwFieldTypes
        constants (e.g., ovwIntField).
     */
    public int field_type;

    /** If true, the field contains a list of values of the specified
        field type.
     */
    public boolean is_list;

    /** Value to set the field to, or information about current field value.
        This is only valid if is_list = false and field_type = ovwIntField.
    */
    public int int_val;

    /** Value to set the field to, or information about current field value.
        This is only valid if is_list = false and field_type = ovwBooleanField.
    */
    public boolean bool_val;

    /** Value to set the field to, or information about current field value.
        This is only valid if is_list = false and field_type = ovwStringField.
    */
    public String string_val;

    /** Value to set the field to, or information about current field value.
        This is only valid if is_list = false and field_type = ovwEnumField.
     */
    public int enum_val;

    /** Value to set the field to, or information about current field value.
        This is only valid if is_list = true.
     */
    public OVwListFieldValue list_val;

    /** A flag that tells whether the value has been set or not.
        If true, the field value was explicitly set to the current value.
        If false, the field value is set to its default value.
    */
    public boolean modified;

    /** The OVpa (Open View Parameter) type of this class
     */
     int getKind() { return 10; }

    /** Creates a new instance of OVwFieldValue.
     */
    public OVwFieldValue()
    {
        list_val = new OVwListFieldValue();
    }

    OVwFieldValue(MsgChannel s)
    {
        field_type = s.receiveInt();
        is_list = s.receiveInt() != 0;
        modified = s.receiveInt() != 0;
        if (is_list)
        {

                  // Clear out state since "list_val" is an "out" parameter
                  // from the application standpoint.

            list_val = new OVwListFieldValue();
            list_val.count = s.receiveInt();
            if (list_val.count == 0)
                list_val.list = null;
            else
            {
                list_val.list = new OVwListFieldEntry[list_val.count];
                for (int i=0; i<list_val.count; i++)
                {
                    list_val.list[i] = new OVwListFieldEntry();
                    OVwListFieldEntry le = list_val.list[i];
                    le.selected = s.receiveInt() != 0;

                    switch(field_type)
                    {
                        case OVwFieldValue.ovwIntField:
                                le.int_val = s.receiveInt();
                                break;
                        case OVwFieldValue.ovwBooleanField:
                                le.bool_val = s.receiveInt() != 0;
                                break;
                        case OVwFieldValue.ovwEnumField:
                                le.enum_val = s.receiveInt();
                                break;
                        case OVwFieldValue.ovwStringField:
                                le.string_val =
                                    (new StringParm(s)).getValue();
                                break;

                    } // end switch
                } // end for
            } // end else
        } // end if (is_list = true)

        else
        {
            switch(field_type)
            {
                case OVwFieldValue.ovwIntField:
                        int_val = s.receiveInt();
                        break;
                case OVwFieldValue.ovwBooleanField:
                        bool_val = s.receiveInt() != 0;
                        break;
                case OVwFieldValue.ovwEnumField:
                        enum_val = s.receiveInt();
                        break;
                case OVwFieldValue.ovwStringField:
                        string_val = (new StringParm(s)).getValue();
                        break;

            } // end switch
        }
    }

    void write(MsgChannel s)
    {
        s.sendInt(field_type);
        if (is_list)
            s.sendInt(1);
        else
            s.sendInt(0);
        if (modified)
            s.sendInt(1);
        else
            s.sendInt(0);

        if (is_list)
        {
            s.sendInt(list_val.count);
            OVwListFieldEntry le;
            for (int i=0; i<list_val.count; i++)
            {
                le = list_val.list[i];
                if (le.selected)
                    s.sendInt(1);
                else
                    s.sendInt(0);

                switch(field_type)
                {
                    case OVwFieldValue.ovwIntField:
                            s.sendInt(le.int_val);
                            break;
                    case OVwFieldValue.ovwBooleanField:
                            if (le.bool_val)
                                s.sendInt(1);
                            else
                                s.sendInt(0);
                            break;
                    case OVwFieldValue.ovwEnumField:
                            s.sendInt(le.enum_val);
                            break;
                    case OVwFieldValue.ovwStringField:
                            (new StringParm(le.string_val)).write(s);
                            break;

                } // end switch
            } // end for
        } // end if (is_list = true)

        else
        {
            switch(field_type)
            {
                case OVwFieldValue.ovwIntField:
                        s.sendInt(int_val);
                        break;
                case OVwFieldValue.ovwBooleanField:
                        if (bool_val)
                            s.sendInt(1);
                        else
                            s.sendInt(0);
                        break;
                case OVwFieldValue.ovwEnumField:
                        s.sendInt(enum_val);
                        break;
                case OVwFieldValue.ovwStringField:
                        (new StringParm(string_val)).write(s);
                        break;

            }
        }
    }

}
