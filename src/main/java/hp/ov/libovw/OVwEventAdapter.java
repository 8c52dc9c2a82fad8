/*
 * Supplies an empty body for every ICallback method, so a listener can extend this class and
 * override only the events it cares about while every other event is ignored. No state is kept and
 * no stub calls another, so overrides need not call super and can be chosen in any combination.
 */
package hp.ov.libovw;

/**
 * The class is concrete, so an instance is itself a complete listener that ignores all 39
 * callbacks. A subclass method whose parameter types differ from ICallback's is a new overload
 * rather than an override, and the empty stub here keeps receiving the event.
 */
public class OVwEventAdapter implements ICallback {
	
	/**
	 * The dummy flag is discarded; override this to react to the end of the session.
	 */
	public void OVwEndSessionCB(boolean dummy) {
		// do nothing
	}

	public void OVwMapOpenCB(OVwMapInfo mapinfo) {
		// do nothing
	}

	/**
	 * Ignores grade and value as well as the map information.
	 */
	public void OVwMapCloseCB(OVwMapInfo mapinfo, int grade, int value) {
		// do nothing
	}

	public void OVwConfirmDeleteSymbolsCB(OVwMapInfo mapinfo, OVwSymbolList symbols) {
		// do nothing
	}

	public void OVwConfirmDeleteSubmapsCB(OVwMapInfo mapinfo, OVwSubmapList submaps) {
		// do nothing
	}

	public void OVwConfirmCreateSymbolsCB(OVwMapInfo mapinfo, OVwSymbolList symbols) {
		// do nothing
	}

	public void OVwConfirmCreateSubmapsCB(OVwMapInfo mapinfo, OVwSubmapList submaps) {
		// do nothing
	}

	public void OVwConfirmMoveSymbolCB(OVwMapInfo mapinfo, OVwSymbolInfo sym) {
		// do nothing
	}

	public void OVwSubmapChangeCB(OVwMapInfo mapinfo, OVwSubmapUpdateList updates) {
		// do nothing
	}

	public void OVwSymbolChangeCB(OVwMapInfo mapinfo, OVwSymbolUpdateList updates) {
		// do nothing
	}

	public void OVwSelectListChangeCB(OVwMapInfo mapinfo) {
		// do nothing
	}

	/**
	 * The Query and Confirm variants are stubbed separately, so overriding one leaves its partner
	 * empty.
	 */
	public void OVwQueryAppConfigChangeCB(OVwMapInfo mapinfo, OVwFieldBindList fields) {
		// do nothing
	}

	public void OVwConfirmAppConfigChangeCB(OVwMapInfo mapinfo, OVwFieldBindList fields) {
		// do nothing
	}

	public void OVwQueryDescribeChangeCB(OVwMapInfo mapinfo, OVwObjectInfo object, OVwFieldBindList fields) {
		// do nothing
	}

	public void OVwConfirmDescribeChangeCB(OVwMapInfo mapinfo, OVwObjectInfo object, OVwFieldBindList fields) {
		// do nothing
	}

	public void OVwQueryAddSymbolCB(OVwMapInfo mapinfo, OVwSubmapInfo submap, OVwFieldBindList object, OVwFieldBindList search) {
		// do nothing
	}

	/**
	 * Both field-binding lists, object and search, go unused here.
	 */
	public void OVwConfirmAddSymbolCB(OVwMapInfo mapinfo, OVwSymbolInfo symbol, OVwFieldBindList object, OVwFieldBindList search) {
		// do nothing
	}

	public void OVwQueryConnectSymbolsCB(OVwMapInfo mapinfo, OVwSubmapInfo submap, OVwObjectInfo object1, OVwObjectInfo object2, OVwFieldBindList search1, OVwFieldBindList search2) {
		// do nothing
	}

	public void OVwConfirmConnectSymbolsCB(OVwMapInfo mapinfo, OVwSymbolInfo symbol, OVwObjectInfo object1, OVwObjectInfo object2, OVwFieldBindList search1, OVwFieldBindList search2) {
		// do nothing
	}

	public void OVwConfirmDeleteSymbolAlertCB(OVwMapInfo mapinfo, OVwSymbolInfo symbol) {
		// do nothing
	}

	/**
	 * Ignores the OVwSymbolVerifyList; a subclass that needs to inspect the symbols must override
	 * this method.
	 */
	public void OVwQueryDeleteSymbolsCB(OVwMapInfo mapinfo, OVwSymbolVerifyList symbols) {
		// do nothing
	}

	public void OVwConfirmDeleteObjectsCB(OVwMapInfo mapinfo, OVwObjectList objects) {
		// do nothing
	}

	public void OVwConfirmCreateObjectsCB(OVwMapInfo mapinfo, OVwObjectList objects) {
		// do nothing
	}

	public void OVwConfirmManageObjectsCB(OVwMapInfo mapinfo, OVwObjectList objects) {
		// do nothing
	}

	public void OVwConfirmUnmanageObjectsCB(OVwMapInfo mapinfo, OVwObjectList objects) {
		// do nothing
	}

	public void OVwConfirmHideSymbolsCB(OVwMapInfo mapinfo, OVwSymbolList symbols) {
		// do nothing
	}

	public void OVwConfirmUnhideSymbolsCB(OVwMapInfo mapinfo, OVwSymbolList symbols) {
		// do nothing
	}

	public void OVwConfirmSymbolStatusChangeCB(OVwMapInfo mapinfo, OVwSymbolList symbols) {
		// do nothing
	}

	public void OVwConfirmObjectStatusChangeCB(OVwMapInfo mapinfo, OVwObjectList objects) {
		// do nothing
	}

	public void OVwConfirmCompoundStatusChangeCB(OVwMapInfo mapinfo, OVwObjectList objects) {
		// do nothing
	}

	public void OVwConfirmCapabilityChangeCB(OVwMapInfo mapinfo, OVwObjectList objects) {
		// do nothing
	}

	public void OVwUserSubmapCreateCB(OVwMapInfo mapinfo, OVwSymbolInfo parent, OVwSubmapInfo child) {
		// do nothing
	}

	public void OVwSubmapOpenCB(OVwMapInfo mapinfo, OVwSubmapInfo submap) {
		// do nothing
	}

	public void OVwSubmapCloseCB(OVwMapInfo mapinfo, OVwSubmapInfo submap) {
		// do nothing
	}

	/**
	 * The locate stubs discard their ints, Strings and id list without reading them.
	 */
	public void OVwAttributeLocateCB(OVwMapInfo mapinfo, int code, OVwObjectIdList list) {
		// do nothing
	}

	public void OVwSymbolStatusLocateCB(OVwMapInfo mapInfo, int status, int status2) {
		// do nothing
	}

	public void OVwSymbolTypeLocateCB(OVwMapInfo mapInfo, int type, String symbol) {
		// do nothing
	}

	public void OVwSymbolLabelLocateCB(OVwMapInfo mapInfo, int label, String label2) {
		// do nothing
	}

	/**
	 * This is the last stub; keeping the list in step with ICallback lets the adapter stay
	 * concrete.
	 */
	public void OVwBusyCancelCB(OVwMapInfo mapInfo) {
		// do nothing
	}      
}
