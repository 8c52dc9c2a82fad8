package hp.ov.libovw;

/**
 *	LibOvwException carries an OVw error code. The error can be
 *  identified with the getError() method.
 */

public class LibOvwException extends RuntimeException
{
	/** The OVw operation was successful */
    public static final int SUCCESS = 0;

	/** Application not found */
    public static final int APP_NOT_FOUND = 1;

	/** OVw already initialized */
    public static final int ALREADY_INITIALIZED = 2;

	/** Out of memory */
    public static final int OUT_OF_MEMORY = 3;

	/** Cannot connect to OVw */
    public static final int CONNECT_ERROR = 4;

	/** OVw API not initialized */
    public static final int NOT_INITIALIZED = 5;

	/** Connection to OVw was lost */
    public static final int CONNECTION_LOST = 6;

	/** API/OVw version mismatch */
	public static final int WRONG_VERSION = 7;

	/** Error in background graphics file */
    public static final int BG_FILE_ERROR = 8;

	/** Bad format in background graphics file */
    public static final int BG_BAD_FORMAT = 9;

	/** Illegal event */
    public static final int ILLEGAL_EVENT = 10;

	/** Name not found */
    public static final int NAME_NOT_FOUND = 11;

	/** Index out of range */
    public static final int INDEX_OUT_OF_RANGE = 12;

	/** Database version already exists */
    public static final int VERSION_ALREADY_EXISTS = 13;

	/** Database version not found */
    public static final int DB_VERSION_NOT_FOUND = 14;

	/** Ovw not running */
	public static final int OVW_NOT_RUNNING = 15;

	/** Callback not found */
	public static final int CALLBACK_NOT_FOUND = 16;

	/** Permission denied */
	public static final int PERMISSION_DENIED = 17;

	/** OVwDb already initialized */
    public static final int OVWDB_ALREADY_INITIALIZED = 20;

	/** OVwDb cannot connect to database */
    public static final int OVWDB_CONNECT_ERROR = 21;

	/** OVwDb not initialized */
    public static final int OVWDB_NOT_INITIALIZED = 22;

	/** Connection to database was lost */
    public static final int OVWDB_CONNECTION_LOST = 23;

	/** Cannot open db */
	public static final int OVWOBJDB_OPEN_FAILED = 24;

	/**
	 * This is an alias with the same value, 24, as OVWOBJDB_OPEN_FAILED. The switch in toString
	 * can hold only one case for 24, because a second case label with the same value will not
	 * compile.
	 */
	public static final int OVWDB_OPEN_FAILED = OVWOBJDB_OPEN_FAILED;

	/** Database not available */
	public static final int OVWDB_NOT_AVAILABLE = 25;

	/** Application information is null */
    public static final int APP_INFO_NULL = 55;

	/** Application already exists */
    public static final int APP_EXISTS = 56;

	/** Bad path to registration file */
    public static final int BAD_REG_FILE_PATH = 57;

	/** Cannot write registration file */
    public static final int REG_FILE_WRITE_ERROR = 58;

	/** Field already defined */
    public static final int FIELD_EXISTS = 61;

	/** Field not found */
    public static final int FIELD_NOT_FOUND = 62;

	/** Field name is not unique */
    public static final int FIELD_NAME_NOT_UNIQUE = 63;

	/** Field type does not match field value type */
    public static final int FIELD_TYPE_MISMATCH = 64;

	/** Invalid field type */
    public static final int FIELD_INVALID_TYPE = 65;

	/** Invalid field flag */
    public static final int FIELD_INVALID_FLAG = 66;

	/** Field is not a name field */
    public static final int FIELD_NOT_NAME = 67;

	/** Field is not a capability field */
    public static final int FIELD_NOT_CAPABILITY = 68;

	/** Field value is null */
    public static final int FIELD_VALUE_NULL = 69;

	/** Field list flag is set */
    public static final int FIELD_LIST_FLAG_SET = 70;

	/** Unable to delete field */
    public static final int UNABLE_TO_DELETE_FIELD = 71;

	/** Enumeration constants already defined */
    public static final int CONSTANTS_ALREADY_DEFINED = 72;

	/** Invalid field search filter */
    public static final int FIELD_INVALID_FILTER = 73;

	/** Field value is protected */
    public static final int FIELD_PROTECTED_VALUE = 74;

	/** Field string length too long */
    public static final int FIELD_VALUE_TOO_LONG = 75;

