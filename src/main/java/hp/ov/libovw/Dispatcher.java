package hp.ov.libovw;

/**
 * Thread that takes events from an EventChannel one at a time and passes each to the ICallback
 * given to setEventHandler. Bit n of eventMask enables delivery for event id n, for ids 1 to 39.
 */
class Dispatcher extends Thread
{
	Dispatcher(EventChannel ch)
	{
		this.ch = ch;
		// As a daemon, this thread does not keep the JVM alive while it waits in getEvent.
		this.setDaemon(true);
		// Set before the thread can start, so run enters its loop.
		closeThread = false;
	}

	public void run()
	{
		OVwMsg event;

		// The stop flag is tested only between events. After setStopFlag the loop still waits for
		// and dispatches one more event before it ends. An exception thrown by a callback leaves
		// run and ends the loop.
		while (closeThread == false)
		{
			event = ch.getEvent();
			// dispatching is true only while a single event is routed, which is what isDispatching
			// reports. The status returned by dispatch is discarded.
			dispatching = true;
			dispatch(event);
			dispatching = false;
		}
	}

	public boolean isDispatching()
	{
		return dispatching;
	}
	/**
	 * Takes effect only after the current getEvent returns and that event has been dispatched.
	 */
	public void setStopFlag()
	{
		closeThread = true;
	}

	/*
	 * Function      : do_ovwEndSession()
	 * 
	 * Description   : OvwEndSession event dispatcher.
	 */
	private int do_ovwEndSession(OVwMsg op)
	{
		// Any nonzero first parameter counts as a local close.
		boolean localClose = false;

		// extract parameters [localClose]
		if (op.getFirstIntParameter() == 0)
			localClose = false;
		else
			localClose = true;

		// The parameter is read even when bit 1 is clear. Only delivery depends on the mask.
		if ((eventMask & OVwEvents.ovwEndSessionMask) != 0)
			cb.OVwEndSessionCB(localClose);

		return 0;
	}

	/*
	 * Function      : do_ovwMapOpen()
	 * 
	 * Description   : Event dispatcher for ovw open map events.
	 */

	private int do_ovwMapOpen(OVwMsg op)
	{
		// extract parameters [OVwMapInfo; OVwFieldBindList; error code]
		OVwMapInfo map_info = (OVwMapInfo) op.getFirstParameter();
		OVwFieldBindList field_list = (OVwFieldBindList) op.getNextParameter();
		// errorCode and field_list are read in the listed order, but only map_info reaches the
		// callback.
		int errorCode = op.getNextIntParameter();

		if ((eventMask & OVwEvents.ovwMapOpenMask) != 0)
			cb.OVwMapOpenCB(map_info);

		return 0;
	}

	/*
	 * Function      : do_ovwMapClose()
	 * 
	 * Description   : Event dispatcher for ovw close map events.
	 */

	private int do_ovwMapClose(OVwMsg op)
	{
		// extract parameters [OVwMapInfo; reason; error code]
		OVwMapInfo map_info = (OVwMapInfo) op.getFirstParameter();
		int reason = op.getNextIntParameter();
		// Unlike most handlers here, this one passes reason and errorCode on to the callback.
		int errorCode = op.getNextIntParameter();

		if ((eventMask & OVwEvents.ovwMapCloseMask) != 0)
			cb.OVwMapCloseCB(map_info, reason, errorCode);

		return 0;
	}

	/*
	 * Function      : do_ovwConfirmDeleteSymbols()
	 * 
	 * Description   : Event dispatcher for confirm delete symbols events.
	 */

	private int do_ovwConfirmDeleteSymbols(OVwMsg op)
	{
		// extract parameters [OVwMapInfo; OVwSymbolList; error code]
		OVwMapInfo map_info = (OVwMapInfo) op.getFirstParameter();
		OVwSymbolList symbol_list = (OVwSymbolList) op.getNextParameter();
		// The error code is read after the list but is not passed to the callback.
		int errorCode = op.getNextIntParameter();

		if ((eventMask & OVwEvents.ovwConfirmDeleteSymbolsMask) != 0)
			cb.OVwConfirmDeleteSymbolsCB(map_info, symbol_list);

		return 0;
	}

	/*
	 * Function      : do_ovwConfirmCreateSymbols()
	 * 
	 * Description   : Event dispatcher for confirm create symbols events.
	 */

