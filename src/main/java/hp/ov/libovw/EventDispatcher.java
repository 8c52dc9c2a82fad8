package hp.ov.libovw;

/**
 * 
 * This thread reads events from an event channel and dispatches
 * them to the respective call-back methods.
 *
 */

class EventDispatcher extends Thread {

    private EventChannel eventQueue;
    private volatile boolean stopRequested;
    private boolean dispatching;

    EventDispatcher(EventChannel channel) {

	eventQueue = channel;
	// A daemon thread, so it does not keep the JVM running once other threads end.
	setDaemon(true);
	stopRequested = false;
    }

    // Continuously reads events from the queue and dispatches them.

    public void run() {

	OVwMsg event = null;

	while (true) {
	    // The stop flag is checked only before each read. A stop request takes effect after the
	    // current getEvent and dispatch return.
	    if (stopRequested) return;
	    event = eventQueue.getEvent();
	    // isDispatching reports true only while a single event is being handled.
	    dispatching = true;
	    this.dispatch(event);
	    dispatching = false;
	}
    }

    public boolean isDispatching() {

	return this.dispatching;
    }

    public void setStopFlag() {
	stopRequested = true;
    }

    // Handles the EndSessionCB event by invoking the Endsession() callback.

    private int handleEndSession(OVwMsg msg) {

	boolean endCode;
	// Any nonzero code is passed to the callback as true.
	int code = msg.nextCode();

	if (code == 0)
	    endCode = false;
	else
	    endCode = true;

	// Bit n of eventMask enables event id n. When the bit is clear, the
	// message is still read but no callback runs.
	if ((eventMask & OVwEvents.ovwEndSessionMask) != 0)
	    callback.OVwEndSessionCB(endCode);

	return 0;
    }

    // Handles the MapOpenCB event by invoking the MapOpen() callback.

    private int handleMapOpen(OVwMsg msg) {

	OVwMapInfo mapInfo = (OVwMapInfo )msg.nextMapInfo();
	OVwFieldBindList fieldBindList = (OVwFieldBindList )msg.nextParam();
	int errorCode = msg.nextInt();

	if ((eventMask & OVwEvents.ovwMapOpenMask) != 0)
	    callback.OVwMapOpenCB(mapInfo);

	return 0;
    }

    // Handles the MapCloseCB event by invoking the MapClose() callback.

    private int handleMapClose(OVwMsg msg) {

	OVwMapInfo mapInfo = (OVwMapInfo )msg.nextMapInfo();
	int exitStatus = msg.nextInt();
	int errorCode = msg.nextInt();

	if ((eventMask & OVwEvents.ovwMapCloseMask) != 0)
	    callback.OVwMapCloseCB(mapInfo, exitStatus, errorCode);

	return 0;
    }

    // Handles the ConfirmDeleteSymbolsCB event by invoking the ConfirmDeleteSymbols() callback.

    private int handleConfirmDeleteSymbols(OVwMsg msg) {

	OVwMapInfo mapInfo = (OVwMapInfo )msg.nextMapInfo();
	OVwSymbolList symbolList = (OVwSymbolList )msg.nextParam();
	int errorCode = msg.nextInt();

	if ((eventMask & OVwEvents.ovwConfirmDeleteSymbolsMask) != 0)
	    callback.OVwConfirmDeleteSymbolsCB(mapInfo, symbolList);

	return 0;
    }

    // Handles the ConfirmCreateSymbolsCB event by invoking the ConfirmCreateSymbols() callback.

    private int handleConfirmCreateSymbols(OVwMsg msg) {

	OVwMapInfo mapInfo = (OVwMapInfo )msg.nextMapInfo();
	OVwSymbolList symbolList = (OVwSymbolList )msg.nextParam();
	int errorCode = msg.nextInt();

	if ((eventMask & OVwEvents.ovwConfirmCreateSymbolsMask) != 0)
	    callback.OVwConfirmCreateSymbolsCB(mapInfo, symbolList);

	return 0;
    }

    // Handles the ConfirmMoveSymbolCB event by invoking the ConfirmMoveSymbol() callback.

