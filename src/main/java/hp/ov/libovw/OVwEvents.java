package hp.ov.libovw;

/** Contains constants that define event names.
 */
public class OVwEvents
{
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




    public static final long
            ovwEndSessionMask = (long)1L << ovwEndSession,
            ovwSelectListChangeMask = (long)1L << ovwSelectListChange,
            ovwMapOpenMask = (long)1L << ovwMapOpen,
            ovwMapCloseMask = (long)1L << ovwMapClose,

            ovwQueryAppConfigChangeMask = (long)1L << ovwQueryAppConfigChange,
            ovwConfirmAppConfigChangeMask = (long)1L << ovwConfirmAppConfigChange,

            ovwQueryDescribeChangeMask = (long)1L << ovwQueryDescribeChange,
            ovwConfirmDescribeChangeMask = (long)1L << ovwConfirmDescribeChange,

            ovwQueryAddSymbolMask = (long)1L << ovwQueryAddSymbol,
            ovwConfirmAddSymbolMask = (long)1L << ovwConfirmAddSymbol,

            ovwQueryConnectSymbolsMask = (long)1L << ovwQueryConnectSymbols,
            ovwConfirmConnectSymbolsMask = (long)1L << ovwConfirmConnectSymbols,

            ovwQueryDeleteSymbolsMask = (long)1L << ovwQueryDeleteSymbols,
            ovwConfirmDeleteSymbolsMask = (long)1L << ovwConfirmDeleteSymbols,

            ovwConfirmDeleteObjectsMask = (long)1L << ovwConfirmDeleteObjects,
            ovwConfirmDeleteSubmapsMask = (long)1L << ovwConfirmDeleteSubmaps,

            ovwConfirmCreateSymbolsMask = (long)1L << ovwConfirmCreateSymbols,
            ovwConfirmCreateObjectsMask = (long)1L << ovwConfirmCreateObjects,
            ovwConfirmCreateSubmapsMask = (long)1L << ovwConfirmCreateSubmaps,

            ovwConfirmMoveSymbolMask = (long)1L << ovwConfirmMoveSymbol,

            ovwConfirmManageObjectsMask = (long)1L << ovwConfirmManageObjects,
            ovwConfirmUnmanageObjectsMask = (long)1L << ovwConfirmUnmanageObjects,

            ovwConfirmHideSymbolsMask = (long)1L << ovwConfirmHideSymbols,
            ovwConfirmUnhideSymbolsMask = (long)1L << ovwConfirmUnhideSymbols,

            ovwConfirmSymbolStatusChangeMask = (long)1L << ovwConfirmSymbolStatusChange,
            ovwConfirmObjectStatusChangeMask = (long)1L << ovwConfirmObjectStatusChange,
            ovwConfirmCompoundStatusChangeMask = (long)1L << ovwConfirmCompoundStatusChange,
            ovwConfirmCapabilityChangeMask = (long)1L << ovwConfirmCapabilityChange,

            ovwUserSubmapCreateMask = (long)1L << ovwUserSubmapCreate,
            ovwSubmapOpenMask = (long)1L << ovwSubmapOpen,
            ovwSubmapCloseMask = (long)1L << ovwSubmapClose,
            ovwSubmapChangeMask = (long)1L << ovwSubmapChange,
            ovwSymbolChangeMask = (long)1L << ovwSymbolChange,
            ovwAttributeLocateMask = (long)1L << ovwAttributeLocate,
            ovwSymbolStatusLocateMask = (long)1L << ovwSymbolStatusLocate,
            ovwSymbolTypeLocateMask = (long)1L << ovwSymbolTypeLocate,
            ovwSymbolLabelLocateMask = (long)1L << ovwSymbolLabelLocate,

            ovwConfirmDeleteSymbolAlertMask = (long)1L << ovwConfirmDeleteSymbolAlert,
            ovwBusyCancelMask = (long)1L << ovwBusyCancel;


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