	private int do_ovwConfirmCreateSymbols(OVwMsg op)
	{
		// extract parameters [OVwMapInfo; OVwSymbolList; error code]
		OVwMapInfo map_info = (OVwMapInfo) op.getFirstParameter();
		OVwSymbolList symbol_list = (OVwSymbolList) op.getNextParameter();
		// The error code is read after the list but is not passed to the callback.
		int errorCode = op.getNextIntParameter();

		if ((eventMask & OVwEvents.ovwConfirmCreateSymbolsMask) != 0)
			cb.OVwConfirmCreateSymbolsCB(map_info, symbol_list);

		return 0;
	}

	/*
	 * Function      : do_ovwConfirmMove()
	 * 
	 * Description   : Event dispatcher for confirm move symbol events.
	 */

	private int do_ovwConfirmMove(OVwMsg op)
	{
		// extract parameters [OVwMapInfo; OVwSymbolInfo; error code]
		OVwMapInfo map_info = (OVwMapInfo) op.getFirstParameter();
		OVwSymbolInfo object_id = (OVwSymbolInfo) op.getNextParameter();
		// The error code is read after the symbol but is not passed to the callback.
		int errorCode = op.getNextIntParameter();

		if ((eventMask & OVwEvents.ovwConfirmMoveSymbolMask) != 0)
			cb.OVwConfirmMoveSymbolCB(map_info, object_id);

		return 0;
	}

	/*
	 * Function      : do_ovwConfirmCreateSubmaps()
	 * 
	 * Description   : Event dispatcher for confirm create submaps.
	 */
	private int do_ovwConfirmCreateSubmaps(OVwMsg op)
	{
		// extract parameters [OVwMapInfo; OVwSubmapList; error code]
		OVwMapInfo map_info = (OVwMapInfo) op.getFirstParameter();
		OVwSubmapList list = null;
		list = (OVwSubmapList) op.getNextParameter();
		// The error code is read after the list but is not passed to the callback.
		int errorCode = op.getNextIntParameter();

		if ((eventMask & OVwEvents.ovwConfirmCreateSubmapsMask) != 0)
			cb.OVwConfirmCreateSubmapsCB(map_info, list);

		return 0;
	}

	/*
	 * Function      : do_ovwConfirmDeleteSubmaps()
	 * 
	 * Description   : Event dispatcher for confirm delete submaps events.
	 */
	private int do_ovwConfirmDeleteSubmaps(OVwMsg op)
	{
		// extract parameters [OVwMapInfo; OVwSubmapList; error code]
		OVwMapInfo map_info = (OVwMapInfo) op.getFirstParameter();
		OVwSubmapList list = null;
		list = (OVwSubmapList) op.getNextParameter();
		// The error code is read after the list but is not passed to the callback.
		int errorCode = op.getNextIntParameter();

		if ((eventMask & OVwEvents.ovwConfirmDeleteSubmapsMask) != 0)
			cb.OVwConfirmDeleteSubmapsCB(map_info, list);

		return 0;
	}

	/*
	 * Function      : do_ovwSubmapChange()
	 * 
	 * Description   : Dispatch event OVW_SUBMAP_CHANGE.
	 */
	private int do_ovwSubmapChange(OVwMsg op)
	{
		// extract parameters [OVwMapInfo; OVwSubmapUpdateList; error code]
		OVwMapInfo map_info = (OVwMapInfo) op.getFirstParameter();
		OVwSubmapUpdateList update_list = (OVwSubmapUpdateList) op
				.getNextParameter();
		// The error code is read after the update list but is not passed to the callback.
		int errorCode = op.getNextIntParameter();

		if ((eventMask & OVwEvents.ovwSubmapChangeMask) != 0)
			cb.OVwSubmapChangeCB(map_info, update_list);

		return 0;
	}

	/*
	 * Function      : do_ovwSymbolChange()
	 * 
	 * Description   : Dispatch event OVW_SYMBOL_CHANGE.
	 */
	private int do_ovwSymbolChange(OVwMsg op)
	{
		// extract parameters [OVwMapInfo; OVwSymbolUpdateList; error code]
		OVwMapInfo map_info = (OVwMapInfo) op.getFirstParameter();
		OVwSymbolUpdateList update_list = (OVwSymbolUpdateList) op
				.getNextParameter();
		// The error code is read after the update list but is not passed to the callback.
		int errorCode = op.getNextIntParameter();

		if ((eventMask & OVwEvents.ovwSymbolChangeMask) != 0)
			cb.OVwSymbolChangeCB(map_info, update_list);

		return 0;
	}