	/** Object not found */
    public static final int OBJECT_NOT_FOUND = 80;

	/** Null object name */
    public static final int OBJECT_NULL_NAME = 81;

	/** Object not on map */
    public static final int OBJECT_NOT_ON_MAP = 82;

	/** Invalid object status */
    public static final int OBJECT_INVALID_STATUS = 83;

	/** Cannot set status on an unmanaged object */
    public static final int OBJECT_UNMANAGED = 84;

	/** Cannot find parent object */
    public static final int PARENT_OBJECT_NOT_FOUND = 85;

	/** Unable to delete object */
    public static final int UNABLE_TO_DELETE_OBJECT = 86;

	/** Status cannot be changed from admin state with current status source */
	public static final int OBJECT_ADMIN_STATUS = 87;

	/** Map not open */
    public static final int MAP_NOT_OPEN = 91;

	/** Map is read only */
    public static final int MAP_READ_ONLY = 92;

	/** Submap exists */
    public static final int SUBMAP_EXISTS = 101;

	/** Submap not found */
    public static final int SUBMAP_NOT_FOUND = 102;

	/** Invalid submap policy */
    public static final int SUBMAP_INVALID_POLICY = 103;

	/** Invalid layout */
    public static final int SUBMAP_INVALID_LAYOUT = 104;

	/** Invalid plane */
    public static final int SUBMAP_INVALID_PLANE = 105;

	/** Invalid symbol placement */
    public static final int SUBMAP_INVALID_SYMBOL_PLACEMENT = 106;

	/** Invalid submap flags */
    public static final int SUBMAP_INVALID_FLAGS = 107;

	/** Submap permission denied */
	public static final int SUBMAP_PERMISSION_DENIED = 108;

	/** Submap geometry committed */
	public static final int SUBMAP_GEOMETRY_SET = 109;

	/** Symbol type not found */
    public static final int SYMBOL_TYPE_NOT_FOUND = 121;

	/** Invalid symbol type for symbol variety */
	public static final int SYMBOL_TYPE_WRONG_VARIETY = 122;

	/** Symbol not found */
    public static final int SYMBOL_NOT_FOUND = 141;

	/** Invalid symbol variety */
    public static final int SYMBOL_INVALID_VARIETY = 142;

	/** Invalid symbol status */
    public static final int SYMBOL_INVALID_STATUS = 143;

	/** Invalid symbol status source */
    public static final int SYMBOL_INVALID_STATUS_SOURCE = 144;

	/** Invalid symbol flags */
    public static final int SYMBOL_INVALID_FLAGS = 145;

	/** Invalid submap name style */
    public static final int SYMBOL_INVALID_SUBMAP_NAME_STYLE = 146;

	/** Invalid object name style */
    public static final int SYMBOL_INVALID_OBJECT_NAME_STYLE = 147;

	/** Invalid symbol behavior */
    public static final int SYMBOL_INVALID_BEHAVIOR = 148;

	/** Symbol does not have symbol status source */
	public static final int SYMBOL_WRONG_STATUS_SOURCE = 149;

	/** Invalid variety - only icon symbols can be placed */
	public static final int SYMBOL_WRONG_VARIETY = 150;

	/** Predecessor not found */
    public static final int ICON_SYMBOL_PRED_NOT_FOUND = 161;

	/** Bad grid */
    public static final int ICON_SYMBOL_BAD_GRID = 162;

	/** Bad coordinates */
    public static final int ICON_SYMBOL_BAD_COORDS = 163;

	/** Connector symbol: end not found */
    public static final int CONN_SYMBOL_END_NOT_FOUND = 181;

	/** Connector symbol: both ends null */
    public static final int CONN_SYMBOL_BOTH_ENDS_NULL = 182;

 	/** Connector symbol: both ends same */
    public static final int CONN_SYMBOL_BOTH_ENDS_SAME = 183;

	/** Connector symbol: ends belong to different submaps */
    public static final int CONN_SYMBOL_ENDS_DIFFERENT_SUBMAPS = 184;

	/** Connector symbol: end not of correct variety */
    public static final int CONN_SYMBOL_END_WRONG_VARIETY = 185;

	/** Connector symbol: submap does not have backbone */
    public static final int CONN_SYMBOL_NO_SUBMAP_BACKBONE = 186;

	/** Connector symbol: invalid end name style */
    public static final int CONN_SYMBOL_INVALID_END_NAME_STYLE = 187;