    private int handleConfirmMoveSymbol(OVwMsg msg) {

	OVwMapInfo mapInfo = (OVwMapInfo )msg.nextMapInfo();
	OVwSymbolInfo symbolInfo = (OVwSymbolInfo )msg.nextParam();
	int errorCode = msg.nextInt();

	if ((eventMask & OVwEvents.ovwConfirmMoveSymbolMask) != 0)
	    callback.OVwConfirmMoveSymbolCB(mapInfo, symbolInfo);

	return 0;
    }

    // Handles the ConfirmCreateSubmapsCB event by invoking the ConfirmCreateSubmaps() callback.

    private int handleConfirmCreateSubmaps(OVwMsg msg) {

	OVwMapInfo mapInfo = (OVwMapInfo )msg.nextMapInfo();
	OVwSubmapList submapList = (OVwSubmapList )msg.nextParam();
	int errorCode = msg.nextInt();

	if ((eventMask & OVwEvents.ovwConfirmCreateSubmapsMask) != 0)
	    callback.OVwConfirmCreateSubmapsCB(mapInfo, submapList);

	return 0;
    }

    // Handles the ConfirmDeleteSubmapsCB event by invoking the ConfirmDeleteSubmaps() callback.

    private int handleConfirmDeleteSubmaps(OVwMsg msg) {

	OVwMapInfo mapInfo = (OVwMapInfo )msg.nextMapInfo();
	OVwSubmapList submapList = (OVwSubmapList )msg.nextParam();
	int errorCode = msg.nextInt();

	if ((eventMask & OVwEvents.ovwConfirmDeleteSubmapsMask) != 0)
	    callback.OVwConfirmDeleteSubmapsCB(mapInfo, submapList);

	return 0;
    }

    // Handles the SubmapChangeCB event by invoking the SubmapChange() callback.

    private int handleSubmapChange(OVwMsg msg) {

	OVwMapInfo mapInfo = (OVwMapInfo )msg.nextMapInfo();
	OVwSubmapUpdateList submapList = (OVwSubmapUpdateList )msg.nextParam();
	int errorCode = msg.nextInt();

	if ((eventMask & OVwEvents.ovwSubmapChangeMask) != 0)
	    callback.OVwSubmapChangeCB(mapInfo, submapList);

	return 0;
    }

    // Handles the SymbolChangeCB event by invoking the SymbolChange() callback.

    private int handleSymbolChange(OVwMsg msg) {

	OVwMapInfo mapInfo = (OVwMapInfo )msg.nextMapInfo();
	OVwSymbolUpdateList symbolList = (OVwSymbolUpdateList )msg.nextParam();
	int errorCode = msg.nextInt();

	if ((eventMask & OVwEvents.ovwSymbolChangeMask) != 0)
	    callback.OVwSymbolChangeCB(mapInfo, symbolList);

	return 0;
    }

    // Handles the OVwSelectListChangeCB event by invoking the OVwSelectListChange() callback.

    private int handleSelectListChange(OVwMsg msg) {

	OVwMapInfo mapInfo = (OVwMapInfo )msg.nextMapInfo();

	if ((eventMask & OVwEvents.ovwSelectListChangeMask) != 0)
	    callback.OVwSelectListChangeCB(mapInfo);

	return 0;
    }

    // Handles the OVwQueryAppConfigChangeCB event by invoking the OVwQueryAppConfigChange() callback.

    private int handleQueryAppConfigChange(OVwMsg msg) {

	OVwMapInfo mapInfo = (OVwMapInfo )msg.nextMapInfo();
	OVwFieldBindList fieldBindList = (OVwFieldBindList )msg.nextParam();

	if ((eventMask & OVwEvents.ovwQueryAppConfigChangeMask) != 0)
	    callback.OVwQueryAppConfigChangeCB(mapInfo, fieldBindList);

	return 0;
    }

    // Handles the OVwConfirmAppConfigChangeCB event by invoking the OVwConfirmAppConfigChange() callback.

    private int handleConfirmAppConfigChange(OVwMsg msg) {

	OVwMapInfo mapInfo = (OVwMapInfo )msg.nextMapInfo();
	OVwFieldBindList fieldBindList = (OVwFieldBindList )msg.nextParam();

	if ((eventMask & OVwEvents.ovwConfirmAppConfigChangeMask) != 0)
	    callback.OVwConfirmAppConfigChangeCB(mapInfo, fieldBindList);

	return 0;
    }

    // Handles the OVwQueryDescribeChangeCB event by invoking the OVwQueryDescribeChange() callback.

