/*
 * Declares the callbacks through which OVw events reach a Java listener, with one method per event
 * kind. Every method except OVwEndSessionCB takes an OVwMapInfo first, followed by event data such
 * as symbol, submap, object or field-binding lists. All methods return void, so an implementer can
 * react to an event but passes nothing back through a return value.
 */
package hp.ov.libovw;

/**
 *	<p>
 *	This interface has the callback methods for OVw events.
 *  The {@link OVwEventAdapter} stub class implements default
 *  stubs for all the methods, for convenience.
 *  </p>
 */

public interface ICallback
{
	/**
	 *	This method is invoked when OVw is shutting down.
	 * @param dummy A boolean flag passed with the event.
	 */
    public void OVwEndSessionCB (boolean dummy);

	/**
	 *	This method is invoked when an OVw session has bound to a map.
	 * @param mapinfo Information on the map being opened.
	 */
    public void OVwMapOpenCB (OVwMapInfo mapinfo);

    /**
     * Unlike OVwMapOpenCB, this close event also carries two ints, grade and value, alongside the
     * map information.
     */
    public void OVwMapCloseCB (OVwMapInfo mapinfo, int grade, int value);

    public void OVwConfirmDeleteSymbolsCB (OVwMapInfo mapinfo, OVwSymbolList symbols);

    public void OVwConfirmDeleteSubmapsCB (OVwMapInfo mapinfo, OVwSubmapList submaps);

    public void OVwConfirmCreateSymbolsCB (OVwMapInfo mapinfo, OVwSymbolList symbols);

    public void OVwConfirmCreateSubmapsCB (OVwMapInfo mapinfo, OVwSubmapList submaps);

    public void OVwConfirmMoveSymbolCB (OVwMapInfo mapinfo, OVwSymbolInfo sym);

    public void OVwSubmapChangeCB (OVwMapInfo mapinfo, OVwSubmapUpdateList updates);

    public void OVwSymbolChangeCB (OVwMapInfo mapinfo, OVwSymbolUpdateList updates);

    public void OVwSelectListChangeCB (OVwMapInfo mapinfo);

    /**
     * The Query and Confirm forms of this change take identical parameter types, so one handler
     * body can serve both.
     */
    public void OVwQueryAppConfigChangeCB (OVwMapInfo mapinfo, OVwFieldBindList fields);

    public void OVwConfirmAppConfigChangeCB (OVwMapInfo mapinfo, OVwFieldBindList fields);

    public void OVwQueryDescribeChangeCB (OVwMapInfo mapinfo, OVwObjectInfo object, OVwFieldBindList fields);

    public void OVwConfirmDescribeChangeCB (OVwMapInfo mapinfo, OVwObjectInfo object, OVwFieldBindList fields);

    /**
     * The Query form receives an OVwSubmapInfo, while the matching Confirm form receives an
     * OVwSymbolInfo; both carry the object and search field-binding lists.
     */
    public void OVwQueryAddSymbolCB (OVwMapInfo mapinfo, OVwSubmapInfo submap, OVwFieldBindList object, OVwFieldBindList search);

    public void OVwConfirmAddSymbolCB (OVwMapInfo mapinfo, OVwSymbolInfo symbol, OVwFieldBindList object, OVwFieldBindList search);

    /**
     * This pair splits the same way as the add-symbol pair: the Query form gets a submap, the
     * Confirm form a symbol, each with two objects and a search list for each.
     */
    public void OVwQueryConnectSymbolsCB (OVwMapInfo mapinfo, OVwSubmapInfo submap, OVwObjectInfo object1, OVwObjectInfo object2, OVwFieldBindList search1, OVwFieldBindList search2);

    public void OVwConfirmConnectSymbolsCB (OVwMapInfo mapinfo, OVwSymbolInfo symbol, OVwObjectInfo object1, OVwObjectInfo object2, OVwFieldBindList search1, OVwFieldBindList search2);

    public void OVwConfirmDeleteSymbolAlertCB (OVwMapInfo mapinfo, OVwSymbolInfo symbol);

    /**
     * Unlike OVwConfirmDeleteSymbolsCB, which gets an OVwSymbolList, this Query form receives an
     * OVwSymbolVerifyList.
     */
    public void OVwQueryDeleteSymbolsCB (OVwMapInfo mapinfo, OVwSymbolVerifyList symbols);

    public void OVwConfirmDeleteObjectsCB (OVwMapInfo mapinfo, OVwObjectList objects);

    public void OVwConfirmCreateObjectsCB (OVwMapInfo mapinfo, OVwObjectList objects);

    public void OVwConfirmManageObjectsCB (OVwMapInfo mapinfo, OVwObjectList objects);

    public void OVwConfirmUnmanageObjectsCB (OVwMapInfo mapinfo, OVwObjectList objects);

    public void OVwConfirmHideSymbolsCB (OVwMapInfo mapinfo, OVwSymbolList symbols);

    public void OVwConfirmUnhideSymbolsCB (OVwMapInfo mapinfo, OVwSymbolList symbols);

    public void OVwConfirmSymbolStatusChangeCB (OVwMapInfo mapinfo, OVwSymbolList symbols);

    public void OVwConfirmObjectStatusChangeCB (OVwMapInfo mapinfo, OVwObjectList objects);

    public void OVwConfirmCompoundStatusChangeCB (OVwMapInfo mapinfo, OVwObjectList objects);

    public void OVwConfirmCapabilityChangeCB (OVwMapInfo mapinfo, OVwObjectList objects);

    public void OVwUserSubmapCreateCB (OVwMapInfo mapinfo, OVwSymbolInfo parent, OVwSubmapInfo child);

    public void OVwSubmapOpenCB (OVwMapInfo mapinfo, OVwSubmapInfo submap);

    public void OVwSubmapCloseCB (OVwMapInfo mapinfo, OVwSubmapInfo submap);

    /**
     * This is the only locate callback that delivers an OVwObjectIdList; the status, type and
     * label locates get ints and, for type and label, a String.
     */
    public void OVwAttributeLocateCB (OVwMapInfo mapinfo, int code, OVwObjectIdList list);

    public void OVwSymbolStatusLocateCB(OVwMapInfo mapInfo, int status, int status2);

    public void OVwSymbolTypeLocateCB(OVwMapInfo mapInfo, int type, String symbol);

	public void OVwSymbolLabelLocateCB(OVwMapInfo mapInfo, int label, String label2);    

	/**
	 * A method added to this interface must also get a stub in OVwEventAdapter, or that class and
	 * its subclasses stop compiling; direct implementers must define it themselves.
	 */
	public void OVwBusyCancelCB(OVwMapInfo mapInfo);        
}