    /**
     * This code is raised when a connection symbol is requested on a meta-connection submap;
     * toString gives that text.
     */
    public static final int CONN_SYMBOL_META_CONN_SUBMAP = 188;

	/** Invalid pause ID */
    public static final int INVALID_PAUSE_ID = 210;

	/** OVw is already paused */
    public static final int ALREADY_PAUSED = 211;

	/** OVw cannot be paused */
    public static final int UNABLE_TO_PAUSE = 212;

	/** OVw not paused */
    public static final int NOT_PAUSED = 213;

	/** OVw cannot resume from a paused state */
    public static final int UNABLE_TO_RESUME = 214;

	/** Maximum OVw error code */
    public static final int MAX_OVW_ERROR = 220;

    /**
     * Any int is accepted and kept unchanged. Codes with no case in toString give an empty string.
     */
    private int error;

    /**
     * Only code in this package can create the exception. Since it extends RuntimeException,
     * callers are not forced to catch it. The implicit no-arg super call leaves getMessage() null,
     * so the text is only available from toString.
     */
    LibOvwException (int error)
    {
        this.error = error;
    }

	/**
	 *	Get the error code for the exception.  See {@link #toString} for
	 *	a description of these constants that is language-dependent.
	 * @return the error code
	 */
    public int getError() {
    	return error;
	}