    private int handleQueryDescribeChange(OVwMsg msg) {

	OVwMapInfo mapInfo = (OVwMapInfo )msg.nextMapInfo();
	OVwObjectInfo objectInfo = (OVwObjectInfo )msg.nextParam();
	OVwFieldBindList fieldBindList = (OVwFieldBindList )msg.nextParam();

	if ((eventMask & OVwEvents.ovwQueryDescribeChangeMask) != 0)
	    callback.OVwQueryDescribeChangeCB(mapInfo, objectInfo, fieldBindList);

	return 0;
    }

  
    // Handles the OVwConfirmDescribeChangeCB event by invoking the OVwConfirmDescribeChange() callback.

    private int handleConfirmDescribeChange(OVwMsg msg) {

	OVwMapInfo mapInfo = (OVwMapInfo )msg.nextMapInfo();
	OVwObjectInfo objectInfo = (OVwObjectInfo )msg.nextParam();
	OVwFieldBindList fieldBindList = (OVwFieldBindList )msg.nextParam();

	if ((eventMask & OVwEvents.ovwConfirmDescribeChangeMask) != 0)
	    callback.OVwConfirmDescribeChangeCB(mapInfo, objectInfo, fieldBindList);

	return 0;
    }

    // Handles the OVwQueryAddSymbolCB event by invoking the OVwQueryAddSymbol() callback.

    private int handleQueryAddSymbol(OVwMsg msg) {

	OVwMapInfo mapInfo = (OVwMapInfo )msg.nextMapInfo();
	OVwSubmapInfo submapInfo = (OVwSubmapInfo )msg.nextParam();
	OVwFieldBindList objectAttribsList = (OVwFieldBindList )msg.nextParam();
	OVwFieldBindList symbolAttribsList = (OVwFieldBindList )msg.nextParam();

	if ((eventMask & OVwEvents.ovwQueryAddSymbolMask) != 0)
	    callback.OVwQueryAddSymbolCB(mapInfo, submapInfo, objectAttribsList, symbolAttribsList);

	return 0;
    }

    // Handles the OVwConfirmAddSymbolCB event by invoking the OVwConfirmAddSymbol() callback.

    private int handleConfirmAddSymbol(OVwMsg msg) {

	OVwMapInfo mapInfo = (OVwMapInfo )msg.nextMapInfo();
	OVwSymbolInfo symbolInfo = (OVwSymbolInfo )msg.nextParam();
	OVwFieldBindList objectAttribsList = (OVwFieldBindList )msg.nextParam();
	OVwFieldBindList symbolAttribsList = (OVwFieldBindList )msg.nextParam();

	if ((eventMask & OVwEvents.ovwConfirmAddSymbolMask) != 0)
	    callback.OVwConfirmAddSymbolCB(mapInfo, symbolInfo, objectAttribsList, symbolAttribsList);

	return 0;
    }

    // Handles the OVwQueryConnectSymbolsCB event by invoking the OVwQueryConnectSymbols() callback.

    private int handleQueryConnectSymbols(OVwMsg msg) {

	OVwMapInfo mapInfo = (OVwMapInfo )msg.nextMapInfo();
	OVwSubmapInfo submapInfo = (OVwSubmapInfo )msg.nextParam();
	OVwObjectInfo object1Info = (OVwObjectInfo )msg.nextParam();
	OVwObjectInfo object2Info = (OVwObjectInfo )msg.nextParam();
	OVwFieldBindList object1Attribs = (OVwFieldBindList)msg.nextParam();
	OVwFieldBindList object2Attribs = (OVwFieldBindList)msg.nextParam();

	if ((eventMask & OVwEvents.ovwQueryConnectSymbolsMask) != 0)
	    callback.OVwQueryConnectSymbolsCB(mapInfo, submapInfo, object1Info, object2Info, object1Attribs, object2Attribs);

	return 0;
    }

    // Handles the OVwConfirmConnectSymbolsCB event by invoking the OVwConfirmConnectSymbols() callback.