	/*
	 * Function      : do_ovwSelectListChange()
	 * 
	 * Description   : Dispatch event OVW_SELECT_LIST_CHANGE.
	 */
	private int do_ovwSelectListChange(OVwMsg op)
	{
		// extract parameters [OVwMapInfo]
		OVwMapInfo map_info = (OVwMapInfo) op.getFirstParameter();

		// The only parameter is the map info, and bit 2 gates delivery.
		if ((eventMask & OVwEvents.ovwSelectListChangeMask) != 0)
			cb.OVwSelectListChangeCB(map_info);

		return 0;
	}

	/*
	 * Function      : do_ovwQueryAppConfigChange()
	 * 
	 * Description   : Event dispatcher for change application fields events.
	 */
	private int do_ovwQueryAppConfigChange(OVwMsg op)
	{
		// extract parameters [OVwMapInfo; OVwFieldBindList]
		OVwMapInfo map_info = (OVwMapInfo) op.getFirstParameter();
		OVwFieldBindList obj_list = (OVwFieldBindList) op.getNextParameter();

		// Bit 5 gates the query callback and bit 6 the matching confirm callback.
		if ((eventMask & OVwEvents.ovwQueryAppConfigChangeMask) != 0)
			cb.OVwQueryAppConfigChangeCB(map_info, obj_list);

		return 0;
	}

	/*
	 * Function      : do_ovwConfirmAppConfigChange()
	 * 
	 * Description   : Event dispatcher for change application info fields
	 */
	private int do_ovwConfirmAppConfigChange(OVwMsg op)
	{
		// extract parameters [OVwMapInfo; OVwFieldBindList]
		OVwMapInfo map_info = (OVwMapInfo) op.getFirstParameter();
		OVwFieldBindList obj_list = (OVwFieldBindList) op.getNextParameter();

		if ((eventMask & OVwEvents.ovwConfirmAppConfigChangeMask) != 0)
			cb.OVwConfirmAppConfigChangeCB(map_info, obj_list);

		return 0;
	}

	/*
	 * Function      : do_ovwQueryDescribeChange()
	 * 
	 * Description   : Event dispatcher for change describe fields events.
	 */
	private int do_ovwQueryDescribeChange(OVwMsg op)
	{
		// extract parameters [OVwMapInfo; OVwObjectInfo; OVwFieldBindList]
		OVwMapInfo map_info = (OVwMapInfo) op.getFirstParameter();
		OVwObjectInfo object_info = (OVwObjectInfo) op.getNextParameter();
		OVwFieldBindList obj_list = (OVwFieldBindList) op.getNextParameter();

		// Bit 7 gates the query callback and bit 8 the matching confirm callback.
		if ((eventMask & OVwEvents.ovwQueryDescribeChangeMask) != 0)
			cb.OVwQueryDescribeChangeCB(map_info, object_info, obj_list);

		return 0;
	}

	/*
	 * Function      : do_ovwConfirmDescribeChange()
	 * 
	 * Description   : Event dispatcher for confirm describe fields events
	 */
	private int do_ovwConfirmDescribeChange(OVwMsg op)
	{
		// extract parameters [OVwMapInfo; OVwObjectInfo; OVwFieldBindList]
		OVwMapInfo map_info = (OVwMapInfo) op.getFirstParameter();
		OVwObjectInfo object_info = (OVwObjectInfo) op.getNextParameter();
		OVwFieldBindList obj_list = (OVwFieldBindList) op.getNextParameter();

		if ((eventMask & OVwEvents.ovwConfirmDescribeChangeMask) != 0)
			cb.OVwConfirmDescribeChangeCB(map_info, object_info, obj_list);

		return 0;
	}

	/*
	 * Function      : do_ovwQueryAddSymbol()
	 * 
	 * Description   : Event dispatcher for query add symbol events.
	 */

	private int do_ovwQueryAddSymbol(OVwMsg op)
	{
		// extract parameters [OVwMapInfo; OVwSubmapInfo; OVwFieldBindList;
		// OVwFieldBindList]
		OVwMapInfo map_info = (OVwMapInfo) op.getFirstParameter();
		OVwSubmapInfo submap_info = (OVwSubmapInfo) op.getNextParameter();
		// The two field lists are passed to the callback in the order they are read, first then
		// second.
		OVwFieldBindList field_list1 = (OVwFieldBindList) op.getNextParameter();
		OVwFieldBindList field_list2 = (OVwFieldBindList) op.getNextParameter();

		// Bit 9 gates the query callback and bit 10 the matching confirm callback.
		if ((eventMask & OVwEvents.ovwQueryAddSymbolMask) != 0)
			cb.OVwQueryAddSymbolCB(map_info, submap_info, field_list1,
					field_list2);

		return 0;
	}

