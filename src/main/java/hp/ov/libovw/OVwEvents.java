/*
 * Defines the numeric event codes, a single-bit mask for each code, and codes for what caused an
 * event. Codes run from 1 to 39, and each mask is 1L shifted left by its code. Masks for several
 * events can be ORed into one long to stand for a set of events. Source codes are a separate
 * numbering from 0 to 7 and do not combine with the event codes or masks.
 */
package hp.ov.libovw;

/** Contains constants that define event names.
 */
public class OVwEvents
{
    /**
     * Event codes run without gaps from 1 to 39, so bit 0 of any mask set is never used.
     * ovwMaxEvents equals the highest code, 39, not one past it, so a loop over all events has to
     * include it, as in i <= ovwMaxEvents. Each code must stay below 64 for its mask to fit in a
     * long, and codes must stay distinct or two masks would share a bit.
     */
    public static final int
            ovwEndSession = 1,
            ovwSelectListChange = 2,
            ovwMapOpen = 3,
            ovwMapClose = 4,

            ovwQueryAppConfigChange = 5,
            ovwConfirmAppConfigChange = 6,

            ovwQueryDescribeChange = 7,
            ovwConfirmDescribeChange = 8,

            ovwQueryAddSymbol = 9,
            ovwConfirmAddSymbol = 10,

            ovwQueryConnectSymbols = 11,
            ovwConfirmConnectSymbols = 12,

            ovwQueryDeleteSymbols = 13,
            ovwConfirmDeleteSymbols = 14,

            ovwConfirmDeleteObjects = 15,
            ovwConfirmDeleteSubmaps = 16,

            ovwConfirmCreateSymbols = 17,
            ovwConfirmCreateObjects = 18,
            ovwConfirmCreateSubmaps = 19,

            ovwConfirmMoveSymbol = 20,

            ovwConfirmManageObjects = 21,
            ovwConfirmUnmanageObjects = 22,

            ovwConfirmHideSymbols = 23,
            ovwConfirmUnhideSymbols = 24,

            ovwConfirmSymbolStatusChange = 25,
            ovwConfirmObjectStatusChange = 26,
            ovwConfirmCompoundStatusChange = 27,
            ovwConfirmCapabilityChange = 28,

            ovwUserSubmapCreate = 29,
            ovwSubmapOpen = 30,
            ovwSubmapClose = 31,
            ovwSubmapChange = 32,
            ovwSymbolChange = 33,
            ovwAttributeLocate = 34,
            ovwSymbolStatusLocate = 35,
            ovwSymbolTypeLocate = 36,
            ovwSymbolLabelLocate = 37,
            ovwConfirmDeleteSymbolAlert = 38,
            ovwBusyCancel = 39,

            ovwMaxEvents = 39;




    /**
     * The literal 1L makes each shift a long shift. An int 1 would use only the shift count mod
     * 32, so 1 << 39 would give 1 << 7 = 128, the same bit as ovwQueryDescribeChangeMask. For
     * example, ovwMapOpenMask is 1L << 3 = 8 and ovwMapCloseMask is 1L << 4 = 16, and ORing them
     * gives 24, a set holding both events. Whether an event is in a set is found by ANDing the set
     * with its mask and checking for a nonzero result.
     */
    public static final long
            ovwEndSessionMask = 1L << ovwEndSession,
            ovwSelectListChangeMask = 1L << ovwSelectListChange,
            ovwMapOpenMask = 1L << ovwMapOpen,
            ovwMapCloseMask = 1L << ovwMapClose,

            ovwQueryAppConfigChangeMask = 1L << ovwQueryAppConfigChange,
            ovwConfirmAppConfigChangeMask = 1L << ovwConfirmAppConfigChange,

            ovwQueryDescribeChangeMask = 1L << ovwQueryDescribeChange,
            ovwConfirmDescribeChangeMask = 1L << ovwConfirmDescribeChange,

            ovwQueryAddSymbolMask = 1L << ovwQueryAddSymbol,
            ovwConfirmAddSymbolMask = 1L << ovwConfirmAddSymbol,

            ovwQueryConnectSymbolsMask = 1L << ovwQueryConnectSymbols,
            ovwConfirmConnectSymbolsMask = 1L << ovwConfirmConnectSymbols,

            ovwQueryDeleteSymbolsMask = 1L << ovwQueryDeleteSymbols,
            ovwConfirmDeleteSymbolsMask = 1L << ovwConfirmDeleteSymbols,

            ovwConfirmDeleteObjectsMask = 1L << ovwConfirmDeleteObjects,
            ovwConfirmDeleteSubmapsMask = 1L << ovwConfirmDeleteSubmaps,

            ovwConfirmCreateSymbolsMask = 1L << ovwConfirmCreateSymbols,
            ovwConfirmCreateObjectsMask = 1L << ovwConfirmCreateObjects,
            ovwConfirmCreateSubmapsMask = 1L << ovwConfirmCreateSubmaps,

            ovwConfirmMoveSymbolMask = 1L << ovwConfirmMoveSymbol,

            ovwConfirmManageObjectsMask = 1L << ovwConfirmManageObjects,
            ovwConfirmUnmanageObjectsMask = 1L << ovwConfirmUnmanageObjects,

            ovwConfirmHideSymbolsMask = 1L << ovwConfirmHideSymbols,
            ovwConfirmUnhideSymbolsMask = 1L << ovwConfirmUnhideSymbols,

            ovwConfirmSymbolStatusChangeMask = 1L << ovwConfirmSymbolStatusChange,
            ovwConfirmObjectStatusChangeMask = 1L << ovwConfirmObjectStatusChange,
            ovwConfirmCompoundStatusChangeMask = 1L << ovwConfirmCompoundStatusChange,
            ovwConfirmCapabilityChangeMask = 1L << ovwConfirmCapabilityChange,

            ovwUserSubmapCreateMask = 1L << ovwUserSubmapCreate,
            ovwSubmapOpenMask = 1L << ovwSubmapOpen,
            ovwSubmapCloseMask = 1L << ovwSubmapClose,
            ovwSubmapChangeMask = 1L << ovwSubmapChange,
            ovwSymbolChangeMask = 1L << ovwSymbolChange,
            ovwAttributeLocateMask = 1L << ovwAttributeLocate,
            ovwSymbolStatusLocateMask = 1L << ovwSymbolStatusLocate,
            ovwSymbolTypeLocateMask = 1L << ovwSymbolTypeLocate,
            ovwSymbolLabelLocateMask = 1L << ovwSymbolLabelLocate,

            ovwConfirmDeleteSymbolAlertMask = 1L << ovwConfirmDeleteSymbolAlert,
            ovwBusyCancelMask = 1L << ovwBusyCancel;


    /** The source of the event is not known.
     */
    public static final int ovwEventSourceUnknown = 0;

    /** The event was caused by OVw itself.
     */
    public static final int ovwEventSourceOVw = 1;

    /** The event was caused by a user operation.
     */
    public static final int ovwEventSourceUser = 2;

    /** The event was caused by a user cut operation before the user has
        pasted the cut objects.
     */
    public static final int ovwEventSourceUserCut = 3;

    /** The event was caused by a user paste operation after a previous cut.
     */
    public static final int ovwEventSourceUserPaste = 4;

    /** The event was caused by a call to a function in the OVw library.
     */
    public static final int ovwEventSourceApp = 5;

    /** The event was caused by a call to a function in the OVw library
        in another process.
     */
    public static final int ovwEventSourceOtherApp = 6;

    /** Pause event source.
     */
    public static final int ovwEventSourcePause = 7;


}