    private int handleConfirmConnectSymbols(OVwMsg msg) {

	OVwMapInfo mapInfo = (OVwMapInfo )msg.nextMapInfo();
	OVwSymbolInfo symbolInfo = (OVwSymbolInfo )msg.nextParam();
	OVwObjectInfo object1Info = (OVwObjectInfo )msg.nextParam();
	OVwObjectInfo object2Info = (OVwObjectInfo )msg.nextParam();
	OVwFieldBindList object1Attribs = (OVwFieldBindList )msg.nextParam();
	OVwFieldBindList object2Attribs = (OVwFieldBindList )msg.nextParam();

	if ((eventMask & OVwEvents.ovwConfirmConnectSymbolsMask) != 0)
	    callback.OVwConfirmConnectSymbolsCB(mapInfo, symbolInfo, object1Info, object2Info, object1Attribs, object2Attribs);

	return 0;
    }

    // Handles the OVwConfirmDeleteSymbolAlertCB event by invoking the OVwConfirmDeleteSymbolAlert() callback.

    private int handleConfirmDeleteSymbolAlert(OVwMsg msg) {

	OVwMapInfo mapInfo = (OVwMapInfo )msg.nextMapInfo();
	OVwSymbolInfo symbolInfo = (OVwSymbolInfo )msg.nextParam();

	if ((eventMask & OVwEvents.ovwConfirmDeleteSymbolAlertMask) != 0)
	    callback.OVwConfirmDeleteSymbolAlertCB(mapInfo, symbolInfo);

	return 0;
    }

    // Handles the OVwQueryDeleteSymbolsCB event by invoking the OVwQueryDeleteSymbols() callback.

    private int handleQueryDeleteSymbols(OVwMsg msg) {

	OVwMapInfo mapInfo = (OVwMapInfo )msg.nextMapInfo();
	OVwSymbolVerifyList symbolList = (OVwSymbolVerifyList)msg.nextParam();

	if ((eventMask & OVwEvents.ovwQueryDeleteSymbolsMask) != 0)
	    callback.OVwQueryDeleteSymbolsCB(mapInfo, symbolList);

	return 0;
    }

    // Handles the OVwConfirmDeleteObjectsCB event by invoking the OVwConfirmDeleteObjects() callback.

    private int handleConfirmDeleteObjects(OVwMsg msg) {

	OVwMapInfo mapInfo = (OVwMapInfo )msg.nextMapInfo();
	OVwObjectList objectList = (OVwObjectList)msg.nextParam();

	if ((eventMask & OVwEvents.ovwConfirmDeleteObjectsMask) != 0)
	    callback.OVwConfirmDeleteObjectsCB(mapInfo, objectList);

	return 0;
    }

    // Handles the OVwConfirmCreateObjectsCB event by invoking the OVwConfirmCreateObjects() callback.

    private int handleConfirmCreateObjects(OVwMsg msg) {

	OVwMapInfo mapInfo = (OVwMapInfo )msg.nextMapInfo();
	OVwObjectList objectList = (OVwObjectList)msg.nextParam();

	if ((eventMask & OVwEvents.ovwConfirmCreateObjectsMask) != 0)
	    callback.OVwConfirmCreateObjectsCB(mapInfo, objectList);

	return 0;
    }

    // Handles the OVwConfirmManageObjectsCB event by invoking the OVwConfirmManageObjects() callback.

    private int handleConfirmManageObjects(OVwMsg msg) {

	OVwMapInfo mapInfo = (OVwMapInfo )msg.nextMapInfo();
	OVwObjectList objectList = (OVwObjectList)msg.nextParam();

	if ((eventMask & OVwEvents.ovwConfirmManageObjectsMask) != 0)
	    callback.OVwConfirmManageObjectsCB(mapInfo, objectList);

	return 0;
    }

    // Handles the OVwConfirmUnmanageObjectsCB event by invoking the OVwConfirmUnmanageObjects() callback.

    private int handleConfirmUnmanageObjects(OVwMsg msg) {

	OVwMapInfo mapInfo = (OVwMapInfo )msg.nextMapInfo();
	OVwObjectList objectList = (OVwObjectList)msg.nextParam();

	if ((eventMask & OVwEvents.ovwConfirmUnmanageObjectsMask) != 0)
	    callback.OVwConfirmUnmanageObjectsCB(mapInfo, objectList);

	return 0;
    }

    // Handles the OVwConfirmHideSymbolsCB event by invoking the OVwConfirmHideSymbols() callback.