	/*
	 * Function      : do_ovwConfirmAddSymbol()
	 * 
	 * Description   : Event dispatcher for confirm add symbol events.
	 */

	private int do_ovwConfirmAddSymbol(OVwMsg op)
	{
		// extract parameters [OVwMapInfo; OVwSymbolInfo; OVwFieldBindList;
		// OVwFieldBindList]
		OVwMapInfo map_info = (OVwMapInfo) op.getFirstParameter();
		OVwSymbolInfo symbol_info = (OVwSymbolInfo) op.getNextParameter();
		// The two field lists are passed to the callback in the order they are read, first then
		// second.
		OVwFieldBindList field_list1 = (OVwFieldBindList) op.getNextParameter();
		OVwFieldBindList field_list2 = (OVwFieldBindList) op.getNextParameter();

		if ((eventMask & OVwEvents.ovwConfirmAddSymbolMask) != 0)
			cb.OVwConfirmAddSymbolCB(map_info, symbol_info, field_list1,
					field_list2);

		return 0;
	}

	/*
	 * Function      : do_ovwQueryConnectSymbols()
	 * 
	 * Description   : Event dispatcher for query connect symbols events.
	 */

	private int do_ovwQueryConnectSymbols(OVwMsg op)
	{
		// extract parameters [OVwMapInfo; OVwSubmapInfo; OVwObjectInfo,
		// OVwObjectInfo,
		// OVwFieldBindList; OVwFieldBindList]
		OVwMapInfo map_info = (OVwMapInfo) op.getFirstParameter();
		OVwSubmapInfo submap_info = (OVwSubmapInfo) op.getNextParameter();
		// object1 and object2 keep their read order in the callback arguments.
		OVwObjectInfo object1 = (OVwObjectInfo) op.getNextParameter();
		OVwObjectInfo object2 = (OVwObjectInfo) op.getNextParameter();
		OVwFieldBindList field_list1 = (OVwFieldBindList) op.getNextParameter();
		OVwFieldBindList field_list2 = (OVwFieldBindList) op.getNextParameter();

		// Bit 11 gates the query callback and bit 12 the matching confirm callback.
		if ((eventMask & OVwEvents.ovwQueryConnectSymbolsMask) != 0)
			cb.OVwQueryConnectSymbolsCB(map_info, submap_info, object1,
					object2, field_list1, field_list2);

		return 0;
	}

	/*
	 * Function      : do_ovwConfirmConnectSymbols()
	 * 
	 * Description   : Event dispatcher for confirm connect symbols events.
	 */

	private int do_ovwConfirmConnectSymbols(OVwMsg op)
	{
		// extract parameters [OVwMapInfo; OVwSymbolInfo; OVwObjectInfo,
		// OVwObjectInfo,
		// OVwFieldBindList; OVwFieldBindList]
		OVwMapInfo map_info = (OVwMapInfo) op.getFirstParameter();
		OVwSymbolInfo symbol_info = (OVwSymbolInfo) op.getNextParameter();
		// object1 and object2 keep their read order in the callback arguments.
		OVwObjectInfo object1 = (OVwObjectInfo) op.getNextParameter();
		OVwObjectInfo object2 = (OVwObjectInfo) op.getNextParameter();
		OVwFieldBindList field_list1 = (OVwFieldBindList) op.getNextParameter();
		OVwFieldBindList field_list2 = (OVwFieldBindList) op.getNextParameter();

		if ((eventMask & OVwEvents.ovwConfirmConnectSymbolsMask) != 0)
			cb.OVwConfirmConnectSymbolsCB(map_info, symbol_info, object1,
					object2, field_list1, field_list2);

		return 0;
	}

	/*
	 * Function      : do_ovwConfirmDeleteSymbolAlert()
	 * 
	 * Description   : Delete symbol alert dispatcher.
	 */

	private int do_ovwConfirmDeleteSymbolAlert(OVwMsg op)
	{

		// extract parameters [OVwMapInfo; OVwSymbolInfo]
		OVwMapInfo map_info = (OVwMapInfo) op.getFirstParameter();
		OVwSymbolInfo symbol_info = (OVwSymbolInfo) op.getNextParameter();

		// Bit 38 gates this alert, which is dispatched for id 38.
		if ((eventMask & OVwEvents.ovwConfirmDeleteSymbolAlertMask) != 0)
			cb.OVwConfirmDeleteSymbolAlertCB(map_info, symbol_info);

		return 0;
	}