	/**
	 *	Gives a message describing the error code, in the user's locale;
	 *	see {@link hp.ov.session.Session}.
	 * @return a string for the error code, or an empty string for an
	 *	unknown code
	 */
    public String toString() {
    	// Codes are not contiguous: 17 jumps to 20, 25 to 55, 87 to 91, and so on. Lookups must
    	// therefore go through this switch, not an array index.
    	switch (this.error) {
    		// The first argument is the message-catalog key, and the second is the English
    		// fallback returned when no bundle is loaded or the key is missing. Keys run in case
    		// order from "12" and are independent of the code value; for example, APP_INFO_NULL
    		// (55) uses key "36". Renumbering a key means changing the catalog too.
    		case SUCCESS:
    			return MsgHandler.getString("12", "Success");
    			
    		case APP_NOT_FOUND:
				return MsgHandler.getString("13", "Application not found");

			case ALREADY_INITIALIZED:
				return MsgHandler.getString("14", "OVw API already initialized");

			case OUT_OF_MEMORY:
				return MsgHandler.getString("15", "Out of memory");

			case CONNECT_ERROR:
				return MsgHandler.getString("16", "Cannot connect to OVW");

			case NOT_INITIALIZED:
				return MsgHandler.getString("17", "OVw API not initialized");

			case CONNECTION_LOST:
				return MsgHandler.getString("18", "Connection to OVW lost");

        	case WRONG_VERSION:
				return MsgHandler.getString("19", "API/OVW version mismatch");

			case BG_FILE_ERROR:
				return MsgHandler.getString("20", "Error in background graphics file");

			case BG_BAD_FORMAT:
				return MsgHandler.getString("21", "Bad format in background graphics file");

			case ILLEGAL_EVENT:
				return MsgHandler.getString("22", "Illegal OVW event");

			case NAME_NOT_FOUND:
				return MsgHandler.getString("23", "Name not found");

			case INDEX_OUT_OF_RANGE:
				return MsgHandler.getString("24", "Index out of range");

			case VERSION_ALREADY_EXISTS:
				return MsgHandler.getString("25", "Database version already exists");

			case DB_VERSION_NOT_FOUND:
				return MsgHandler.getString("26", "Database version not found");

			case OVW_NOT_RUNNING:
				return MsgHandler.getString("27", "OVW not running");

			case CALLBACK_NOT_FOUND:
				return MsgHandler.getString("28", "Callback not found");

			case PERMISSION_DENIED:
				return MsgHandler.getString("29", "Permission denied");

		    
		    // The OVwDb codes, 20 to 25, take keys "30" to "35" here.
		    case OVWDB_ALREADY_INITIALIZED:
		        return MsgHandler.getString("30", "OVwDb API already initialized");

		    case OVWDB_CONNECT_ERROR:
		        return MsgHandler.getString("31", "Cannot connect to database");

		    case OVWDB_NOT_INITIALIZED:
		        return MsgHandler.getString("32", "OVwDb API not initialized");

		    case OVWDB_CONNECTION_LOST:
		        return MsgHandler.getString("33", "Connection to database lost");

		    case OVWOBJDB_OPEN_FAILED: // this equals OVWDB_OPEN_FAILED as well
		    	return MsgHandler.getString("34", "Cannot open database");
		    	
		    case OVWDB_NOT_AVAILABLE:
		        return MsgHandler.getString("35", "Database not available");
		    
		    // Registration and field errors start again at code 55 but continue the key sequence
		    // at "36".
		    case APP_INFO_NULL:
				return MsgHandler.getString("36", "Null application information");

		    case APP_EXISTS:
				return MsgHandler.getString("37", "Application exists");

		    case BAD_REG_FILE_PATH:
				return MsgHandler.getString("38", "Bad path to registration file");

		    case REG_FILE_WRITE_ERROR:
				return MsgHandler.getString("39", "Cannot write registration file");

		    case FIELD_EXISTS:
				return MsgHandler.getString("40", "Field exists");

		    case FIELD_NOT_FOUND:
				return MsgHandler.getString("41", "Field not found");

		    case FIELD_NAME_NOT_UNIQUE:
				return MsgHandler.getString("42", "Field name is not unique");

		    case FIELD_TYPE_MISMATCH:
				return MsgHandler.getString("43", "Field type does not match field value type");

		    case FIELD_INVALID_TYPE:
				return MsgHandler.getString("44", "Invalid field type");

		    case FIELD_INVALID_FLAG:
				return MsgHandler.getString("45", "Invalid field flag");

		    case FIELD_NOT_NAME:
				return MsgHandler.getString("46", "Field is not a name field");

		    case FIELD_NOT_CAPABILITY:
				return MsgHandler.getString("47", "Field is not a capability field");

		    case FIELD_VALUE_NULL:
				return MsgHandler.getString("48", "Null field value");

		    case FIELD_LIST_FLAG_SET:
				return MsgHandler.getString("49", "Field list flag set");

		    case UNABLE_TO_DELETE_FIELD:
				return MsgHandler.getString("50", "Cannot delete field");

		    case CONSTANTS_ALREADY_DEFINED:
				return MsgHandler.getString("51", "Enumeration constants already defined");

		    case FIELD_INVALID_FILTER:
				return MsgHandler.getString("52", "Invalid field search filter");

		    case FIELD_PROTECTED_VALUE:
				return MsgHandler.getString("53", "Field value is protected");

		    case FIELD_VALUE_TOO_LONG:
				return MsgHandler.getString("54", "Field string length too long");

		    case OBJECT_NOT_FOUND:
				return MsgHandler.getString("55", "Object not found");

		    case OBJECT_NULL_NAME:
				return MsgHandler.getString("56", "Null object name");

		    case OBJECT_NOT_ON_MAP:
				return MsgHandler.getString("57", "Object not on map");

		    case OBJECT_INVALID_STATUS:
				return MsgHandler.getString("58", "Invalid object status");

		    case OBJECT_UNMANAGED:
				return MsgHandler.getString("59", "Status cannot be set on an unmanaged object");

		    case PARENT_OBJECT_NOT_FOUND:
				return MsgHandler.getString("60", "Cannot find parent object");

		    case UNABLE_TO_DELETE_OBJECT:
				return MsgHandler.getString("61", "Cannot delete object");

			case OBJECT_ADMIN_STATUS:
				return MsgHandler.getString("62", "Status cannot be changed from admin state with current status source");

		    // Map codes 91 and 92 use keys "63" and "64".
		    case MAP_NOT_OPEN:
				return MsgHandler.getString("63", "Map not open");

		    case MAP_READ_ONLY:
				return MsgHandler.getString("64", "Map is read-only");

		    case SUBMAP_EXISTS:
				return MsgHandler.getString("65", "Submap exist");

		    case SUBMAP_NOT_FOUND:
				return MsgHandler.getString("66", "Submap not found");

		    case SUBMAP_INVALID_POLICY:
				return MsgHandler.getString("67", "Invalid submap policy");

		    case SUBMAP_INVALID_LAYOUT:
				return MsgHandler.getString("68", "Invalid layout");

		    case SUBMAP_INVALID_PLANE:
				return MsgHandler.getString("69", "Invalid plane");

		    case SUBMAP_INVALID_SYMBOL_PLACEMENT:
				return MsgHandler.getString("70", "Invalid symbol placement");

		    case SUBMAP_INVALID_FLAGS:
				return MsgHandler.getString("71", "Invalid submap flags");

			case SUBMAP_PERMISSION_DENIED:
				return MsgHandler.getString("72", "Submap permission denied");

			case SUBMAP_GEOMETRY_SET:
				return MsgHandler.getString("73", "Submap geometry committed");

		    // Symbol type and symbol codes, 121 to 150, use keys "74" to "85".
		    case SYMBOL_TYPE_NOT_FOUND:
				return MsgHandler.getString("74", "Symbol type not found");

			case SYMBOL_TYPE_WRONG_VARIETY:
				return MsgHandler.getString("75", "Symbol type not valid for symbol variety");

		    case SYMBOL_NOT_FOUND:
				return MsgHandler.getString("76", "Symbol not found");

		    case SYMBOL_INVALID_VARIETY:
				return MsgHandler.getString("77", "Invalid symbol variety");

		    case SYMBOL_INVALID_STATUS:
				return MsgHandler.getString("78", "Invalid symbol status");

		    case SYMBOL_INVALID_STATUS_SOURCE:
				return MsgHandler.getString("79", "Invalid symbol status source");

		    case SYMBOL_INVALID_FLAGS:
				return MsgHandler.getString("80", "Invalid symbol flags");

		    case SYMBOL_INVALID_SUBMAP_NAME_STYLE:
				return MsgHandler.getString("81", "Invalid submap name style");

		    case SYMBOL_INVALID_OBJECT_NAME_STYLE:
				return MsgHandler.getString("82", "Invalid object name style");

		    case SYMBOL_INVALID_BEHAVIOR:
				return MsgHandler.getString("83", "Invalid symbol behavior");

			case SYMBOL_WRONG_STATUS_SOURCE:
				return MsgHandler.getString("84", "Symbol does not have symbol status source");

			case SYMBOL_WRONG_VARIETY:
				return MsgHandler.getString("85", "Only icon variety symbols can be placed");

			case ICON_SYMBOL_PRED_NOT_FOUND:
				return MsgHandler.getString("86", "Predecessor not found for icon symbol");

			case ICON_SYMBOL_BAD_GRID:
				return MsgHandler.getString("87", "Bad grid for icon symbol placement");

			case ICON_SYMBOL_BAD_COORDS:
				return MsgHandler.getString("88", "Bad coordinates for icon symbol placement");

			case CONN_SYMBOL_END_NOT_FOUND:
				return MsgHandler.getString("89", "Connection symbol endpoint not found");

			case CONN_SYMBOL_BOTH_ENDS_NULL:
				return MsgHandler.getString("90", "Connection symbol endpoints both null");

			case CONN_SYMBOL_BOTH_ENDS_SAME:
				return MsgHandler.getString("91", "Connection symbol endpoints both same");

			case CONN_SYMBOL_ENDS_DIFFERENT_SUBMAPS:
				return MsgHandler.getString("92", "Connection symbol endpoints on different submaps");

			case CONN_SYMBOL_END_WRONG_VARIETY:
				return MsgHandler.getString("93", "Connection symbol endpoint wrong variety");

			case CONN_SYMBOL_NO_SUBMAP_BACKBONE:
				return MsgHandler.getString("94", "Submap does not have backbone to which to connect");

			case CONN_SYMBOL_INVALID_END_NAME_STYLE:
				return MsgHandler.getString("95", "Invalid endpoint name style for connection symbol");

		    case CONN_SYMBOL_META_CONN_SUBMAP:
				return MsgHandler.getString("96", "Connection symbol cannot be created on meta-connection submap");
		    
		    // The pause codes, 210 to 214, take the last keys, "97" to "101". Any new code needs a
		    // new key after "101" and a matching catalog entry.
		    case INVALID_PAUSE_ID:
				return MsgHandler.getString("97", "Pause ID is invalid");
				
		    case ALREADY_PAUSED:
				return MsgHandler.getString("98", "Ovw is already paused");
				
		    case UNABLE_TO_PAUSE:
				return MsgHandler.getString("99", "Ovw is unable to pause");
				
		    case NOT_PAUSED:
				return MsgHandler.getString("100", "Ovw is not paused");
				
		    case UNABLE_TO_RESUME:
				return MsgHandler.getString("101", "Ovw is unable to resume (from a paused state)");
				
		    // This covers MAX_OVW_ERROR (220) and every unlisted value. The empty string, not an
		    // exception, signals an unknown code.
		    default:
    			return "";
    	}
    }

}