    private int handleConfirmHideSymbols(OVwMsg msg) {

	OVwMapInfo mapInfo = (OVwMapInfo )msg.nextMapInfo();
	OVwSymbolList symbolList = (OVwSymbolList)msg.nextParam();

	if ((eventMask & OVwEvents.ovwConfirmHideSymbolsMask) != 0)
	    callback.OVwConfirmHideSymbolsCB(mapInfo, symbolList);

	return 0;
    }

    // Handles the OVwConfirmUnhideSymbolsCB event by invoking the OVwConfirmUnhideSymbols() callback.

    private int handleConfirmUnhideSymbols(OVwMsg msg) {

	OVwMapInfo mapInfo = (OVwMapInfo )msg.nextMapInfo();
	OVwSymbolList symbolList = (OVwSymbolList)msg.nextParam();

	if ((eventMask & OVwEvents.ovwConfirmUnhideSymbolsMask) != 0)
	    callback.OVwConfirmUnhideSymbolsCB(mapInfo, symbolList);

	return 0;
    }

    // Handles the OVwConfirmSymbolStatusChangeCB event by invoking the OVwConfirmSymbolStatusChange() callback.

    private int handleSymbolStatusChange(OVwMsg msg) {

	OVwMapInfo mapInfo = (OVwMapInfo )msg.nextMapInfo();
	OVwSymbolList symbolList = (OVwSymbolList)msg.nextParam();

	if ((eventMask & OVwEvents.ovwConfirmSymbolStatusChangeMask) != 0)
	    callback.OVwConfirmSymbolStatusChangeCB(mapInfo, symbolList);

	return 0;
    }

    // Handles the OVwConfirmObjectStatusChangeCB event by invoking the OVwConfirmObjectStatusChange() callback.

    private int handleObjectStatusChange(OVwMsg msg) {

	OVwMapInfo mapInfo = (OVwMapInfo )msg.nextMapInfo();
	OVwObjectList objectList = (OVwObjectList)msg.nextParam();

	if ((eventMask & OVwEvents.ovwConfirmObjectStatusChangeMask) != 0)
	    callback.OVwConfirmObjectStatusChangeCB(mapInfo, objectList);

	return 0;
    }

    // Handles the OVwConfirmCompoundStatusChangeCB event by invoking the OVwConfirmCompoundStatusChange() callback.

    private int handleCompoundStatusChange(OVwMsg msg) {

	OVwMapInfo mapInfo = (OVwMapInfo )msg.nextMapInfo();
	OVwObjectList objectList = (OVwObjectList)msg.nextParam();

	if ((eventMask & OVwEvents.ovwConfirmCompoundStatusChangeMask) != 0)
	    callback.OVwConfirmCompoundStatusChangeCB(mapInfo, objectList);

	return 0;
    }

    // Handles the OVwConfirmCapabilityChangeCB event by invoking the OVwConfirmCapabilityChange() callback.

    private int handleCapabilityChange(OVwMsg msg) {

	OVwMapInfo mapInfo = (OVwMapInfo )msg.nextMapInfo();
	OVwObjectList objectList = (OVwObjectList)msg.nextParam();

	if ((eventMask & OVwEvents.ovwConfirmCapabilityChangeMask) != 0)
	    callback.OVwConfirmCapabilityChangeCB(mapInfo, objectList);

	return 0;
    }

    // Handles the OVwUserSubmapCreateCB event by invoking the OVwUserSubmapCreate() callback.

    private int handleUserSubmapCreate(OVwMsg msg) {

	OVwMapInfo mapInfo = (OVwMapInfo )msg.nextMapInfo();
	OVwSymbolInfo symbolInfo = (OVwSymbolInfo)msg.nextParam();
	OVwSubmapInfo submapInfo = (OVwSubmapInfo)msg.nextParam();

	if ((eventMask & OVwEvents.ovwUserSubmapCreateMask) != 0)
	    callback.OVwUserSubmapCreateCB(mapInfo, symbolInfo, submapInfo);

	return 0;
    }

    // Handles the OVwSubmapOpenCB event by invoking the OVwSubmapOpen() callback.

    private int handleSubmapOpen(OVwMsg msg) {

	OVwMapInfo mapInfo = (OVwMapInfo )msg.nextMapInfo();
	OVwSubmapInfo submapInfo = (OVwSubmapInfo)msg.nextParam();

	if ((eventMask & OVwEvents.ovwSubmapOpenMask) != 0)
	    callback.OVwSubmapOpenCB(mapInfo, submapInfo);

	return 0;
    }