	/*
	 * Function      : do_ovwQueryDeleteSymbols()
	 * 
	 * Description   : Event dispatcher for query delete symbols events.
	 */
	private int do_ovwQueryDeleteSymbols(OVwMsg op)
	{
		// extract parameters [OVwMapInfo; OVwSymbolVerifyList]
		OVwMapInfo map_info = (OVwMapInfo) op.getFirstParameter();
		OVwSymbolVerifyList list = (OVwSymbolVerifyList) op.getNextParameter();

		// Bit 13 gates the query callback and bit 14 the matching confirm callback.
		if ((eventMask & OVwEvents.ovwQueryDeleteSymbolsMask) != 0)
			cb.OVwQueryDeleteSymbolsCB(map_info, list);

		return 0;
	}

	/*
	 * Function      : do_ovwConfirmDeleteObjects()
	 * 
	 * Description   : Event dispatcher for confirm delete objects events.
	 */

	private int do_ovwConfirmDeleteObjects(OVwMsg op)
	{
		// extract parameters [OVwMapInfo; OVwObjectList;]
		OVwMapInfo map_info = (OVwMapInfo) op.getFirstParameter();
		OVwObjectList list = (OVwObjectList) op.getNextParameter();

		if ((eventMask & OVwEvents.ovwConfirmDeleteObjectsMask) != 0)
			cb.OVwConfirmDeleteObjectsCB(map_info, list);

		return 0;
	}

	/*
	 * Function      : do_ovwConfirmCreateObjects()
	 * 
	 * Description   : Event dispatcher for confirm create objects events.
	 */

	private int do_ovwConfirmCreateObjects(OVwMsg op)
	{
		// extract parameters [OVwMapInfo; OVwObjectList;]
		OVwMapInfo map_info = (OVwMapInfo) op.getFirstParameter();
		OVwObjectList list = (OVwObjectList) op.getNextParameter();

		if ((eventMask & OVwEvents.ovwConfirmCreateObjectsMask) != 0)
			cb.OVwConfirmCreateObjectsCB(map_info, list);

		return 0;
	}

	/*
	 * Function      : do_ovwConfirmManageObjects()
	 * 
	 * Description   : Event dispatcher for confirm manage objects.
	 */
	private int do_ovwConfirmManageObjects(OVwMsg op)
	{
		// extract parameters [OVwMapInfo; OVwObjectList;]
		OVwMapInfo map_info = (OVwMapInfo) op.getFirstParameter();
		OVwObjectList list = (OVwObjectList) op.getNextParameter();

		if ((eventMask & OVwEvents.ovwConfirmManageObjectsMask) != 0)
			cb.OVwConfirmManageObjectsCB(map_info, list);

		return 0;
	}

	/*
	 * Function      : do_ovwConfirmUnmanageObjects()
	 * 
	 * Description   : Event dispatcher for confirm unmanage objects.
	 */
	private int do_ovwConfirmUnmanageObjects(OVwMsg op)
	{
		// extract parameters [OVwMapInfo; OVwObjectList;]
		OVwMapInfo map_info = (OVwMapInfo) op.getFirstParameter();
		OVwObjectList list = (OVwObjectList) op.getNextParameter();

		if ((eventMask & OVwEvents.ovwConfirmUnmanageObjectsMask) != 0)
			cb.OVwConfirmUnmanageObjectsCB(map_info, list);

		return 0;
	}

	/*
	 * Function      : do_ovwConfirmHideSymbols()
	 * 
	 * Description   : Event dispatcher for confirm hide symbols.
	 */

	private int do_ovwConfirmHideSymbols(OVwMsg op)
	{
		// extract parameters [OVwMapInfo; OVwSymbolList;]
		OVwMapInfo map_info = (OVwMapInfo) op.getFirstParameter();
		OVwSymbolList list = (OVwSymbolList) op.getNextParameter();

		if ((eventMask & OVwEvents.ovwConfirmHideSymbolsMask) != 0)
			cb.OVwConfirmHideSymbolsCB(map_info, list);

		return 0;
	}

	/*
	 * Function      : do_ovwConfirmUnhideSymbols()
	 * 
	 * Description   : Event dispatcher for confirm unhide symbols.
	 */

	private int do_ovwConfirmUnhideSymbols(OVwMsg op)
	{
		// extract parameters [OVwMapInfo; OVwSymbolList;]
		OVwMapInfo map_info = (OVwMapInfo) op.getFirstParameter();
		OVwSymbolList list = (OVwSymbolList) op.getNextParameter();

		if ((eventMask & OVwEvents.ovwConfirmUnhideSymbolsMask) != 0)
			cb.OVwConfirmUnhideSymbolsCB(map_info, list);

		return 0;
	}