    // Handles the OVwSubmapCloseCB event by invoking the OVwSubmapClose() callback.

    private int handleSubmapClose(OVwMsg msg) {

	OVwMapInfo mapInfo = (OVwMapInfo )msg.nextMapInfo();
	OVwSubmapInfo submapInfo = (OVwSubmapInfo)msg.nextParam();

	if ((eventMask & OVwEvents.ovwSubmapCloseMask) != 0)
	    callback.OVwSubmapCloseCB(mapInfo, submapInfo);

	return 0;
    }

    // Handles the Locate events by invoking their respective callback.

    private int handleLocate(OVwMsg msg) {

	OVwMapInfo mapInfo = (OVwMapInfo)msg.nextMapInfo();
	int windowId = msg.nextInt();
	OVwObjectIdList objectIds = null;
	String symbolType = null;
	int symbolStatus = 0;

	// The third field depends on the id: 34 carries an object id list, 35 a status int, and 36 and
	// 37 a string.
	switch (msg.id()) {
	case OVwEvents.ovwAttributeLocate:
	    objectIds = (OVwObjectIdList)msg.nextParam();
	    break;
	case OVwEvents.ovwSymbolStatusLocate:
	    symbolStatus = msg.nextInt();
	    break;
	default:
	    symbolType = (String)msg.nextParam();
	}

	// The callback is the one for the event's id, delivered when that id's bit is set.
	if ((eventMask & (1L << msg.id())) == 0)
	    return 0;
	if (msg.id() == OVwEvents.ovwAttributeLocate)
	    callback.OVwAttributeLocateCB(mapInfo, windowId, objectIds);
	else if (msg.id() == OVwEvents.ovwSymbolStatusLocate)
	    callback.OVwSymbolStatusLocateCB(mapInfo, windowId, symbolStatus);
	else if (msg.id() == OVwEvents.ovwSymbolTypeLocate)
	    callback.OVwSymbolTypeLocateCB(mapInfo, windowId, symbolType);
	else
	    callback.OVwSymbolLabelLocateCB(mapInfo, windowId, symbolType);

	return 0;
    }

  // Handles the OVwBusyCancelCB event by invoking the callback.

    private int handleBusyCancel(OVwMsg msg) {

	OVwMapInfo mapInfo = (OVwMapInfo )msg.nextMapInfo();

	if ((eventMask & OVwEvents.ovwBusyCancelMask) != 0)
	    callback.OVwBusyCancelCB(mapInfo);

	return 0;
    }

    // Dispatches the received event to a call-back method.

    private int dispatch(OVwMsg msg) {

	// Every handler returns 0. Only an unknown id returns -1, and in that case none of the message
	// fields are read.
	int retStatus = 0;

	switch (msg.id()) {

	case OVwEvents.ovwEndSession:
	    retStatus = handleEndSession(msg);
	    break;

	case OVwEvents.ovwMapOpen:
	    retStatus = handleMapOpen(msg);
	    break;

	case OVwEvents.ovwMapClose:
	    retStatus = handleMapClose(msg);
	    break;

	case OVwEvents.ovwQueryAppConfigChange:
	    retStatus = handleQueryAppConfigChange(msg);
	    break;

	case OVwEvents.ovwConfirmAppConfigChange:
	    retStatus = handleConfirmAppConfigChange(msg);
	    break;

	case OVwEvents.ovwQueryDescribeChange:
	    retStatus = handleQueryDescribeChange(msg);
	    break;

	case OVwEvents.ovwConfirmDescribeChange:
	    retStatus = handleConfirmDescribeChange(msg);
	    break;

	case OVwEvents.ovwQueryAddSymbol:
	    retStatus = handleQueryAddSymbol(msg);
	    break;

	case OVwEvents.ovwConfirmAddSymbol:
	    retStatus = handleConfirmAddSymbol(msg);
	    break;

	case OVwEvents.ovwQueryConnectSymbols:
	    retStatus = handleQueryConnectSymbols(msg);
	    break;

	case OVwEvents.ovwConfirmConnectSymbols:
	    retStatus = handleConfirmConnectSymbols(msg);
	    break;

	case OVwEvents.ovwQueryDeleteSymbols:
	    retStatus = handleQueryDeleteSymbols(msg);
	    break;

	case OVwEvents.ovwConfirmDeleteSymbols:
	    retStatus = handleConfirmDeleteSymbols(msg);
	    break;

	case OVwEvents.ovwConfirmDeleteObjects:
	    retStatus = handleConfirmDeleteObjects(msg);
	    break;

	case OVwEvents.ovwConfirmDeleteSubmaps:
	    retStatus = handleConfirmDeleteSubmaps(msg);
	    break;

	case OVwEvents.ovwConfirmCreateSymbols:
	    retStatus = handleConfirmCreateSymbols(msg);
	    break;

	case OVwEvents.ovwConfirmCreateObjects:
	    retStatus = handleConfirmCreateObjects(msg);
	    break;

	case OVwEvents.ovwConfirmCreateSubmaps:
	    retStatus = handleConfirmCreateSubmaps(msg);
	    break;

	case OVwEvents.ovwConfirmMoveSymbol:
	    retStatus = handleConfirmMoveSymbol(msg);
	    break;

	case OVwEvents.ovwConfirmManageObjects:
	    retStatus = handleConfirmManageObjects(msg);
	    break;

	case OVwEvents.ovwConfirmUnmanageObjects:
	    retStatus = handleConfirmUnmanageObjects(msg);
	    break;

	case OVwEvents.ovwConfirmHideSymbols:
	    retStatus = handleConfirmHideSymbols(msg);
	    break;

	case OVwEvents.ovwConfirmUnhideSymbols:
	    retStatus = handleConfirmUnhideSymbols(msg);
	    break;

	case OVwEvents.ovwConfirmSymbolStatusChange:
	    retStatus = handleSymbolStatusChange(msg);
	    break;

	case OVwEvents.ovwConfirmObjectStatusChange:
	    retStatus = handleObjectStatusChange(msg);
	    break;

	case OVwEvents.ovwConfirmCompoundStatusChange:
	    retStatus = handleCompoundStatusChange(msg);
	    break;

	case OVwEvents.ovwConfirmCapabilityChange:
	    retStatus = handleCapabilityChange(msg);
	    break;

	case OVwEvents.ovwUserSubmapCreate:
	    retStatus = handleUserSubmapCreate(msg);
	    break;

	case OVwEvents.ovwSubmapOpen:
	    retStatus = handleSubmapOpen(msg);
	    break;

	case OVwEvents.ovwSubmapClose:
	    retStatus = handleSubmapClose(msg);
	    break;

	case OVwEvents.ovwSubmapChange:
	    retStatus = handleSubmapChange(msg);
	    break;

	case OVwEvents.ovwSymbolChange:
	    retStatus = handleSymbolChange(msg);
	    break;

	case OVwEvents.ovwSelectListChange:
	    retStatus = handleSelectListChange(msg);
	    break;
 
	// Ids 34 to 37 share one handler, which reads the rest of the message according to the id.
	case OVwEvents.ovwAttributeLocate:
	case OVwEvents.ovwSymbolStatusLocate:
	case OVwEvents.ovwSymbolTypeLocate:
	case OVwEvents.ovwSymbolLabelLocate:
	    retStatus = handleLocate(msg);
	    break;

	case OVwEvents.ovwConfirmDeleteSymbolAlert:
	    retStatus = handleConfirmDeleteSymbolAlert(msg);
	    break;

	case OVwEvents.ovwBusyCancel:
	    retStatus = handleBusyCancel(msg);
	    break;

    default:
	    retStatus = -1;
	}

	return retStatus;
    }

    
    // Sets the event mask and the callback handler for this dispatcher.

    public void setEventHandler(long mask, ICallback callbackHandler) {

	// Replaces the mask and the handler together. Before the first call eventMask is 0, which
	// disables every masked event.
	this.eventMask = mask;
	this.callback = callbackHandler;
    }

    // Clears the given bits from the event mask. An event is ignored if its
    // bit is not set in the event mask.

    public void updateEventHandler(long mask) {

	// This only clears bits and never sets them. For example, a mask of 0b1010 updated with 0b0010
	// becomes 0b1000. To enable an event again, call setEventHandler.
	this.eventMask &= ~mask;
    }

    private long eventMask;
    private ICallback callback;
}