	/*
	 * Function      : do_ovwConfirmSymbolStatusChange()
	 * 
	 * Description   : Event dispatcher for confirm symbol status change events.
	 */

	private int do_ovwConfirmSymbolStatusChange(OVwMsg op)
	{
		// extract parameters [OVwMapInfo; OVwSymbolList;]
		OVwMapInfo map_info = (OVwMapInfo) op.getFirstParameter();
		OVwSymbolList list = (OVwSymbolList) op.getNextParameter();

		if ((eventMask & OVwEvents.ovwConfirmSymbolStatusChangeMask) != 0)
			cb.OVwConfirmSymbolStatusChangeCB(map_info, list);

		return 0;
	}

	/*
	 * Function      : do_ovwConfirmObjectStatusChange()
	 * 
	 * Description   : Event dispatcher for confirm object status change events.
	 */

	private int do_ovwConfirmObjectStatusChange(OVwMsg op)
	{
		// extract parameters [OVwMapInfo; OVwObjectList;]
		OVwMapInfo map_info = (OVwMapInfo) op.getFirstParameter();
		OVwObjectList list = (OVwObjectList) op.getNextParameter();

		if ((eventMask & OVwEvents.ovwConfirmObjectStatusChangeMask) != 0)
			cb.OVwConfirmObjectStatusChangeCB(map_info, list);

		return 0;
	}

	/*
	 * Function      : do_ovwConfirmCompoundStatusChange()
	 * 
	 * Description   : Event dispatcher for confirm Compound status change
	 */
	private int do_ovwConfirmCompoundStatusChange(OVwMsg op)
	{
		// extract parameters [OVwMapInfo; OVwObjectList;]
		OVwMapInfo map_info = (OVwMapInfo) op.getFirstParameter();
		OVwObjectList list = (OVwObjectList) op.getNextParameter();

		if ((eventMask & OVwEvents.ovwConfirmCompoundStatusChangeMask) != 0)
			cb.OVwConfirmCompoundStatusChangeCB(map_info, list);

		return 0;
	}

	/*
	 * Function      : do_ovwConfirmCapabilityChange()
	 * 
	 * Description   : Event dispatcher for confirm capability change
	 */
	private int do_ovwConfirmCapabilityChange(OVwMsg op)
	{
		// extract parameters [OVwMapInfo; OVwObjectList;]
		OVwMapInfo map_info = (OVwMapInfo) op.getFirstParameter();
		OVwObjectList list = (OVwObjectList) op.getNextParameter();

		if ((eventMask & OVwEvents.ovwConfirmCapabilityChangeMask) != 0)
			cb.OVwConfirmCapabilityChangeCB(map_info, list);

		return 0;
	}

	/*
	 * Function      : do_ovwUserSubmapCreate()
	 * 
	 * Description   : Dispatch event OVW_USER_SUBMAP_CREATE.
	 */
	private int do_ovwUserSubmapCreate(OVwMsg op)
	{
		// extract parameters [OVwMapInfo; OVwSymbolInfo; OVwSubmapInfo]
		OVwMapInfo map_info = (OVwMapInfo) op.getFirstParameter();
		OVwSymbolInfo symbol = (OVwSymbolInfo) op.getNextParameter();
		OVwSubmapInfo map_created = (OVwSubmapInfo) op.getNextParameter();

		// The symbol is read before the created submap, and both reach the callback in that order.
		if ((eventMask & OVwEvents.ovwUserSubmapCreateMask) != 0)
			cb.OVwUserSubmapCreateCB(map_info, symbol, map_created);

		return 0;
	}

	/*
	 * Function      : do_ovwSubmapOpen()
	 * 
	 * Description   : Dispatch event OVW_SUBMAP_OPEN.
	 */
	private int do_ovwSubmapOpen(OVwMsg op)
	{
		// extract parameters [OVwMapInfo; OVwSubmapInfo]
		OVwMapInfo map_info = (OVwMapInfo) op.getFirstParameter();
		OVwSubmapInfo submap_info = (OVwSubmapInfo) op.getNextParameter();

		if ((eventMask & OVwEvents.ovwSubmapOpenMask) != 0)
			cb.OVwSubmapOpenCB(map_info, submap_info);

		return 0;
	}

	/*
	 * Function      : do_ovwSubmapClose()
	 * 
	 * Description   : Dispatch event OVW_SUBMAP_CLOSE.
	 */
	private int do_ovwSubmapClose(OVwMsg op)
	{
		// extract parameters [OVwMapInfo; OVwSubmapInfo]
		OVwMapInfo map_info = (OVwMapInfo) op.getFirstParameter();
		OVwSubmapInfo submap_info = (OVwSubmapInfo) op.getNextParameter();

		if ((eventMask & OVwEvents.ovwSubmapCloseMask) != 0)
			cb.OVwSubmapCloseCB(map_info, submap_info);

		return 0;
	}

	/*
	 * Function      : do_ovwLocateEvent()
	 * 
	 * Description   : Event dispatcher for user-specified locate events.
	 */

	private int do_ovwLocateEvent(OVwMsg op)
	{
		// extract parameters [OVwMapInfo; int error code; ...]
		OVwMapInfo map_info = (OVwMapInfo) op.getFirstParameter();
		// The error code comes before the id-specific parameter, so this read must stay ahead of
		// the branch below.
		int errorCode = op.getNextIntParameter();

		OVwObjectIdList obj_id_list = null;
		// status stays 0 and obj_id_list stays null unless op.id() is 35 or 34 respectively.
		int status = 0;
		String label = null;

		// 34: attribute locate, 35: symbol status locate, otherwise a string
		if (op.id() == OVwEvents.ovwAttributeLocate)
			obj_id_list = (OVwObjectIdList) op.getNextParameter();
		else if (op.id() == OVwEvents.ovwSymbolStatusLocate)
			status = op.getNextIntParameter();
		else
			label = (String) op.getNextParameter();

		// The callback is the one for op.id(), delivered when that id's bit is set. Ids 36 and 37
		// read a String label, and ids 34 and 35 leave label null.
		if ((eventMask & (1L << op.id())) == 0)
			return 0;

		if (op.id() == OVwEvents.ovwAttributeLocate)
			cb.OVwAttributeLocateCB(map_info, errorCode, obj_id_list);

		else if (op.id() == OVwEvents.ovwSymbolStatusLocate)
			cb.OVwSymbolStatusLocateCB(map_info, errorCode, status);

		else if (op.id() == OVwEvents.ovwSymbolTypeLocate)
			cb.OVwSymbolTypeLocateCB(map_info, errorCode, label);

		else
			cb.OVwSymbolLabelLocateCB(map_info, errorCode, label);

		return 0;
	}

	/*
	 * Function      : do_ovwBusyCancel()
	 * 
	 * Description   : Event dispatcher for nms busy cancel events.
	 */

	private int do_ovwBusyCancel(OVwMsg op)
	{

		// extract parameters [OVwMapInfo]
		OVwMapInfo map_info = (OVwMapInfo) op.getFirstParameter();

		// Bit 39 is the highest bit tested anywhere in this class.
		if ((eventMask & OVwEvents.ovwBusyCancelMask) != 0)
			cb.OVwBusyCancelCB(map_info);

		return 0;
	}

	/*
	 * Function      : dispatch()
	 * 
	 * Description   : Routes NMS events to the appropriate dispatcher.
	 */

	private int dispatch(OVwMsg op)
	{
		int nStatus = 0;

		// Each case is the event id whose mask its handler tests. Ids 34 to 37 share one handler,
		// which picks its callback as described there.
		switch (op.id())
		{
		case OVwEvents.ovwEndSession:
			nStatus = do_ovwEndSession(op);
			break;

		case OVwEvents.ovwSelectListChange:
			nStatus = do_ovwSelectListChange(op);
			break;

		case OVwEvents.ovwMapOpen:
			nStatus = do_ovwMapOpen(op);
			break;

		case OVwEvents.ovwMapClose:
			nStatus = do_ovwMapClose(op);
			break;

		case OVwEvents.ovwQueryAppConfigChange:
			nStatus = do_ovwQueryAppConfigChange(op);
			break;

		case OVwEvents.ovwConfirmAppConfigChange:
			nStatus = do_ovwConfirmAppConfigChange(op);
			break;

		case OVwEvents.ovwQueryDescribeChange:
			nStatus = do_ovwQueryDescribeChange(op);
			break;

		case OVwEvents.ovwConfirmDescribeChange:
			nStatus = do_ovwConfirmDescribeChange(op);
			break;

		case OVwEvents.ovwQueryAddSymbol:
			nStatus = do_ovwQueryAddSymbol(op);
			break;

		case OVwEvents.ovwConfirmAddSymbol:
			nStatus = do_ovwConfirmAddSymbol(op);
			break;

		case OVwEvents.ovwQueryConnectSymbols:
			nStatus = do_ovwQueryConnectSymbols(op);
			break;

		case OVwEvents.ovwConfirmConnectSymbols:
			nStatus = do_ovwConfirmConnectSymbols(op);
			break;

		case OVwEvents.ovwQueryDeleteSymbols:
			nStatus = do_ovwQueryDeleteSymbols(op);
			break;

		case OVwEvents.ovwConfirmDeleteSymbols:
			nStatus = do_ovwConfirmDeleteSymbols(op);
			break;

		case OVwEvents.ovwConfirmDeleteObjects:
			nStatus = do_ovwConfirmDeleteObjects(op);
			break;

		case OVwEvents.ovwConfirmDeleteSubmaps:
			nStatus = do_ovwConfirmDeleteSubmaps(op);
			break;

		case OVwEvents.ovwConfirmCreateSymbols:
			nStatus = do_ovwConfirmCreateSymbols(op);
			break;

		case OVwEvents.ovwConfirmCreateObjects:
			nStatus = do_ovwConfirmCreateObjects(op);
			break;

		case OVwEvents.ovwConfirmCreateSubmaps:
			nStatus = do_ovwConfirmCreateSubmaps(op);
			break;

		case OVwEvents.ovwConfirmMoveSymbol:
			nStatus = do_ovwConfirmMove(op);
			break;

		case OVwEvents.ovwConfirmManageObjects:
			nStatus = do_ovwConfirmManageObjects(op);
			break;

		case OVwEvents.ovwConfirmUnmanageObjects:
			nStatus = do_ovwConfirmUnmanageObjects(op);
			break;

		case OVwEvents.ovwConfirmHideSymbols:
			nStatus = do_ovwConfirmHideSymbols(op);
			break;

		case OVwEvents.ovwConfirmUnhideSymbols:
			nStatus = do_ovwConfirmUnhideSymbols(op);
			break;

		case OVwEvents.ovwConfirmSymbolStatusChange:
			nStatus = do_ovwConfirmSymbolStatusChange(op);
			break;

		case OVwEvents.ovwConfirmObjectStatusChange:
			nStatus = do_ovwConfirmObjectStatusChange(op);
			break;

		case OVwEvents.ovwConfirmCompoundStatusChange:
			nStatus = do_ovwConfirmCompoundStatusChange(op);
			break;

		case OVwEvents.ovwConfirmCapabilityChange:
			nStatus = do_ovwConfirmCapabilityChange(op);
			break;

		case OVwEvents.ovwUserSubmapCreate:
			nStatus = do_ovwUserSubmapCreate(op);
			break;

		case OVwEvents.ovwSubmapOpen:
			nStatus = do_ovwSubmapOpen(op);
			break;

		case OVwEvents.ovwSubmapClose:
			nStatus = do_ovwSubmapClose(op);
			break;

		case OVwEvents.ovwSubmapChange:
			nStatus = do_ovwSubmapChange(op);
			break;

		case OVwEvents.ovwSymbolChange:
			nStatus = do_ovwSymbolChange(op);
			break;

		case OVwEvents.ovwAttributeLocate:
		case OVwEvents.ovwSymbolStatusLocate:
		case OVwEvents.ovwSymbolTypeLocate:
		case OVwEvents.ovwSymbolLabelLocate:
			nStatus = do_ovwLocateEvent(op);
			break;

		case OVwEvents.ovwConfirmDeleteSymbolAlert:
			nStatus = do_ovwConfirmDeleteSymbolAlert(op);
			break;

		case OVwEvents.ovwBusyCancel:
			nStatus = do_ovwBusyCancel(op);
			break;

		// Unknown ids read no parameters and reach no callback. The -1 status is returned, but run
		// does not use it.
		default:
			nStatus = -1;
		}

		return nStatus;
	}
	
	// set the mask and callback interface here
	
	public void setEventHandler(long mask, ICallback interf)
	{
		// Replaces both the mask and the callback at once. Events whose bit is clear are still
		// taken off the channel and their parameters read, but nothing is delivered.
		eventMask = mask;
		cb = interf;
	}
	
	public void updateEventHandler(long mask)
	{
		// Only clears bits and never sets any. For example, eventMask 0b1110 with mask 0b0100
		// gives 0b1010. A mask of 0 leaves eventMask unchanged, and enabling a bit again needs
		// setEventHandler.
		eventMask = eventMask & (~mask);
	}

	private EventChannel ch;
	/**
	 * Written only by run and read through isDispatching.
	 */
	private boolean dispatching;
	/**
	 * Written by the constructor and setStopFlag, and read by the run loop.
	 */
	private volatile boolean closeThread;
	/**
	 * Stays zero until setEventHandler is called, and with zero every mask-gated callback is
	 * skipped.
	 */
	private long eventMask;
	private ICallback cb;
}
