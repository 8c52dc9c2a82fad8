package hp.ov.libovw;

import java.io.IOException;

public class LibOvw {
 /**
  * Command channel created by OVwInitSession and also handed to the EventDispatcher. OVwDone
  * disconnects it and shuts it down, and a send or reply failure shuts it down too.
  */
 private EventChannel transport;
 /**
  * Database channel. Each OVwDbInit call replaces it with a new SyncChannel, and only
  * sendAndCheckDb and OVwDbDone use it.
  */
 private SyncChannel dbSession;
 /**
  * True only after OVwInitSession has completed both connections. OVwDone clears it, and so does
  * any send or reply failure on transport. Transport request methods test it before building a
  * request.
  */
 private boolean sessionOpen = false;
 /**
  * Gate for the OVwDb request methods. It is set together with sessionOpen, and cleared by
  * OVwDbDone and by send or reply failures on dbSession. OVwDbInit neither reads nor sets it.
  */
 private boolean dbSessionOpen = false;
 /**
  * Created and started for each session. It is set to null when the session ends or initialization
  * fails, so the callback methods touch it only after their sessionOpen check.
  */
 private EventDispatcher dispatcher;
  /**
   * Sent as the leading unsigned selector of most database queries. It is 0, while the other
   * selectors below are the distinct single bits 1, 2, 4, 8 and 16.
   */
  public static final int ovwAllFields = 0;
  public static final int ovwListField = 1;
  public static final int ovwNameField = 2;
  public static final int ovwCapabilityField = 4;
  public static final int ovwLocateField = 8;
  public static final int ovwGeneralField = 16;
 /**
  * Runs the no-argument constructor and then passes the application name to StringParm.setCharset.
  * Nothing is connected until OVwInitSession runs.
  */
 public LibOvw(String appName) {
  this();
  StringParm.setCharset(appName);
 }
 /**
  * Opens nothing. Every request method returns its default until OVwInitSession succeeds.
  */
 public LibOvw() {
 }
 /**
  * Sends the request and reads its reply on transport while holding this object's lock, so two
  * calls made through this class cannot interleave their send and reply on the shared channel. A
  * negative return from either step clears sessionOpen and shuts transport down. Either way, the
  * caller reads the error and result from msg afterwards.
  */
 private synchronized void sendAndCheckTransport(ReplyMsg msg) {
  if (msg.send(transport) < 0) {
   sessionOpen = false;
   transport.shutdown();
  }
  if (msg.setReplyMsg(transport) < 0) {
   sessionOpen = false;
   transport.shutdown();
  }
 }
 /**
  * Same send-then-read sequence as sendAndCheckTransport, but on dbSession. A failure clears
  * dbSessionOpen and leaves sessionOpen alone, so transport methods keep working after a database
  * failure.
  */
 private synchronized void sendAndCheckDb(ReplyMsg msg) {
  if (msg.send(dbSession) < 0) {
   dbSessionOpen = false;
   dbSession.shutdown();
  }
  if (msg.setReplyMsg(dbSession) < 0) {
   dbSessionOpen = false;
   dbSession.shutdown();
  }
 }
 /**
  * Send-only variant used by OVwAddCallback and OVwRemoveCallback. No reply is read, so a failed
  * send is the only failure it detects.
  */
 private synchronized void sendAndCheckCallback(ReplyMsg msg) {
  if (msg.send(transport) < 0) {
   sessionOpen = false;
   transport.shutdown();
  }
 }
 /**
  * Uses database port 9999. This overload declares no throws, and the exceptions the
  * three-argument form raises pass through it.
  */
 public void OVwInitSession(String appName, String server) {
  OVwInitSession(appName, server, 9999);
 }
 /**
  * Opens the command channel and then the database session, in that order. A second call while a
  * session is open throws error 2. server must have the form "host:port". Without a ':' the
  * substring call throws StringIndexOutOfBoundsException, and a non-numeric port throws
  * NumberFormatException. Both are thrown before the dispatcher thread is started or anything is
  * connected.
  */
 public synchronized void OVwInitSession(String appName, String server,
  int db_port) throws LibOvwException {
  if (sessionOpen)
   throw new LibOvwException(LibOvwException.ALREADY_INITIALIZED);
  // Example: "nms1:2" gives host "nms1" and port 2. Only the first ':' splits the string, so
  // "a:1:2" leaves "1:2" for parseInt, which then throws NumberFormatException.
  int sep = server.indexOf(':');
  String host = server.substring(0, sep);
  int port = Integer.parseInt(server.substring(sep + 1));
  // A fresh channel and dispatcher are made for each session. The dispatcher is started before the
  // connect, so every failure path below stops it and drops the reference.
  transport = new EventChannel();
  dispatcher = new EventDispatcher(transport);
  dispatcher.start();
  // Request code 2 carries two parameters: the application name and then the user name.
  ReplyMsg msg = new ReplyMsg(2);
  try {
   // The parsed port is an offset. "nms1:2" connects to 3700 + 2 = 3702.
   transport.connect(host, 3700 + port);
  } catch (IOException e) {
   // A connect failure is reported as OVW_NOT_RUNNING. Here only the dispatcher is stopped;
   // transport is not disconnected.
   dispatcher.stop();
   dispatcher = null;
   throw new LibOvwException(LibOvwException.OVW_NOT_RUNNING);
  }
  msg.add(appName);
  String user;
  try {
   // Reads the user.name system property. If a security manager refuses the read, the literal
   // "anonymous" is used instead, and that value is also sent later in the database login.
   user = (String) System.getProperties().get("user.name");
  } catch (SecurityException sEx) {
   user = "anonymous";
   System.out.println("Can not get user name, using anonymous");
  }
  msg.add(user);
  sendAndCheckTransport(msg);
  // The reply's result is used as the session id. Its first parameter is the database server's
  // host name, and both are read before the result is tested.
  int err = msg.getError();
  int result = msg.getResult();
  String db_server = (String) msg.nextParm();
  // The id is passed to the static ReplyMsg.setSessionId and is not kept in a field of this class.
  ReplyMsg.setSessionId(msg.getResult());
  // A negative result rejects the session. The reply's error code becomes the exception code, and
  // the command side is torn down before the throw.
  if (result < 0) {
   dispatcher.stop();
   dispatcher = null;
   transport.disconnect();
   throw new LibOvwException(err);
  }
  /*
   ** If the database server is named loopback, loghost or localhost,
   ** use the host this session connected to instead.
   */
  if (db_server.compareTo(host) != 0) {
   String name;
   int firstDot = db_server.indexOf(".");
   if (firstDot == -1) {
    name = db_server;
   } else {
    name = db_server.substring(0, firstDot);
   }
   if (name.compareTo("loopback") == 0 || name.compareTo("loghost") == 0
    || name.compareTo("localhost") == 0) {
    db_server = host;
   }
  }
  // The database connection uses db_port directly, with no 3700 offset.
  try {
   OVwDbInit(db_server, user, db_port);
  } catch (LibOvwException ex) {
   sessionOpen = false;
   dbSessionOpen = false;
   dispatcher.stop();
   dispatcher = null;
   transport.disconnect();
   throw ex;
  } catch (SecurityException sEx) {
   sessionOpen = false;
   dbSessionOpen = false;
   dispatcher.stop();
   dispatcher = null;
   transport.disconnect();
   throw new LibOvwException(LibOvwException.OVWDB_NOT_AVAILABLE);
  }
  // The flags are set only after both connections succeed. A failed call therefore leaves
  // sessionOpen false, and a later call can try again without hitting the already-initialized
  // error.
  sessionOpen = true;
  dbSessionOpen = true;
 }
 /**
  * Does nothing unless a session is open, so a second call has no effect.
  */
 public synchronized void OVwDone() {
  if (sessionOpen) {
   sessionOpen = false;
   transport.disconnect();
   transport.shutdown();
   OVwDbDone();
   // If the dispatcher is in the middle of dispatching, only its stop flag is set instead of
   // calling stop(). The reference is dropped in both cases.
   if (dispatcher.isDispatching()) {
    dispatcher.setStopFlag();
   } else {
    dispatcher.stop();
   }
   dispatcher = null;
  }
 }
 /**
  * Shuts dbSession down and clears the flag without checking any state. OVwDone calls it, and it
  * can also be called alone to close just the database side, after which the gated OVwDb methods
  * return their defaults.
  */
 public synchronized void OVwDbDone() {
  dbSession.shutdown();
  dbSessionOpen = false;
 }
 /**
  * Shows the object-returning pattern: request, error code, first reply parameter. A null
  * parameter throws with the reply's error code. Without a session it returns null and sends
  * nothing.
  */
 public OVwMapInfo OVwGetMapInfo() throws LibOvwException {
  ReplyMsg msg = new ReplyMsg(230);
  OVwMapInfo retVal = null;
  if (!sessionOpen)
   return retVal;
  sendAndCheckTransport(msg);
  // The error code is read before the reply parameter, so it is available to the exception
  // whatever that parameter turns out to be.
  int err = msg.getError();
  retVal = (OVwMapInfo) msg.nextParm();
  if (retVal == null) {
   throw new LibOvwException(err);
  }
  return retVal;
 }
 public OVwSubmapInfo OVwGetSubmapInfo(OVwMapInfo map_info, int submap_id)
  throws LibOvwException {
  ReplyMsg msg = new ReplyMsg(305);
  OVwSubmapInfo retVal = null;
  if (!sessionOpen)
   return retVal;
  msg.add(map_info);
  // Submap ids are sent with addUInt, after the map info.
  msg.addUInt(submap_id);
  sendAndCheckTransport(msg);
  int err = msg.getError();
  retVal = (OVwSubmapInfo) msg.nextParm();
  if (retVal == null) {
   throw new LibOvwException(err);
  }
  return retVal;
 }
 public OVwSubmapLoadAckList OVwLoadSubmaps(OVwMapInfo map_info,
  OVwSymbolIdList symbol_list, int flags, int timeout)
  throws LibOvwException {
  // The symbol id list is followed by flags and timeout, both sent as signed ints. The
  // acknowledgement list is returned as received, and OVwLoadSubmap reads only its first entry.
  ReplyMsg msg = new ReplyMsg(670);
  OVwSubmapLoadAckList retVal = null;
  if (!sessionOpen)
   return retVal;
  msg.add(map_info);
  msg.add(symbol_list);
  msg.addInt(flags);
  msg.addInt(timeout);
  sendAndCheckTransport(msg);
  int err = msg.getError();
  retVal = (OVwSubmapLoadAckList) msg.nextParm();
  if (retVal == null) {
   throw new LibOvwException(err);
  }
  return retVal;
 }
 public OVwSubmapLoadAckList OVwUnloadSubmaps(OVwMapInfo map_info,
  OVwSubmapIdList submap_list) throws LibOvwException {
  // Takes submap ids rather than symbol ids, but returns the same acknowledgement list type as
  // OVwLoadSubmaps.
  ReplyMsg msg = new ReplyMsg(675);
  OVwSubmapLoadAckList retVal = null;
  if (!sessionOpen)
   return retVal;
  msg.add(map_info);
  msg.add(submap_list);
  sendAndCheckTransport(msg);
  int err = msg.getError();
  retVal = (OVwSubmapLoadAckList) msg.nextParm();
  if (retVal == null) {
   throw new LibOvwException(err);
  }
  return retVal;
 }
 /**
  * Returns the new submap id. A reply value of 0 or below throws, so 0 is returned only when no
  * session is open.
  */
 public int OVwCreateSubmap(OVwMapInfo map_info, int parent_submap_id, int x,
  int y, String label, int label_x, int label_y) throws LibOvwException {
  ReplyMsg msg = new ReplyMsg(65);
  int retVal = 0;
  if (!sessionOpen)
   return retVal;
  msg.add(map_info);
  msg.addUInt(parent_submap_id);
  msg.addInt(x);
  msg.addInt(y);
  msg.add(label);
  msg.addInt(label_x);
  msg.addInt(label_y);
  sendAndCheckTransport(msg);
  int err = msg.getError();
  // The id is the first reply parameter, an IntParm, rather than msg.getResult().
  retVal = ((IntParm) msg.nextParm()).intValue;
  if (retVal <= 0) {
   throw new LibOvwException(err);
  }
  return retVal;
 }
 /**
  * Unlike OVwCreateSubmap, 0 counts as success here and only a negative reply throws. Without a
  * session it returns -1.
  */
 public int OVwDeleteSubmap(OVwMapInfo map_info, int submap_id)
  throws LibOvwException {
  ReplyMsg msg = new ReplyMsg(100);
  int retVal = -1;
  if (!sessionOpen)
   return retVal;
  msg.add(map_info);
  msg.addUInt(submap_id);
  sendAndCheckTransport(msg);
  int err = msg.getError();
  retVal = ((IntParm) msg.nextParm()).intValue;
  if (retVal < 0) {
   throw new LibOvwException(err);
  }
  return retVal;
 }
 public int OVwModifySubmaps(OVwMapInfo map_info,
  OVwSubmapUpdateList submap_update_list) throws LibOvwException {
  ReplyMsg msg = new ReplyMsg(3035);
  int retVal = -1;
  if (!sessionOpen)
   return retVal;
  msg.add(map_info);
  msg.add(submap_update_list);
  sendAndCheckTransport(msg);

  int err = msg.getError();
  // The first reply parameter is the overall result. A second parameter, when present, is the
  // per-submap error list handled below.
  retVal = ((IntParm) msg.nextParm()).intValue;
  // Per-submap errors are read whenever the reply carries the list; otherwise the caller's
  // error fields are left untouched. Errors are copied by index, up to the shorter of the two
  // lists.
  if (msg.parmsLeft() > 0) {
   OVwSubmapUpdateList submap_err_list = (OVwSubmapUpdateList) msg.nextParm();
   for (int i = 0; i < submap_update_list.count; i++) {
    if (i < submap_err_list.count) {
     submap_update_list.submaps[i].error = submap_err_list.submaps[i].error;
    }
   }
  }
  // The throw comes after the per-submap errors are copied, so the caller's list holds them even
  // when this throws.
  if (retVal < 0) {
   throw new LibOvwException(err);
  }
  return retVal;
 }
 public OVwSymbolInfo OVwGetSymbolInfo(OVwMapInfo map_info, int symbol_id)
  throws LibOvwException {
  ReplyMsg msg = new ReplyMsg(310);
  OVwSymbolInfo retVal = null;
  if (!sessionOpen)
   return retVal;

  msg.add(map_info);
  msg.addUInt(symbol_id);
  sendAndCheckTransport(msg);
  int err = msg.getError();
  retVal = (OVwSymbolInfo) msg.nextParm();
  if (retVal == null) {
   throw new LibOvwException(err);
  }
  return retVal;
 }
 /**
  * generality and style are sent as unsigned ints and the symbol type as a string. The symbol list
  * is returned as received.
  */
 public OVwSymbolList OVwListSymbols(OVwMapInfo map_info, int generality,
  int style, String type) throws LibOvwException {
  ReplyMsg msg = new ReplyMsg(340);
  OVwSymbolList retVal = null;
  if (!sessionOpen)
   return retVal;

  msg.add(map_info);
  msg.addUInt(generality);
  msg.addUInt(style);
  msg.add(type);
  sendAndCheckTransport(msg);
  int err = msg.getError();
  retVal = (OVwSymbolList) msg.nextParm();
  if (retVal == null) {
   throw new LibOvwException(err);
  }
  return retVal;
 }
 /**
  * Lists the symbols of one object on this map. A null reply parameter throws.
  */
 public OVwSymbolList OVwGetSymbolsByObject(OVwMapInfo map_info, int object_id)
  throws LibOvwException {
  ReplyMsg msg = new ReplyMsg(315);
  OVwSymbolList retVal = null;
  if (!sessionOpen)
   return retVal;

  msg.add(map_info);
  msg.addUInt(object_id);
  sendAndCheckTransport(msg);
  int err = msg.getError();
  retVal = (OVwSymbolList) msg.nextParm();
  if (retVal == null) {
   throw new LibOvwException(err);
  }
  return retVal;
 }
 /**
  * Fills each entry's error and symbol_id from the reply's OVwErrorList and returns that list's
  * own result field. The single-symbol create methods read symbol_id from their entry after this
  * call returns.
  */
 public int OVwCreateSymbols(OVwMapInfo map_info,
  OVwSymbolCreateList symbol_list) throws LibOvwException {
  ReplyMsg msg = new ReplyMsg(70);
  int retVal = -1;
  if (!sessionOpen)
   return retVal;

  msg.add(map_info);
  msg.add(symbol_list);
  sendAndCheckTransport(msg);
  int err = msg.getError();
  OVwErrorList ret_list = (OVwErrorList) msg.nextParm();
  // Example: three entries sent and a reply count of 2 fill entries 0 and 1 from the reply and
  // reset entry 2 to error 0 and symbol_id 0. The entries are written even when the call then
  // throws.
  for (int i = 0; i < symbol_list.count; i++) {
   if (i < ret_list.count) {
    symbol_list.symbols[i].error = ret_list.errors[i];
    symbol_list.symbols[i].symbol_id = ret_list.symbols[i];
   } else {
    symbol_list.symbols[i].error = 0;
    symbol_list.symbols[i].symbol_id = 0;
   }
  }
  // The return value comes from the OVwErrorList, not from msg.getResult().
  retVal = ret_list.result;
  if (retVal < 0) {
   throw new LibOvwException(err);
  }
  return retVal;
 }
 /**
  * Returns the first reply parameter. Only a negative value throws, and -1 is returned without a
  * session.
  */
 public int OVwDeleteSymbols(OVwMapInfo map_info,
  OVwSymbolIdList symbol_list) throws LibOvwException {
  ReplyMsg msg = new ReplyMsg(105);
  int retVal = -1;
  if (!sessionOpen)
   return retVal;

  msg.add(map_info);
  msg.add(symbol_list);
  sendAndCheckTransport(msg);
  int err = msg.getError();
  retVal = ((IntParm) msg.nextParm()).intValue;
  if (retVal < 0) {
   throw new LibOvwException(err);
  }
  return retVal;
 }
 public int OVwModifySymbols(OVwMapInfo map_info,
  OVwSymbolUpdateList symbol_list) throws LibOvwException {
  ReplyMsg msg = new ReplyMsg(3025);
  int retVal = -1;
  if (!sessionOpen)
   return retVal;

  msg.add(map_info);
  msg.add(symbol_list);
  sendAndCheckTransport(msg);
  int err = msg.getError();
  retVal = ((IntParm) msg.nextParm()).intValue;
  // Same rule as OVwModifySubmaps: per-symbol errors are copied back whenever the reply carries
  // the list. Entries beyond the reply's count keep their old error.
  if (msg.parmsLeft() > 0) {
   OVwSymbolUpdateList symbol_err_list = (OVwSymbolUpdateList) msg.nextParm();
   for (int i = 0; i < symbol_list.count; i++) {
    if (i < symbol_err_list.count) {
     symbol_list.symbols[i].error = symbol_err_list.symbols[i].error;
    }
   }
  }
  // As in OVwModifySubmaps, the caller's list is updated before any exception is thrown.
  if (retVal < 0) {
   throw new LibOvwException(err);
  }
  return retVal;
 }
 /**
  * Registers callback with the dispatcher for the whole mask first, then sends one request per set
  * bit. It returns -1 without a session and 0 otherwise, because no reply is read.
  */
 public int OVwAddCallback(long event_mask, ICallback callback) {
  ReplyMsg msg = new ReplyMsg(6);
  int retVal = -1;
  if (!sessionOpen)
   return retVal;

  long mask = 1;
  dispatcher.setEventHandler(event_mask, callback);
  // Bit n of event_mask selects event id n, for n from 0 through OVwEvents.ovwMaxEvents. Example:
  // mask 5 (binary 101) sends ids 0 and 2. msg.reset() lets one ReplyMsg carry each id in turn.
  for (int msgId = 0; msgId <= OVwEvents.ovwMaxEvents; msgId++) {
   if ((mask & event_mask) != 0) {
    msg.addUInt(msgId);
    sendAndCheckCallback(msg);
    msg.reset();
   }
   mask = mask << 1;
  }
  return 0;
 }
 /**
  * cb_id is sent unsigned after the map info. The first reply parameter is returned, and only
  * negative values throw.
  */
 public int OVwAckMapClose(OVwMapInfo map_info, int cb_id)
  throws LibOvwException {
  ReplyMsg msg = new ReplyMsg(590);
  int retVal = -1;
  if (!sessionOpen)
   return retVal;

  msg.add(map_info);
  msg.addUInt(cb_id);
  sendAndCheckTransport(msg);
  int err = msg.getError();
  retVal = ((IntParm) msg.nextParm()).intValue;
  if (retVal < 0) {
   throw new LibOvwException(err);
  }
  return retVal;
 }
 public OVwLocateResultInfoList OVwLocateBySelectionName(
  OVwMapInfo map_info, String selection_name, boolean case_sensitive)
  throws LibOvwException {
  ReplyMsg msg = new ReplyMsg(650);
  OVwLocateResultInfoList retVal = null;
  if (!sessionOpen)
   return retVal;

  msg.add(map_info);
  msg.add(selection_name);
  // The boolean is sent as int 1 or 0.
  if (case_sensitive) {
   msg.addInt(1);
  } else {
   msg.addInt(0);
  }
  sendAndCheckTransport(msg);
  int err = msg.getError();
  retVal = (OVwLocateResultInfoList) msg.nextParm();
  if (retVal == null) {
   throw new LibOvwException(err);
  }
  return retVal;
 }
 /**
  * Opens a new SyncChannel to db_host:db_port and logs in with a fixed literal followed by the
  * user name. A connect failure throws OVWDB_NOT_AVAILABLE, and a negative result disconnects and
  * throws the reply's error. OVwInitSession sets dbSessionOpen only after this returns normally.
  */
 public void OVwDbInit(String db_host, String user, int db_port)
  throws LibOvwException {
  dbSession = new SyncChannel();
  ReplyMsg msg = new ReplyMsg(2000);
  try {
   dbSession.connect(db_host, db_port);
  } catch (IOException e) {
   throw new LibOvwException(LibOvwException.OVWDB_NOT_AVAILABLE);
  }
  msg.add("openview");
  msg.add(user);
  sendAndCheckDb(msg);
  int err = msg.getError();
  int result = msg.getResult();
  if (result < 0) {
   dbSession.disconnect();
   throw new LibOvwException(err);
  }
 }
 /**
  * Object ids are positive, so a result of 0 or below throws. Without a database session it
  * returns 0, which OVwIsIdNull treats as no object.
  */
 public int OVwDbSelectionNameToObjectId(String selection_name)
  throws LibOvwException {
  ReplyMsg msg = new ReplyMsg(2150);
  int retVal = 0;
  if (!dbSessionOpen)
   return retVal;

  // ovwAllFields (0) leads this group of queries. The create, delete, set and unset requests
  // further down send no selector.
  msg.addUInt(ovwAllFields);
  msg.add(selection_name);
  sendAndCheckDb(msg);
  int err = msg.getError();
  retVal = msg.getResult();
  if (retVal <= 0) {
   throw new LibOvwException(err);
  }
  return retVal;
 }
 /**
  * Sends the selector, the object id and the field id, all unsigned, and returns the first reply
  * parameter as an OVwFieldValue.
  */
 public OVwFieldValue OVwDbGetFieldValue(int object_id, int field_id)
  throws LibOvwException {
  ReplyMsg msg = new ReplyMsg(2065);
  OVwFieldValue retVal = null;
  if (!dbSessionOpen)
   return retVal;

  msg.addUInt(ovwAllFields);
  msg.addUInt(object_id);
  msg.addUInt(field_id);
  sendAndCheckDb(msg);
  int err = msg.getError();
  retVal = (OVwFieldValue) msg.nextParm();
  if (retVal == null) {
   throw new LibOvwException(err);
  }
  return retVal;
 }
 /**
  * Returns every bound field of the object as one list. The capability and name variants below
  * send the same parameters with different operation codes.
  */
 public OVwFieldBindList OVwDbGetFieldValues(int object_id)
  throws LibOvwException {
  ReplyMsg msg = new ReplyMsg(2105);
  OVwFieldBindList retVal = null;
  if (!dbSessionOpen)
   return retVal;

  msg.addUInt(ovwAllFields);
  msg.addUInt(object_id);
  sendAndCheckDb(msg);
  int err = msg.getError();
  retVal = (OVwFieldBindList) msg.nextParm();
  if (retVal == null) {
   throw new LibOvwException(err);
  }
  return retVal;
 }
 public OVwFieldBindList OVwDbGetCapabilityFieldValues(int object_id)
  throws LibOvwException {
  ReplyMsg msg = new ReplyMsg(2095);
  OVwFieldBindList retVal = null;
  if (!dbSessionOpen)
   return retVal;

  msg.addUInt(ovwAllFields);
  msg.addUInt(object_id);

  sendAndCheckDb(msg);
  int err = msg.getError();
  retVal = (OVwFieldBindList) msg.nextParm();
  if (retVal == null) {
   throw new LibOvwException(err);
  }
  return retVal;
 }
 /**
  * query_type is sent as a signed int after the selector, and the field list is returned as
  * received.
  */
 public OVwFieldList OVwDbListFields(int query_type) throws LibOvwException {
  ReplyMsg msg = new ReplyMsg(2030);
  OVwFieldList retVal = null;
  if (!dbSessionOpen)
   return retVal;

  msg.addUInt(ovwAllFields);
  msg.addInt(query_type);
  sendAndCheckDb(msg);
  int err = msg.getError();
  retVal = (OVwFieldList) msg.nextParm();
  if (retVal == null) {
   throw new LibOvwException(err);
  }
  return retVal;
 }
 /**
  * Field ids must be positive: a result of 0 or below throws, and 0 is returned without a database
  * session.
  */
 public int OVwDbFieldNameToFieldId(String field_name)
  throws LibOvwException {
  ReplyMsg msg = new ReplyMsg(2035);
  int retVal = 0;
  if (!dbSessionOpen)
   return retVal;

  msg.addUInt(ovwAllFields);
  msg.add(field_name);
  sendAndCheckDb(msg);
  int err = msg.getError();
  retVal = msg.getResult();
  if (retVal <= 0) {
   throw new LibOvwException(err);
  }
  return retVal;
 }
 /**
  * Returns the enum constants defined for field_id. A null reply parameter throws.
  */
 public OVwEnumConstants OVwDbGetEnumConstants(int field_id)
  throws LibOvwException {
  ReplyMsg msg = new ReplyMsg(2045);
  OVwEnumConstants retVal = null;
  if (!dbSessionOpen)
   return retVal;

  msg.addUInt(ovwAllFields);
  msg.addUInt(field_id);
  sendAndCheckDb(msg);
  int err = msg.getError();
  retVal = (OVwEnumConstants) msg.nextParm();
  if (retVal == null) {
   throw new LibOvwException(err);
  }
  return retVal;
 }
 public OVwFieldInfo OVwDbGetFieldInfo(int field_id)
  throws LibOvwException {
  ReplyMsg msg = new ReplyMsg(2025);
  OVwFieldInfo retVal = null;
  if (!dbSessionOpen)
   return retVal;

  msg.addUInt(ovwAllFields);
  msg.addUInt(field_id);
  sendAndCheckDb(msg);
  int err = msg.getError();
  retVal = (OVwFieldInfo) msg.nextParm();
  if (retVal == null) {
   throw new LibOvwException(err);
  }
  return retVal;
 }
 /**
  * The name comes back as the first reply parameter, not as the result.
  */
 public String OVwDbFieldIdToFieldName(int field_id) throws LibOvwException {
  ReplyMsg msg = new ReplyMsg(2040);
  String retVal = null;
  if (!dbSessionOpen)
   return retVal;

  msg.addUInt(ovwAllFields);
  msg.addUInt(field_id);
  sendAndCheckDb(msg);
  int err = msg.getError();
  retVal = (String) msg.nextParm();
  if (retVal == null) {
   throw new LibOvwException(err);
  }
  return retVal;
 }
 /**
  * The enum value comes back as the result. 0 is a valid value, and only negative results throw.
  */
 public int OVwDbGetEnumValue(int field_id, String enum_name)
  throws LibOvwException {
  ReplyMsg msg = new ReplyMsg(2050);
  int retVal = 0;
  if (!dbSessionOpen)
   return retVal;

  msg.addUInt(ovwAllFields);
  msg.addUInt(field_id);
  msg.add(enum_name);
  sendAndCheckDb(msg);
  int err = msg.getError();
  retVal = msg.getResult();
  if (retVal < 0) {
   throw new LibOvwException(err);
  }
  return retVal;
 }
 /**
  * enum_value is sent signed, after the selector and field id, and the matching name comes back as
  * the first reply parameter.
  */
 public String OVwDbGetEnumName(int field_id, int enum_value)
  throws LibOvwException {
  ReplyMsg msg = new ReplyMsg(2055);
  String retVal = null;
  if (!dbSessionOpen)
   return retVal;

  msg.addUInt(ovwAllFields);
  msg.addUInt(field_id);
  msg.addInt(enum_value);
  sendAndCheckDb(msg);
  int err = msg.getError();
  retVal = (String) msg.nextParm();
  if (retVal == null) {
   throw new LibOvwException(err);
  }
  return retVal;
 }
 /**
  * The result is the stored integer itself, so success is judged by a nonzero error code rather
  * than by the result's sign. Negative and zero values are returned normally.
  */
 public int OVwDbGetFieldIntegerValue(int object_id, int field_id)
  throws LibOvwException {
  ReplyMsg msg = new ReplyMsg(2070);
  int retVal = 0;
  if (!dbSessionOpen)
   return retVal;

  msg.addUInt(ovwAllFields);
  msg.addUInt(object_id);
  msg.addUInt(field_id);
  sendAndCheckDb(msg);
  int err = msg.getError();
  retVal = msg.getResult();
  if (err != 0) {
   throw new LibOvwException(err);
  }
  return retVal;
 }
 /**
  * The boolean comes back as the result, and only negative results throw.
  */
 public int OVwDbGetFieldBooleanValue(int object_id, int field_id)
  throws LibOvwException {
  ReplyMsg msg = new ReplyMsg(2075);
  int retVal = 0;
  if (!dbSessionOpen)
   return retVal;

  msg.addUInt(ovwAllFields);
  msg.addUInt(object_id);
  msg.addUInt(field_id);
  sendAndCheckDb(msg);
  int err = msg.getError();
  retVal = msg.getResult();
  if (retVal < 0) {
   throw new LibOvwException(err);
  }
  return retVal;
 }
 public String OVwDbGetFieldStringValue(int object_id, int field_id)
  throws LibOvwException {
  ReplyMsg msg = new ReplyMsg(2080);
  String retVal = null;
  if (!dbSessionOpen)
   return retVal;

  msg.addUInt(ovwAllFields);
  msg.addUInt(object_id);
  msg.addUInt(field_id);
  sendAndCheckDb(msg);
  int err = msg.getError();
  retVal = (String) msg.nextParm();
  if (retVal == null) {
   throw new LibOvwException(err);
  }
  return retVal;
 }
 /**
  * Returns the stored enum value from the result, while OVwDbGetFieldEnumByName returns the name
  * as the first reply parameter.
  */
 public int OVwDbGetFieldEnumByValue(int object_id, int field_id)
  throws LibOvwException {
  ReplyMsg msg = new ReplyMsg(2085);
  int retVal = 0;
  if (!dbSessionOpen)
   return retVal;

  msg.addUInt(ovwAllFields);
  msg.addUInt(object_id);
  msg.addUInt(field_id);
  sendAndCheckDb(msg);
  int err = msg.getError();
  retVal = msg.getResult();
  if (retVal < 0) {
   throw new LibOvwException(err);
  }
  return retVal;
 }
 public String OVwDbGetFieldEnumByName(int object_id, int field_id)
  throws LibOvwException {
  ReplyMsg msg = new ReplyMsg(2090);
  String retVal = null;
  if (!dbSessionOpen)
   return retVal;

  msg.addUInt(ovwAllFields);
  msg.addUInt(object_id);
  msg.addUInt(field_id);
  sendAndCheckDb(msg);
  int err = msg.getError();
  retVal = (String) msg.nextParm();
  if (retVal == null) {
   throw new LibOvwException(err);
  }
  return retVal;
 }
 public OVwFieldBindList OVwDbGetNameFieldValues(int object_id)
  throws LibOvwException {
  ReplyMsg msg = new ReplyMsg(2100);
  OVwFieldBindList retVal = null;
  if (!dbSessionOpen)
   return retVal;

  msg.addUInt(ovwAllFields);
  msg.addUInt(object_id);
  sendAndCheckDb(msg);
  int err = msg.getError();
  retVal = (OVwFieldBindList) msg.nextParm();
  if (retVal == null) {
   throw new LibOvwException(err);
  }
  return retVal;
 }
 /**
  * No selector is sent, only the object id followed by the candidate name. The name comes back as
  * the first reply parameter.
  */
 public String OVwDbGetUniqObjectName(int object_id, String obj_name)
  throws LibOvwException {
  ReplyMsg msg = new ReplyMsg(2265);
  String retVal = null;
  if (!dbSessionOpen)
   return retVal;

  msg.addUInt(object_id);
  msg.add(obj_name);
  sendAndCheckDb(msg);
  int err = msg.getError();
  retVal = (String) msg.nextParm();
  if (retVal == null) {
   throw new LibOvwException(err);
  }
  return retVal;
 }
 /**
  * Looks up an object by the value of a named field. Ids must be positive, so 0 or below throws.
  * resolveBindingToObjectId relies on this call.
  */
 public int OVwDbNameToObjectId(int field_id, String name)
  throws LibOvwException {
  ReplyMsg msg = new ReplyMsg(2110);
  int retVal = 0;
  if (!dbSessionOpen)
   return retVal;

  msg.addUInt(ovwAllFields);
  msg.addUInt(field_id);
  msg.add(name);
  sendAndCheckDb(msg);
  int err = msg.getError();
  retVal = msg.getResult();
  if (retVal <= 0) {
   throw new LibOvwException(err);
  }
  return retVal;
 }
 /**
  * A null binding is never passed to add. A new empty OVwFieldBinding goes through addDefault
  * instead, and the other methods that take an optional binding or list make the same
  * substitution.
  */
 public OVwObjectIdList OVwDbListObjectsByFieldValue(OVwFieldBinding binding)
  throws LibOvwException {
  ReplyMsg msg = new ReplyMsg(2120);
  OVwObjectIdList retVal = null;
  if (!dbSessionOpen)
   return retVal;

  msg.addUInt(ovwAllFields);
  if (binding == null) {
   msg.addDefault(new OVwFieldBinding());
  } else {
   msg.add(binding);
  }
  sendAndCheckDb(msg);
  int err = msg.getError();
  retVal = (OVwObjectIdList) msg.nextParm();
  if (retVal == null) {
   throw new LibOvwException(err);
  }
  return retVal;
 }
 public OVwObjectIdList OVwDbListObjectsByFieldValues(
  OVwFieldBindList binding_list) throws LibOvwException {
  ReplyMsg msg = new ReplyMsg(2125);
  OVwObjectIdList retVal = null;
  if (!dbSessionOpen)
   return retVal;

  msg.addUInt(ovwAllFields);
  if (binding_list == null) {
   msg.addDefault(new OVwFieldBindList());
  } else {
   msg.add(binding_list);
  }
  sendAndCheckDb(msg);
  int err = msg.getError();
  retVal = (OVwObjectIdList) msg.nextParm();
  if (retVal == null) {
   throw new LibOvwException(err);
  }
  return retVal;
 }
 /**
  * The object id list is followed by the field id. The reply pairs objects with that field's
  * values.
  */
 public OVwObjectFieldList OVwDbGetFieldValuesByObjects(
  OVwObjectIdList object_id_list, int field_id)
  throws LibOvwException {
  ReplyMsg msg = new ReplyMsg(2130);
  OVwObjectFieldList retVal = null;
  if (!dbSessionOpen)
   return retVal;

  msg.addUInt(ovwAllFields);
  msg.add(object_id_list);
  msg.addUInt(field_id);
  sendAndCheckDb(msg);
  int err = msg.getError();
  retVal = (OVwObjectFieldList) msg.nextParm();
  if (retVal == null) {
   throw new LibOvwException(err);
  }
  return retVal;
 }
 public String OVwDbObjectIdToSelectionName(int object_id)
  throws LibOvwException {
  ReplyMsg msg = new ReplyMsg(2155);
  String retVal = null;
  if (!dbSessionOpen)
   return retVal;

  msg.addUInt(ovwAllFields);
  msg.addUInt(object_id);
  sendAndCheckDb(msg);
  int err = msg.getError();
  retVal = (String) msg.nextParm();
  if (retVal == null) {
   throw new LibOvwException(err);
  }
  return retVal;
 }
 /**
  * Host names resolve to positive ids, and 0 or below throws. OVwCreateSymbolByHostname catches
  * that exception and then tries to create the object.
  */
 public int OVwDbHostnameToObjectId(String hostname)
  throws LibOvwException {
  ReplyMsg msg = new ReplyMsg(2160);
  int retVal = 0;
  if (!dbSessionOpen)
   return retVal;

  msg.addUInt(ovwAllFields);
  msg.add(hostname);
  sendAndCheckDb(msg);
  int err = msg.getError();
  retVal = msg.getResult();
  if (retVal <= 0) {
   throw new LibOvwException(err);
  }
  return retVal;
 }
 public String OVwDbObjectIdToHostname(int object_id)
  throws LibOvwException {
  ReplyMsg msg = new ReplyMsg(2165);
  String retVal = null;
  if (!dbSessionOpen)
   return retVal;

  msg.addUInt(ovwAllFields);
  msg.addUInt(object_id);
  sendAndCheckDb(msg);
  int err = msg.getError();
  retVal = (String) msg.nextParm();
  if (retVal == null) {
   throw new LibOvwException(err);
  }
  return retVal;
 }
 /**
  * Sends the field id and the constants with no selector, and only negative results throw.
  * OVwDbAppendEnumConstants has the same shape with another operation code.
  */
 public int OVwDbSetEnumConstants(int field_id, OVwEnumConstants constants)
  throws LibOvwException {
  ReplyMsg msg = new ReplyMsg(2215);
  int retVal = 0;
  if (!dbSessionOpen)
   return retVal;

  msg.addUInt(field_id);
  msg.add(constants);
  sendAndCheckDb(msg);
  int err = msg.getError();
  retVal = msg.getResult();
  if (retVal < 0) {
   throw new LibOvwException(err);
  }
  return retVal;
 }
 public int OVwDbAppendEnumConstants(int field_id, OVwEnumConstants constants)
  throws LibOvwException {
  ReplyMsg msg = new ReplyMsg(2220);
  int retVal = 0;
  if (!dbSessionOpen)
   return retVal;

  msg.addUInt(field_id);
  msg.add(constants);
  sendAndCheckDb(msg);
  int err = msg.getError();
  retVal = msg.getResult();
  if (retVal < 0) {
   throw new LibOvwException(err);
  }
  return retVal;
 }
 /**
  * Returns the new object's id, and a result of 0 or below throws. A null binding is replaced
  * through addDefault; resolveBindingToObjectId uses this to create an object with no name.
  */
 public int OVwDbCreateObject(OVwFieldBinding binding)
  throws LibOvwException {
  ReplyMsg msg = new ReplyMsg(2190);
  int retVal = 0;
  if (!dbSessionOpen)
   return retVal;

  if (binding == null) {
   msg.addDefault(new OVwFieldBinding());
  } else {
   msg.add(binding);
  }
  sendAndCheckDb(msg);
  int err = msg.getError();
  retVal = msg.getResult();
  if (retVal <= 0) {
   throw new LibOvwException(err);
  }
  return retVal;
 }
 /**
  * Creates an object named by the selection name. The id must be positive, or the call throws.
  */
 public int OVwDbCreateObjectBySelectionName(String name)
  throws LibOvwException {
  ReplyMsg msg = new ReplyMsg(2195);
  int retVal = 0;
  if (!dbSessionOpen)
   return retVal;

  msg.add(name);
  sendAndCheckDb(msg);
  int err = msg.getError();
  retVal = msg.getResult();
  if (retVal <= 0) {
   throw new LibOvwException(err);
  }
  return retVal;
 }
 public int OVwDbCreateObjectByHostname(String hostname)
  throws LibOvwException {
  ReplyMsg msg = new ReplyMsg(2200);
  int retVal = 0;
  if (!dbSessionOpen)
   return retVal;

  msg.add(hostname);
  sendAndCheckDb(msg);
  int err = msg.getError();
  retVal = msg.getResult();
  if (retVal <= 0) {
   throw new LibOvwException(err);
  }
  return retVal;
 }
 /**
  * Any result of 0 or more counts as success.
  */
 public int OVwDbDeleteObject(int object_id) throws LibOvwException {
  ReplyMsg msg = new ReplyMsg(2135);
  int retVal = 0;
  if (!dbSessionOpen)
   return retVal;

  msg.addUInt(object_id);
  sendAndCheckDb(msg);
  int err = msg.getError();
  retVal = msg.getResult();
  if (retVal < 0) {
   throw new LibOvwException(err);
  }
  return retVal;
 }
 /**
  * field_type and access_type are sent signed after the name. The new field id must be positive.
  */
 public int OVwDbCreateField(
  String field_name, int field_type, int access_type)
  throws LibOvwException {
  ReplyMsg msg = new ReplyMsg(2205);
  int retVal = 0;
  if (!dbSessionOpen)
   return retVal;

  msg.add(field_name);
  msg.addInt(field_type);
  msg.addInt(access_type);
  sendAndCheckDb(msg);
  int err = msg.getError();
  retVal = msg.getResult();
  if (retVal <= 0) {
   throw new LibOvwException(err);
  }
  return retVal;
 }
 public int OVwDbDeleteField(int field_id) throws LibOvwException {
  ReplyMsg msg = new ReplyMsg(2210);
  int retVal = 0;
  if (!dbSessionOpen)
   return retVal;

  msg.addUInt(field_id);
  sendAndCheckDb(msg);
  int err = msg.getError();
  retVal = msg.getResult();
  if (retVal < 0) {
   throw new LibOvwException(err);
  }
  return retVal;
 }
 /**
  * The field value is added as an object, after the unsigned object and field ids.
  */
 public int OVwDbSetFieldValue(
  int object_id, int field_id, OVwFieldValue field_value)
  throws LibOvwException {
  ReplyMsg msg = new ReplyMsg(2225);
  int retVal = 0;
  if (!dbSessionOpen)
   return retVal;

  msg.addUInt(object_id);
  msg.addUInt(field_id);
  msg.add(field_value);
  sendAndCheckDb(msg);
  int err = msg.getError();
  retVal = msg.getResult();
  if (retVal < 0) {
   throw new LibOvwException(err);
  }
  return retVal;
 }
 /**
  * field_value is sent with addUInt here, while the boolean and enum-by-value setters use addInt.
  */
 public int OVwDbSetFieldIntegerValue(int object_id, int field_id,
  int field_value) throws LibOvwException {
  ReplyMsg msg = new ReplyMsg(2230);
  int retVal = 0;
  if (!dbSessionOpen)
   return retVal;

  msg.addUInt(object_id);
  msg.addUInt(field_id);
  msg.addUInt(field_value);
  sendAndCheckDb(msg);
  int err = msg.getError();
  retVal = msg.getResult();
  if (retVal < 0) {
   throw new LibOvwException(err);
  }
  return retVal;
 }
 public int OVwDbSetFieldBooleanValue(int object_id, int field_id,
  int field_value) throws LibOvwException {
  ReplyMsg msg = new ReplyMsg(2235);
  int retVal = 0;
  if (!dbSessionOpen)
   return retVal;

  msg.addUInt(object_id);
  msg.addUInt(field_id);
  msg.addInt(field_value);
  sendAndCheckDb(msg);
  int err = msg.getError();
  retVal = msg.getResult();
  if (retVal < 0) {
   throw new LibOvwException(err);
  }
  return retVal;
 }
 public int OVwDbSetFieldStringValue(int object_id, int field_id,
  String field_value) throws LibOvwException {
  ReplyMsg msg = new ReplyMsg(2240);
  int retVal = 0;
  if (!dbSessionOpen)
   return retVal;

  msg.addUInt(object_id);
  msg.addUInt(field_id);
  msg.add(field_value);
  sendAndCheckDb(msg);
  int err = msg.getError();
  retVal = msg.getResult();
  if (retVal < 0) {
   throw new LibOvwException(err);
  }
  return retVal;
 }
 public int OVwDbSetFieldEnumByValue(int object_id, int field_id,
  int field_value) throws LibOvwException {
  ReplyMsg msg = new ReplyMsg(2245);
  int retVal = 0;
  if (!dbSessionOpen)
   return retVal;

  msg.addUInt(object_id);
  msg.addUInt(field_id);
  msg.addInt(field_value);
  sendAndCheckDb(msg);
  int err = msg.getError();
  retVal = msg.getResult();
  if (retVal < 0) {
   throw new LibOvwException(err);
  }
  return retVal;
 }
 public int OVwDbSetFieldEnumByName(int object_id, int field_id,
  String field_value) throws LibOvwException {
  ReplyMsg msg = new ReplyMsg(2250);
  int retVal = 0;
  if (!dbSessionOpen)
   return retVal;

  msg.addUInt(object_id);
  msg.addUInt(field_id);
  msg.add(field_value);
  sendAndCheckDb(msg);
  int err = msg.getError();
  retVal = msg.getResult();
  if (retVal < 0) {
   throw new LibOvwException(err);
  }
  return retVal;
 }
 /**
  * Sends the object id and the new selection name with no selector. Only negative results throw.
  */
 public int OVwDbSetSelectionName(int object_id, String field_value)
  throws LibOvwException {
  ReplyMsg msg = new ReplyMsg(2255);
  int retVal = 0;
  if (!dbSessionOpen)
   return retVal;

  msg.addUInt(object_id);
  msg.add(field_value);
  sendAndCheckDb(msg);
  int err = msg.getError();
  retVal = msg.getResult();
  if (retVal < 0) {
   throw new LibOvwException(err);
  }
  return retVal;
 }
 public int OVwDbSetHostname(int object_id, String field_value)
  throws LibOvwException {
  ReplyMsg msg = new ReplyMsg(2260);
  int retVal = 0;
  if (!dbSessionOpen)
   return retVal;

  msg.addUInt(object_id);
  msg.add(field_value);
  sendAndCheckDb(msg);
  int err = msg.getError();
  retVal = msg.getResult();
  if (retVal < 0) {
   throw new LibOvwException(err);
  }
  return retVal;
 }
 /**
  * Only a result of exactly 0 throws. Any other result, negative ones included, is returned.
  */
 public int OVwDbUnsetFieldValue(int object_id, int field_id)
  throws LibOvwException {
  ReplyMsg msg = new ReplyMsg(2270);
  int retVal = 0;
  if (!dbSessionOpen)
   return retVal;

  msg.addUInt(object_id);
  msg.addUInt(field_id);
  sendAndCheckDb(msg);
  int err = msg.getError();
  retVal = msg.getResult();
  if (retVal == 0) {
   throw new LibOvwException(err);
  }
  return retVal;
 }
 /**
  * Takes a list of field ids and applies the same exactly-zero rule as OVwDbUnsetFieldValue.
  */
 public int OVwDbUnsetFieldValues(int object_id, OVwFieldIdList field_id_list)
  throws LibOvwException {
  ReplyMsg msg = new ReplyMsg(2271);
  int retVal = 0;
  if (!dbSessionOpen)
   return retVal;

  msg.addUInt(object_id);
  msg.add(field_id_list);
  sendAndCheckDb(msg);
  int err = msg.getError();
  retVal = msg.getResult();
  if (retVal == 0) {
   throw new LibOvwException(err);
  }
  return retVal;
 }
 /**
  * The label and generality are sent before properties. A null properties list is replaced through
  * addDefault.
  */
 public OVwSubmapList OVwListSubmaps(OVwMapInfo map_info,
  String submap_label, int generality, OVwFieldBindList properties)
  throws LibOvwException {
  ReplyMsg msg = new ReplyMsg(330);
  OVwSubmapList retVal = null;
  if (!sessionOpen)
   return retVal;

  msg.add(map_info);
  msg.add(submap_label);
  msg.addInt(generality);
  if (properties == null) {
   msg.addDefault(new OVwFieldBindList());
  } else {
   msg.add(properties);
  }
  sendAndCheckTransport(msg);
  int err = msg.getError();
  retVal = (OVwSubmapList) msg.nextParm();
  if (retVal == null) {
   throw new LibOvwException(err);
  }
  return retVal;
 }
 /**
  * Sends one request per set bit, as OVwAddCallback does, and after each send tells the dispatcher
  * to update the handler for that single bit, e.g. mask 4 for event id 2. Returns 0 whether or not
  * a session is open.
  */
 public int OVwRemoveCallback(long event_mask) {
  ReplyMsg msg = new ReplyMsg(8);
  int retVal = 0;
  if (!sessionOpen)
   return retVal;

  long mask = 1;
  for (int msgId = 0; msgId <= OVwEvents.ovwMaxEvents; msgId++) {
   if ((mask & event_mask) != 0) {
    msg.addUInt(msgId);
    sendAndCheckCallback(msg);
    msg.reset();
    dispatcher.updateEventHandler(mask);
   }
   mask = mask << 1;
  }
  return retVal;
 }
 /**
  * Sends no parameters, and the application name comes back as the first reply parameter.
  */
 public String OVwGetAppName() throws LibOvwException {
  ReplyMsg msg = new ReplyMsg(180);
  String retVal = null;
  if (!sessionOpen)
   return retVal;

  sendAndCheckTransport(msg);
  int err = msg.getError();
  retVal = (String) msg.nextParm();
  if (retVal == null) {
   throw new LibOvwException(err);
  }
  return retVal;
 }
 public OVwFieldBindList OVwGetAppConfigValues(OVwMapInfo map_info,
  String config_name) throws LibOvwException {
  ReplyMsg msg = new ReplyMsg(165);
  OVwFieldBindList retVal = null;
  if (!sessionOpen)
   return retVal;

  msg.add(map_info);
  msg.add(config_name);
  sendAndCheckTransport(msg);
  int err = msg.getError();
  retVal = (OVwFieldBindList) msg.nextParm();
  if (retVal == null) {
   throw new LibOvwException(err);
  }
  return retVal;
 }
 /**
  * Both endpoint ids are sent unsigned in the order given, and the connection symbol comes back as
  * an object.
  */
 public OVwSymbolInfo OVwGetConnSymbol(OVwMapInfo map_info, int endpointId1,
  int endpointId2) throws LibOvwException {
  ReplyMsg msg = new ReplyMsg(205);
  OVwSymbolInfo retVal = null;
  if (!sessionOpen)
   return retVal;

  msg.add(map_info);
  msg.addUInt(endpointId1);
  msg.addUInt(endpointId2);
  sendAndCheckTransport(msg);
  int err = msg.getError();
  retVal = (OVwSymbolInfo) msg.nextParm();
  if (retVal == null) {
   throw new LibOvwException(err);
  }
  return retVal;
 }
 /**
  * The view name is sent as a string after the map info, and the selected object ids come back as
  * a list.
  */
 public OVwObjectIdList OVwGetSelections(OVwMapInfo map_info, String view)
  throws LibOvwException {
  ReplyMsg msg = new ReplyMsg(300);
  OVwObjectIdList retVal = null;
  if (!sessionOpen)
   return retVal;

  msg.add(map_info);
  msg.add(view);
  sendAndCheckTransport(msg);
  int err = msg.getError();
  retVal = (OVwObjectIdList) msg.nextParm();
  if (retVal == null) {
   throw new LibOvwException(err);
  }
  return retVal;
 }
 public OVwObjectInfo OVwGetObjectInfo(OVwMapInfo map_info, int object_id)
  throws LibOvwException {
  ReplyMsg msg = new ReplyMsg(290);
  OVwObjectInfo retVal = null;
  if (!sessionOpen)
   return retVal;

  msg.add(map_info);
  msg.addUInt(object_id);
  sendAndCheckTransport(msg);
  int err = msg.getError();
  retVal = (OVwObjectInfo) msg.nextParm();
  if (retVal == null) {
   throw new LibOvwException(err);
  }
  return retVal;
 }
 /**
  * A null properties list is replaced through addDefault before sending.
  */
 public OVwObjectList OVwListObjectsOnMap(OVwMapInfo map_info,
  OVwFieldBindList properties) throws LibOvwException {
  ReplyMsg msg = new ReplyMsg(325);
  OVwObjectList retVal = null;
  if (!sessionOpen)
   return retVal;

  msg.add(map_info);
  if (properties == null) {
   msg.addDefault(new OVwFieldBindList());
  } else {
   msg.add(properties);
  }
  sendAndCheckTransport(msg);
  int err = msg.getError();
  retVal = (OVwObjectList) msg.nextParm();
  if (retVal == null) {
   throw new LibOvwException(err);
  }
  return retVal;
 }
 /**
  * operation is sent as a signed int after bind_list. bind_list is added as given, with no null
  * substitution.
  */
 public OVwLocateResultInfoList OVwLocateByAttribute(OVwMapInfo map_info,
  OVwFieldBindList bind_list, int operation) throws LibOvwException {
  ReplyMsg msg = new ReplyMsg(640);
  OVwLocateResultInfoList retVal = null;
  if (!sessionOpen)
   return retVal;

  msg.add(map_info);
  msg.add(bind_list);
  msg.addInt(operation);
  sendAndCheckTransport(msg);
  int err = msg.getError();
  retVal = (OVwLocateResultInfoList) msg.nextParm();
  if (retVal == null) {
   throw new LibOvwException(err);
  }
  return retVal;
 }
 public OVwLocateResultInfoList OVwLocateByComment(OVwMapInfo map_info,
  String comment) throws LibOvwException {
  ReplyMsg msg = new ReplyMsg(645);
  OVwLocateResultInfoList retVal = null;
  if (!sessionOpen)
   return retVal;

  msg.add(map_info);
  msg.add(comment);
  sendAndCheckTransport(msg);
  int err = msg.getError();
  retVal = (OVwLocateResultInfoList) msg.nextParm();
  if (retVal == null) {
   throw new LibOvwException(err);
  }
  return retVal;
 }
 public OVwLocateResultInfoList OVwLocateBySymbolStatus(OVwMapInfo map_info,
  int status) throws LibOvwException {
  ReplyMsg msg = new ReplyMsg(660);
  OVwLocateResultInfoList retVal = null;
  if (!sessionOpen)
   return retVal;

  msg.add(map_info);
  msg.addInt(status);
  sendAndCheckTransport(msg);
  int err = msg.getError();
  retVal = (OVwLocateResultInfoList) msg.nextParm();
  if (retVal == null) {
   throw new LibOvwException(err);
  }
  return retVal;
 }
 public OVwLocateResultInfoList OVwLocateBySymbolType(OVwMapInfo map_info,
  String type) throws LibOvwException {
  ReplyMsg msg = new ReplyMsg(665);
  OVwLocateResultInfoList retVal = null;
  if (!sessionOpen)
   return retVal;

  msg.add(map_info);
  msg.add(type);
  sendAndCheckTransport(msg);
  int err = msg.getError();
  retVal = (OVwLocateResultInfoList) msg.nextParm();
  if (retVal == null) {
   throw new LibOvwException(err);
  }
  return retVal;
 }
 public OVwLocateResultInfoList OVwLocateBySymbolLabel(OVwMapInfo map_info,
  String label) throws LibOvwException {
  ReplyMsg msg = new ReplyMsg(655);
  OVwLocateResultInfoList retVal = null;
  if (!sessionOpen)
   return retVal;

  msg.add(map_info);
  msg.add(label);
  sendAndCheckTransport(msg);
  int err = msg.getError();
  retVal = (OVwLocateResultInfoList) msg.nextParm();
  if (retVal == null) {
   throw new LibOvwException(err);
  }
  return retVal;
 }
 /**
  * transaction_id is sent signed, followed by the tag. A null result list is replaced through
  * addDefault.
  */
 public int OVwReturnLocateResults(OVwMapInfo map_info,
  int transaction_id, String tag, OVwLocateResultList result_list)
  throws LibOvwException {
  ReplyMsg msg = new ReplyMsg(3050);
  int retVal = 0;
  if (!sessionOpen)
   return retVal;

  msg.add(map_info);
  msg.addInt(transaction_id);
  msg.add(tag);
  if (result_list == null) {
   msg.addDefault(new OVwLocateResultList());
  } else {
   msg.add(result_list);
  }
  sendAndCheckTransport(msg);
  int err = msg.getError();
  retVal = msg.getResult();
  if (retVal < 0) {
   throw new LibOvwException(err);
  }
  return retVal;
 }
 /**
  * Wraps the id in a one-element OVwObjectIdList and returns OVwHighlightObjects' result.
  */
 public int OVwHighlightObject(
  OVwMapInfo map_info, int object_id, int value) throws LibOvwException {
  OVwObjectIdList object_id_list = new OVwObjectIdList();
  object_id_list.count = 1;
  object_id_list.object_ids = new int[1];
  object_id_list.object_ids[0] = object_id;
  return OVwHighlightObjects(map_info, object_id_list, value);
 }

 public int OVwHighlightObjects(OVwMapInfo map_info,
  OVwObjectIdList object_id_list, int value) throws LibOvwException {

  ReplyMsg msg = new ReplyMsg(320);
  int retVal = 0;
  if (!sessionOpen)
   return retVal;

  msg.add(map_info);
  msg.add(object_id_list);
  msg.addInt(value);
  sendAndCheckTransport(msg);
  int err = msg.getError();
  retVal = msg.getResult();
  if (retVal < 0) {
   throw new LibOvwException(err);
  }
  return retVal;
 }
 /**
  * OVwSetStatusOnSymbols overwrites the temporary entry's error and symbol_id, but this method
  * returns only the list result.
  */
 public int OVwSetStatusOnSymbol(OVwMapInfo map_info, int symbol_id,
  int status_value) throws LibOvwException {
  OVwSymbolStatusList status_list = new OVwSymbolStatusList();
  OVwSymbolStatus status = new OVwSymbolStatus();
  status_list.count = 1;
  status_list.symbols = new OVwSymbolStatus[status_list.count];
  status_list.symbols[0] = status;
  status.symbol_id = symbol_id;
  status.status = status_value;
  status.error = 0;
  return OVwSetStatusOnSymbols(map_info, status_list);
 }

 public int OVwSetStatusOnSymbols(OVwMapInfo map_info,
  OVwSymbolStatusList status_list) throws LibOvwException {
  ReplyMsg msg = new ReplyMsg(500);
  int retVal = 0;
  if (!sessionOpen)
   return retVal;

  msg.add(map_info);
  msg.add(status_list);
  sendAndCheckTransport(msg);
  int err = msg.getError();
  OVwErrorList ret_list = (OVwErrorList) msg.nextParm();
  // Uses the same write-back rule as OVwCreateSymbols: entries past the reply count get error 0
  // and symbol_id 0.
  for (int i = 0; i < status_list.count; i++) {
   if (i < ret_list.count) {
    status_list.symbols[i].error = ret_list.errors[i];
    status_list.symbols[i].symbol_id = ret_list.symbols[i];
   } else {
    status_list.symbols[i].error = 0;
    status_list.symbols[i].symbol_id = 0;
   }
  }
  retVal = ret_list.result;
  if (retVal < 0) {
   throw new LibOvwException(err);
  }
  return retVal;
 }
 /**
  * status_source is sent signed after the unsigned symbol id. Only negative results throw.
  */
 public int OVwSetSymbolStatusSource(OVwMapInfo map_info, int symbol_id,
  int status_source) throws LibOvwException {
  ReplyMsg msg = new ReplyMsg(530);
  int retVal = 0;
  if (!sessionOpen)
   return retVal;

  msg.add(map_info);
  msg.addUInt(symbol_id);
  msg.addInt(status_source);
  sendAndCheckTransport(msg);
  int err = msg.getError();
  retVal = msg.getResult();
  if (retVal < 0) {
   throw new LibOvwException(err);
  }
  return retVal;
 }
 public int OVwSetSymbolLabel(OVwMapInfo map_info, int symbol_Id,
  String label) throws LibOvwException {
  ReplyMsg msg = new ReplyMsg(515);
  int retVal = 0;
  if (!sessionOpen)
   return retVal;
  msg.add(map_info);
  msg.addUInt(symbol_Id);
  msg.add(label);
  sendAndCheckTransport(msg);
  int err = msg.getError();
  retVal = msg.getResult();
  if (retVal < 0) {
   throw new LibOvwException(err);
  }
  return retVal;
 }
 public int OVwSetSymbolApp(OVwMapInfo map_info, int symbol_id)
  throws LibOvwException {
  ReplyMsg msg = new ReplyMsg(520);
  int retVal = 0;
  if (!sessionOpen)
   return retVal;

  msg.add(map_info);
  msg.addUInt(symbol_id);
  sendAndCheckTransport(msg);
  int err = msg.getError();
  retVal = msg.getResult();
  if (retVal < 0) {
   throw new LibOvwException(err);
  }
  return retVal;
 }
 public int OVwClearSymbolApp(OVwMapInfo map_info, int symbol_id)
  throws LibOvwException {
  ReplyMsg msg = new ReplyMsg(522);
  int retVal = 0;
  if (!sessionOpen)
   return retVal;

  msg.add(map_info);
  msg.addUInt(symbol_id);
  sendAndCheckTransport(msg);
  int err = msg.getError();
  retVal = msg.getResult();
  if (retVal < 0) {
   throw new LibOvwException(err);
  }
  return retVal;
 }
 /**
  * The type string is followed by a signed value. The result is returned unless it is negative.
  */
 public int OVwSetSymbolType(OVwMapInfo map_info, int symbol_Id, String type,
  int value) throws LibOvwException {
  ReplyMsg msg = new ReplyMsg(535);
  int retVal = 0;
  if (!sessionOpen)
   return retVal;

  msg.add(map_info);
  msg.addUInt(symbol_Id);
  msg.add(type);
  msg.addInt(value);
  sendAndCheckTransport(msg);
  int err = msg.getError();
  retVal = msg.getResult();
  if (retVal < 0) {
   throw new LibOvwException(err);
  }
  return retVal;
 }
 public int OVwSetSymbolPosition(OVwMapInfo map_info, int symbol_Id,
  OVwSymbolPosition position) throws LibOvwException {
  ReplyMsg msg = new ReplyMsg(525);
  int retVal = 0;
  if (!sessionOpen)
   return retVal;

  msg.add(map_info);
  msg.addUInt(symbol_Id);
  msg.add(position);
  sendAndCheckTransport(msg);
  int err = msg.getError();
  retVal = msg.getResult();
  if (retVal < 0) {
   throw new LibOvwException(err);
  }
  return retVal;
 }
 /**
  * The two field-name strings are added as given. A null view is replaced through addDefault.
  */
 public int OVwSetSymbolBehavior(OVwMapInfo map_info, int symbol_Id, int value,
  String extra_data_field_on, String med_label_field, OVwObjectIdList view)
  throws LibOvwException {
  ReplyMsg msg = new ReplyMsg(485);
  int retVal = 0;
  if (!sessionOpen)
   return retVal;

  msg.add(map_info);
  msg.addUInt(symbol_Id);
  msg.addInt(value);
  msg.add(extra_data_field_on);
  msg.add(med_label_field);
  if (view == null) {
   msg.addDefault(new OVwObjectIdList());
  } else {
   msg.add(view);
  }
  sendAndCheckTransport(msg);
  int err = msg.getError();
  retVal = msg.getResult();
  if (retVal < 0) {
   throw new LibOvwException(err);
  }
  return retVal;
 }
 /**
  * Fills an icon symbol placed on the submap whose id is given, naming its object by object id.
  * The output fields error and symbol_id are reset to 0, so a reused entry carries no earlier
  * result. percent_full is set to 100, and the comments and text annotation are set to null.
  */
 private void fillSymbolCreateInfo(OVwSymbolCreateInfo sym_create_info,
  int id, int node_id, String type, String label, int status,
  int status_source, OVwSymbolPosition position, int flags) {
  sym_create_info.submap_name_style = OVwSymbolCreateInfo.ovwSubmapIdValue;
  sym_create_info.id = id;
  sym_create_info.object_name_style = OVwSymbolCreateInfo.ovwObjectIdValue;
  sym_create_info.object_id = node_id;
  sym_create_info.label = label;
  sym_create_info.status = status;
  sym_create_info.status_source = status_source;
  sym_create_info.symbol_type = type;
  sym_create_info.symbol_variety = OVwSymbolCreateInfo.ovwIconSymbol;
  sym_create_info.flags = flags;
  sym_create_info.position = position;
  sym_create_info.object_comments = null;
  sym_create_info.error = 0;
  sym_create_info.symbol_id = 0;
  sym_create_info.percent_full = 100;
  sym_create_info.secondary_status = 0;
  sym_create_info.text_annotation = null;
 }

 /**
  * Identical to fillSymbolCreateInfo except for submap_name_style, which uses the parent-id
  * constant. Callers pass a container id as id.
  */
 private void fillComponentSymbolInfo(OVwSymbolCreateInfo sym_create_info,
  int id, int node_id, String type, String label, int status,
  int status_source, OVwSymbolPosition position, int flags) {
  sym_create_info.submap_name_style = OVwSymbolCreateInfo.ovwSubmapParentIdValue;
  sym_create_info.id = id;
  sym_create_info.object_name_style = OVwSymbolCreateInfo.ovwObjectIdValue;
  sym_create_info.object_id = node_id;
  sym_create_info.label = label;
  sym_create_info.status = status;
  sym_create_info.status_source = status_source;
  sym_create_info.symbol_type = type;
  sym_create_info.symbol_variety = OVwSymbolCreateInfo.ovwIconSymbol;
  sym_create_info.flags = flags;
  sym_create_info.position = position;
  sym_create_info.object_comments = null;
  sym_create_info.error = 0;
  sym_create_info.symbol_id = 0;
  sym_create_info.percent_full = 100;
  sym_create_info.secondary_status = 0;
  sym_create_info.text_annotation = null;
 }

 /**
  * Builds a connection symbol with submap style and id 0, the connection variety and both endpoint
  * ids, each with name style 1. position is not set here.
  */
 private void fillConnSymbolInfo(OVwSymbolCreateInfo sym_create_info,
  int conn_id, String type, String label, int status, int status_source,
  int conn_endpoint_1_id, int conn_endpoint_2_id, int flags) {
  sym_create_info.submap_name_style = 0;
  sym_create_info.id = 0;
  sym_create_info.object_name_style = OVwSymbolCreateInfo.ovwObjectIdValue;
  sym_create_info.object_id = conn_id;
  sym_create_info.label = label;
  sym_create_info.status = status;
  sym_create_info.status_source = status_source;
  sym_create_info.symbol_type = type;
  sym_create_info.symbol_variety = OVwSymbolCreateInfo.ovwConnSymbol;
  sym_create_info.flags = flags;
  sym_create_info.endpoint1_name_style = 1;
  sym_create_info.endpoint1 = conn_endpoint_1_id;
  sym_create_info.endpoint2_name_style = 1;
  sym_create_info.endpoint2 = conn_endpoint_2_id;
  sym_create_info.object_comments = null;
  sym_create_info.error = 0;
  sym_create_info.symbol_id = 0;
  sym_create_info.percent_full = 100;
  sym_create_info.secondary_status = 0;
  sym_create_info.text_annotation = null;
 }

 /**
  * Builds a one-element create list, sends it, and returns the symbol_id that OVwCreateSymbols
  * wrote back into the entry. Without a session the entry keeps the 0 set by fillSymbolCreateInfo,
  * so 0 is returned.
  */
 public int OVwCreateSymbol(OVwMapInfo map_info, int submap_id, int object_id,
  String type, String label, int status, int status_source,
  OVwSymbolPosition position, int flags) {
  OVwSymbolCreateList symb_list = new OVwSymbolCreateList();
  OVwSymbolCreateInfo symb_create_info = new OVwSymbolCreateInfo();
  symb_list.count = 1;
  symb_list.symbols = new OVwSymbolCreateInfo[symb_list.count];
  symb_list.symbols[0] = symb_create_info;
  fillSymbolCreateInfo(symb_create_info, submap_id, object_id, type, label,
   status, status_source, position, flags);
  // The return value is ignored. A negative list result still throws from inside OVwCreateSymbols.
  OVwCreateSymbols(map_info, symb_list);
  return symb_create_info.symbol_id;
 }

 /**
  * Resolves node_name to an object id, creating the object if needed. Exceptions from resolving
  * are caught, so a binding with a null or non-string value leaves node_id at 0. OVwIsIdNull(0) is
  * then 1, and the method returns 0 without sending a create request.
  */
 public int OVwCreateSymbolByName(OVwMapInfo map_info, int submap_id,
  OVwFieldBinding node_name, String type, String label, int status,
  int status_source, OVwSymbolPosition position, int flags)
  throws LibOvwException {
  int node_id = 0;
  OVwSymbolCreateList symb_list = new OVwSymbolCreateList();
  OVwSymbolCreateInfo symb_create_info = new OVwSymbolCreateInfo();

  symb_list.count = 1;
  symb_list.symbols = new OVwSymbolCreateInfo[symb_list.count];
  symb_list.symbols[0] = symb_create_info;
  try {
   node_id = resolveBindingToObjectId(node_name);
  } catch (LibOvwException ovwEx) {
  }
  if (OVwIsIdNull(node_id) > 0) {
   return 0;
  }
  fillSymbolCreateInfo(symb_create_info, submap_id, node_id, type, label,
   status, status_source, position, flags);
  OVwCreateSymbols(map_info, symb_list);
  return symb_create_info.symbol_id;
 }

 /**
  * Looks the selection name up. If that yields 0 or throws, it creates an object by that name, and
  * if both fail it returns 0. Without a database session both calls return 0, so the result is 0
  * too.
  */
 public int OVwCreateSymbolBySelectionName(OVwMapInfo map_info, int submap_id,
  String node_name, String type, String label, int status,
  int status_source, OVwSymbolPosition position, int flags)
  throws LibOvwException {
  int node_id = 0;
  OVwSymbolCreateList symb_list = new OVwSymbolCreateList();
  OVwSymbolCreateInfo symb_create_info = new OVwSymbolCreateInfo();
  symb_list.count = 1;
  symb_list.symbols = new OVwSymbolCreateInfo[symb_list.count];
  symb_list.symbols[0] = symb_create_info;

  try {
   node_id = OVwDbSelectionNameToObjectId(node_name);
  } catch (LibOvwException ovwEx) {
  }
  if (OVwIsIdNull(node_id) > 0) {
   try {
    node_id = OVwDbCreateObjectBySelectionName(node_name);
   } catch (LibOvwException ovwEx) {
   }
   if (OVwIsIdNull(node_id) > 0) {
    return 0;
   }
  }
  fillSymbolCreateInfo(symb_create_info, submap_id, node_id, type, label,
   status, status_source, position, flags);
  OVwCreateSymbols(map_info, symb_list);
  return symb_create_info.symbol_id;
 }

 /**
  * Same look-up-then-create sequence as OVwCreateSymbolBySelectionName, keyed by host name.
  */
 public int OVwCreateSymbolByHostname(OVwMapInfo map_info, int submap_id,
  String hostname, String type, String label, int status,
  int status_source, OVwSymbolPosition position, int flags)
  throws LibOvwException {
  int node_id = 0;
  OVwSymbolCreateList symb_list = new OVwSymbolCreateList();
  OVwSymbolCreateInfo symb_create_info = new OVwSymbolCreateInfo();
  symb_list.count = 1;
  symb_list.symbols = new OVwSymbolCreateInfo[symb_list.count];
  symb_list.symbols[0] = symb_create_info;

  try {
   node_id = OVwDbHostnameToObjectId(hostname);
  } catch (LibOvwException ovwEx) {
  }
  if (OVwIsIdNull(node_id) > 0) {
   try {
    node_id = OVwDbCreateObjectByHostname(hostname);
   } catch (LibOvwException ovwEx) {
   }
   if (OVwIsIdNull(node_id) > 0) {
    return 0;
   }
  }
  fillSymbolCreateInfo(symb_create_info, submap_id, node_id, type, label,
   status, status_source, position, flags);
  OVwCreateSymbols(map_info, symb_list);
  return symb_create_info.symbol_id;
 }

 /**
  * Uses fillComponentSymbolInfo, so container_id goes into the id field with the parent-id naming
  * style.
  */
 public int OVwCreateComponentSymbol(OVwMapInfo map_info, int container_id,
  int node_id, String type, String label, int status, int status_source,
  OVwSymbolPosition position, int flags) throws LibOvwException {
  OVwSymbolCreateList symb_list = new OVwSymbolCreateList();
  OVwSymbolCreateInfo symb_create_info = new OVwSymbolCreateInfo();
  symb_list.count = 1;
  symb_list.symbols = new OVwSymbolCreateInfo[symb_list.count];
  symb_list.symbols[0] = symb_create_info;
  fillComponentSymbolInfo(symb_create_info, container_id, node_id, type,
   label, status, status_source, position, flags);
  OVwCreateSymbols(map_info, symb_list);
  return symb_create_info.symbol_id;
 }

 public int OVwCreateComponentSymbolByName(OVwMapInfo map_info,
  int container_id, OVwFieldBinding node_name, String type, String label,
  int status, int status_source, OVwSymbolPosition position, int flags)
  throws LibOvwException {
  int node_id = 0;
  OVwSymbolCreateList symb_list = new OVwSymbolCreateList();
  OVwSymbolCreateInfo symb_create_info = new OVwSymbolCreateInfo();

  symb_list.count = 1;
  symb_list.symbols = new OVwSymbolCreateInfo[symb_list.count];
  symb_list.symbols[0] = symb_create_info;
  try {
   node_id = resolveBindingToObjectId(node_name);
  } catch (LibOvwException ovwEx) {
  }
  if (OVwIsIdNull(node_id) > 0) {
   return 0;
  }
  fillComponentSymbolInfo(symb_create_info, container_id, node_id, type,
   label, status, status_source, position, flags);
  OVwCreateSymbols(map_info, symb_list);
  return symb_create_info.symbol_id;
 }

 /**
  * Both endpoint ids are passed straight into the entry, and only conn_id names the connection
  * object.
  */
 public int OVwCreateConnSymbol(OVwMapInfo map_info, int conn_id,
  int conn_endpoint_1_id, int conn_endpoint_2_id, String type, String label,
  int status, int status_source, int flags) throws LibOvwException {
  OVwSymbolCreateList symb_list = new OVwSymbolCreateList();
  OVwSymbolCreateInfo symb_create_info = new OVwSymbolCreateInfo();
  symb_list.count = 1;
  symb_list.symbols = new OVwSymbolCreateInfo[symb_list.count];
  symb_list.symbols[0] = symb_create_info;
  fillConnSymbolInfo(symb_create_info, conn_id, type, label, status,
   status_source, conn_endpoint_1_id, conn_endpoint_2_id, flags);
  OVwCreateSymbols(map_info, symb_list);
  return symb_create_info.symbol_id;
 }

 /**
  * The connection object is resolved from conn_name like the node in OVwCreateSymbolByName, and a
  * failed resolution returns 0. node_1_id and node_2_id are used as given.
  */
 public int OVwCreateConnSymbolByName(OVwMapInfo map_info,
  OVwFieldBinding conn_name, int node_1_id, int node_2_id, String type,
  String label, int status, int status_source, int flags)
  throws LibOvwException {
  int conn_id = 0;
  OVwSymbolCreateList symb_list = new OVwSymbolCreateList();
  OVwSymbolCreateInfo symb_create_info = new OVwSymbolCreateInfo();
  symb_list.count = 1;
  symb_list.symbols = new OVwSymbolCreateInfo[symb_list.count];
  symb_list.symbols[0] = symb_create_info;
  try {
   conn_id = resolveBindingToObjectId(conn_name);
  } catch (LibOvwException ovwEx) {
  }
  if (OVwIsIdNull(conn_id) > 0) {
   return 0;
  }
  fillConnSymbolInfo(symb_create_info, conn_id, type, label, status,
   status_source, node_1_id, node_2_id, flags);
  OVwCreateSymbols(map_info, symb_list);
  return symb_create_info.symbol_id;
 }

 /**
  * Wraps one symbol id in a list and returns OVwDeleteSymbols' result.
  */
 public int OVwDeleteSymbol(OVwMapInfo map_info, int symbol_id)
  throws LibOvwException {
  OVwSymbolIdList symbolIdList = new OVwSymbolIdList();
  symbolIdList.count = 1;
  symbolIdList.symbol_ids = new int[1];
  symbolIdList.symbol_ids[0] = symbol_id;
  return OVwDeleteSymbols(map_info, symbolIdList);
 }

 /**
  * Builds a one-entry status list with error 0 and returns OVwSetStatusOnObjects' result.
  */
 public int OVwSetStatusOnObject(OVwMapInfo map_info, int object_id,
  int status) throws LibOvwException {
  OVwObjectStatusList stat_list = new OVwObjectStatusList();
  OVwObjectStatus obj_status = new OVwObjectStatus();
  stat_list.count = 1;
  stat_list.objects = new OVwObjectStatus[stat_list.count];
  stat_list.objects[0] = obj_status;
  obj_status.object_id = object_id;
  obj_status.status = status;
  obj_status.error = 0;
  return OVwSetStatusOnObjects(map_info, stat_list);
 }

 public int OVwSetStatusOnObjects(OVwMapInfo map_info,
  OVwObjectStatusList stat_list) throws LibOvwException {
  ReplyMsg msg = new ReplyMsg(495);
  int retVal = 0;
  if (!sessionOpen)
   return retVal;

  msg.add(map_info);
  msg.add(stat_list);
  sendAndCheckTransport(msg);
  int err = msg.getError();
  OVwErrorList err_list = (OVwErrorList) msg.nextParm();
  // Only error is written back here. Entries past the reply count get error 0, and the list's own
  // result field is returned.
  for (int i = 0; i < stat_list.count; i++) {
   if (i < err_list.count) {
    stat_list.objects[i].error = err_list.errors[i];
   } else {
    stat_list.objects[i].error = 0;
   }
  }
  retVal = err_list.result;
  if (retVal < 0) {
   throw new LibOvwException(err);
  }
  return retVal;
 }
 public int OVwAckUserSubmapCreate(OVwMapInfo info, int id, int ack)
  throws LibOvwException {
  ReplyMsg msg = new ReplyMsg(625);
  int retVal = 0;
  if (!sessionOpen)
   return retVal;

  msg.add(info);
  msg.addUInt(id);
  msg.addUInt(ack);
  sendAndCheckTransport(msg);
  int err = msg.getError();
  retVal = msg.getResult();
  if (retVal < 0) {
   throw new LibOvwException(err);
  }
  return retVal;
 }

 public int OVwSetSubmapName(OVwMapInfo info, int submap_id, String name)
  throws LibOvwException {
  ReplyMsg msg = new ReplyMsg(505);
  int retVal = 0;
  if (!sessionOpen)
   return retVal;

  msg.add(info);
  msg.addUInt(submap_id);
  msg.add(name);
  sendAndCheckTransport(msg);
  int err = msg.getError();
  retVal = msg.getResult();
  if (retVal < 0) {
   throw new LibOvwException(err);
  }
  return retVal;
 }

 public int OVwSetBackgroundGraphic(OVwMapInfo info, int submap_id,
  String graphic_name) throws LibOvwException {
  ReplyMsg msg = new ReplyMsg(445);
  int retVal = 0;
  if (!sessionOpen)
   return retVal;

  msg.add(info);
  msg.addUInt(submap_id);
  msg.add(graphic_name);
  sendAndCheckTransport(msg);
  int err = msg.getError();
  retVal = msg.getResult();
  if (retVal < 0) {
   throw new LibOvwException(err);
  }
  return retVal;
 }

 public int OVwClearBackgroundGraphic(OVwMapInfo info, int submap_id)
  throws LibOvwException {
  ReplyMsg msg = new ReplyMsg(35);
  int retVal = 0;
  if (!sessionOpen)
   return retVal;

  msg.add(info);
  msg.addUInt(submap_id);
  sendAndCheckTransport(msg);
  int err = msg.getError();
  retVal = msg.getResult();
  if (retVal < 0) {
   throw new LibOvwException(err);
  }
  return retVal;
 }

 /**
  * The caller's update_info receives its error only if the reply carries the per-symbol list.
  */
 public int OVwModifySymbol(OVwMapInfo map_info, OVwSymbolUpdateInfo update_info)
  throws LibOvwException {
  OVwSymbolUpdateList updateList = new OVwSymbolUpdateList();
  updateList.count = 1;
  updateList.symbols = new OVwSymbolUpdateInfo[updateList.count];
  updateList.symbols[0] = update_info;
  return OVwModifySymbols(map_info, updateList);
 }

 /**
  * Copies error and the assigned submap_id back into each entry covered by the reply. Unlike
  * OVwCreateSymbols, entries past the reply count are left unchanged. The return value is
  * msg.getResult().
  */
 public int OVwCreateSubmaps(OVwMapInfo map_info,
  OVwSubmapCreateList submap_list) throws LibOvwException {
  ReplyMsg msg = new ReplyMsg(3030);
  int retVal = 0;
  if (!sessionOpen)
   return retVal;

  msg.add(map_info);
  msg.add(submap_list);
  sendAndCheckTransport(msg);

  int err = msg.getError();
  retVal = msg.getResult();
  OVwSubmapCreateList submap_err_list = (OVwSubmapCreateList) msg.nextParm();
  for (int i = 0; i < submap_list.count; i++) {
   if (i < submap_err_list.count) {
    submap_list.submaps[i].error = submap_err_list.submaps[i].error;
    submap_list.submaps[i].submap_info.submap_id =
     submap_err_list.submaps[i].submap_info.submap_id;
   }
  }
  // As in the modify calls, the throw comes after the write-back.
  if (retVal < 0)
   throw new LibOvwException(err);

  return retVal;
 }
 /**
  * Wraps update_info in a one-entry list for OVwModifySubmaps, which may write its error field.
  */
 public int OVwModifySubmap(OVwMapInfo map_info,
  OVwSubmapUpdateInfo update_info) throws LibOvwException {
  OVwSubmapUpdateList update_list = new OVwSubmapUpdateList();
  update_list.count = 1;
  update_list.submaps = new OVwSubmapUpdateInfo[update_list.count];
  update_list.submaps[0] = update_info;
  return OVwModifySubmaps(map_info, update_list);
 }
 /**
  * properties is added as given, then generality and the application name. Only negative results
  * throw.
  */
 public int OVwVerifyAppConfigChange(OVwMapInfo map_info,
  OVwFieldBindList properties, int generality, String app_name)
  throws LibOvwException {
  ReplyMsg msg = new ReplyMsg(565);
  int retVal = 0;
  if (!sessionOpen)
   return retVal;

  msg.add(map_info);
  msg.add(properties);
  msg.addInt(generality);
  msg.add(app_name);
  sendAndCheckTransport(msg);
  int err = msg.getError();
  retVal = msg.getResult();
  if (retVal < 0) {
   throw new LibOvwException(err);
  }
  return retVal;
 }
 public int OVwVerifyDescribeChange(OVwMapInfo map_info, OVwObjectInfo object,
  OVwFieldBindList new_values, int generality, String app_name)
  throws LibOvwException {
  ReplyMsg msg = new ReplyMsg(585);
  int retVal = 0;
  if (!sessionOpen)
   return retVal;

  msg.add(map_info);
  msg.add(object);
  msg.add(new_values);
  msg.addInt(generality);
  msg.add(app_name);

  sendAndCheckTransport(msg);
  int err = msg.getError();
  retVal = msg.getResult();
  if (retVal < 0) {
   throw new LibOvwException(err);
  }
  return retVal;
 }
 public int OVwVerifyAdd(OVwMapInfo map_info, OVwFieldBindList new_values,
  int generality, int submap_id, String app_name) throws LibOvwException {
  ReplyMsg msg = new ReplyMsg(560);
  int retVal = 0;
  if (!sessionOpen)
   return retVal;

  msg.add(map_info);
  msg.add(new_values);
  msg.addInt(generality);
  msg.addInt(submap_id);
  msg.add(app_name);

  sendAndCheckTransport(msg);
  int err = msg.getError();
  retVal = msg.getResult();
  if (retVal < 0) {
   throw new LibOvwException(err);
  }
  return retVal;
 }
 /**
  * Both endpoint objects and the values list come before generality, from_id and the application
  * name, in that order.
  */
 public int OVwVerifyConnect(OVwMapInfo map_info,
  OVwObjectInfo conn_endpoint1, OVwObjectInfo conn_endpoint2,
  OVwFieldBindList values, int generality, int from_id, String app_name)
  throws LibOvwException {
  ReplyMsg msg = new ReplyMsg(570);
  int retVal = 0;
  if (!sessionOpen)
   return retVal;

  msg.add(map_info);
  msg.add(conn_endpoint1);
  msg.add(conn_endpoint2);
  msg.add(values);
  msg.addInt(generality);
  msg.addInt(from_id);
  msg.add(app_name);

  sendAndCheckTransport(msg);
  int err = msg.getError();
  retVal = msg.getResult();
  if (retVal < 0) {
   throw new LibOvwException(err);
  }
  return retVal;
 }
 /**
  * Sends the verify list with no write-back into it. Only negative results throw.
  */
 public int OVwVerifyDeleteSymbol(OVwMapInfo map_info,
  OVwSymbolVerifyList verifyList) throws LibOvwException {
  ReplyMsg msg = new ReplyMsg(575);
  int retVal = 0;
  if (!sessionOpen)
   return retVal;

  msg.add(map_info);
  msg.add(verifyList);
  sendAndCheckTransport(msg);
  int err = msg.getError();
  retVal = msg.getResult();
  if (retVal < 0) {
   throw new LibOvwException(err);
  }
  return retVal;
 }
 public int OVwSetAppConfigValues(OVwMapInfo map_info,
  OVwFieldBindList properties) throws LibOvwException {
  ReplyMsg msg = new ReplyMsg(410);
  int retVal = 0;
  if (!sessionOpen)
   return retVal;

  msg.add(map_info);
  msg.add(properties);
  sendAndCheckTransport(msg);
  int err = msg.getError();
  retVal = msg.getResult();
  if (retVal < 0) {
   throw new LibOvwException(err);
  }
  return retVal;
 }

 /**
  * Both this call and OVwEndMapSync send only the map info. Only negative results throw.
  */
 public int OVwBeginMapSync(OVwMapInfo map_info) throws LibOvwException {
  ReplyMsg msg = new ReplyMsg(25);
  int retVal = 0;
  if (!sessionOpen)
   return retVal;

  msg.add(map_info);
  sendAndCheckTransport(msg);
  int err = msg.getError();
  retVal = msg.getResult();
  if (retVal < 0) {
   throw new LibOvwException(err);
  }
  return retVal;
 }

 public int OVwEndMapSync(OVwMapInfo map_info) throws LibOvwException {
  ReplyMsg msg = new ReplyMsg(125);
  int retVal = 0;
  if (!sessionOpen)
   return retVal;

  msg.add(map_info);
  sendAndCheckTransport(msg);
  int err = msg.getError();
  retVal = msg.getResult();
  if (retVal < 0) {
   throw new LibOvwException(err);
  }
  return retVal;
 }

 /**
  * An acknowledgement of 0 means the submap was loaded, and its id is then returned. Any other
  * acknowledgement, or an empty list, returns 0. A null list only occurs when no session is open,
  * and that case throws 6.
  */
 public int OVwLoadSubmap(OVwMapInfo map_info, int symbol_id, int flags,
  int timeout) throws LibOvwException {
  int retVal = 0;
  OVwSymbolIdList symbol_id_list = new OVwSymbolIdList();
  symbol_id_list.count = 1;
  symbol_id_list.symbol_ids = new int[1];
  symbol_id_list.symbol_ids[0] = symbol_id;

  OVwSubmapLoadAckList ackList = OVwLoadSubmaps(map_info, symbol_id_list,
   flags, timeout);
  if (ackList != null) {
   // Example: a reply with count 1 and acknowledgement 0 returns that entry's submap. A count of
   // 0, or an acknowledgement of 3, returns 0.
   if (ackList.count > 0 && ackList.submaps[0].acknowledgement == 0) {
    return ackList.submaps[0].submap;
   } else {
    //submap was not loaded
    return 0;
   }
  } else {
   //no open session
   throw new LibOvwException(LibOvwException.CONNECTION_LOST);
  }
 }

 /**
  * Returns the first acknowledgement as received, so a nonzero acknowledgement is returned rather
  * than thrown. An empty reply list, or no session, throws CONNECTION_LOST.
  */
 public int OVwUnloadSubmap(OVwMapInfo map_info, int submap_id)
  throws LibOvwException {
  int retVal = 0;
  OVwSubmapIdList submap_id_list = new OVwSubmapIdList();
  submap_id_list.count = 1;
  submap_id_list.submap_ids = new int[1];
  submap_id_list.submap_ids[0] = submap_id;
  int ack = 0;

  OVwSubmapLoadAckList ackList = OVwUnloadSubmaps(map_info, submap_id_list);
  if (ackList != null && ackList.count > 0) {
   return ackList.submaps[0].acknowledgement;
  } else {
   //no open session or empty reply
   throw new LibOvwException(LibOvwException.CONNECTION_LOST);
  }
 }

 /**
  * Returns 1 for id 0 and 0 for any other id. The create and resolve helpers use it to treat 0 as
  * no object.
  */
 public int OVwIsIdNull(int id) {
  return (id == 0) ? 1 : 0;
 }

 public int OVwIsIdEqual(int id1, int id2) {
  return (id1 == id2) ? 1 : 0;
 }

 /**
  * Turns a binding into an object id. A null binding creates an unnamed object. Otherwise the
  * binding must hold a single string value: the name is looked up under binding.field_id, and if
  * the lookup gives 0 an object is created from the binding. The two checks on the value throw,
  * while lookup and create failures return 0.
  */
 private int resolveBindingToObjectId(OVwFieldBinding binding) {
  int object_id = 0;
  if (binding == null) {
   try {
    object_id = OVwDbCreateObject(null);
   } catch (LibOvwException ovwEx) {
   }
   if (OVwIsIdNull(object_id) > 0) {
    return 0;
   }
  } else {
   OVwFieldValue value;
   if ((value = binding.field_val) == null)
    throw new LibOvwException(LibOvwException.FIELD_VALUE_NULL);

   // only a single string value can name an object
   if (value.is_list || value.field_type != OVwFieldValue.ovwStringField) {
    throw new LibOvwException(LibOvwException.FIELD_NOT_NAME);
   }

   try {
    // Lookup exceptions are caught, so a name that is not found falls through to creation.
    object_id = OVwDbNameToObjectId(binding.field_id, value.string_val);
   } catch (LibOvwException ex) {
   }
   if (OVwIsIdNull(object_id) > 0) {
    if ((object_id == 0) || (object_id == 80)) {
     try {
      object_id = OVwDbCreateObject(binding);
     } catch (LibOvwException ex) {
     }
     if (OVwIsIdNull(object_id) > 0) {
      return 0;
     }
    } else {
     return 0;
    }
   }
  }
  return object_id;
 }
 public int OVwDisplaySubmap(OVwMapInfo map_info, int submap_id)
  throws LibOvwException {
  ReplyMsg msg = new ReplyMsg(115);
  int retVal = 0;
  if (!sessionOpen)
   return retVal;

  msg.add(map_info);
  msg.addUInt(submap_id);
  sendAndCheckTransport(msg);
  int err = msg.getError();
  retVal = msg.getResult();
  if (retVal < 0) {
   throw new LibOvwException(err);
  }
  return retVal;
 }
 /**
  * Wraps one object id in a list for OVwSelectObjects.
  */
 public int OVwSelectObject(OVwMapInfo map_info, int object_id, int mode)
  throws LibOvwException {
  OVwObjectIdList object_id_list = new OVwObjectIdList();
  object_id_list.count = 1;
  object_id_list.object_ids = new int[1];
  object_id_list.object_ids[0] = object_id;
  return OVwSelectObjects(map_info, object_id_list, mode);
 }

 public int OVwSelectObjects(OVwMapInfo map_info,
  OVwObjectIdList object_id_list, int mode) throws LibOvwException {

  ReplyMsg msg = new ReplyMsg(365);
  int retVal = 0;
  if (!sessionOpen)
   return retVal;

  msg.add(map_info);
  msg.add(object_id_list);
  // mode is sent as a signed int after the id list. Only negative results throw.
  msg.addInt(mode);
  sendAndCheckTransport(msg);
  int err = msg.getError();
  retVal = msg.getResult();
  if (retVal < 0) {
   throw new LibOvwException(err);
  }
  return retVal;
 }

 /**
  * Sends the submap id unsigned after the map info. Only negative results throw.
  */
 public int OVwCloseSubmap(OVwMapInfo map_info, int submap_id)
  throws LibOvwException {
  ReplyMsg msg = new ReplyMsg(3045);
  int retVal = 0;
  if (!sessionOpen)
   return retVal;

  msg.add(map_info);
  msg.addUInt(submap_id);
  sendAndCheckTransport(msg);
  int err = msg.getError();
  retVal = msg.getResult();
  if (retVal < 0) {
   throw new LibOvwException(err);
  }
  return retVal;
 }
 /**
  * The selection name is sent as a string, and the open submaps come back as a list.
  */
 public OVwSubmapList OVwListOpenSubmaps(OVwMapInfo map_info,
  String selectionName) throws LibOvwException {
  ReplyMsg msg = new ReplyMsg(350);
  OVwSubmapList retVal = null;
  if (!sessionOpen)
   return retVal;

  msg.add(map_info);
  msg.add(selectionName);
  sendAndCheckTransport(msg);
  int err = msg.getError();
  retVal = (OVwSubmapList) msg.nextParm();
  if (retVal == null) {
   throw new LibOvwException(err);
  }
  return retVal;
 }
 /**
  * Copies the map info field by field, with map_name copied into a new String object, so a null
  * map_name throws NullPointerException. It holds the object lock although it touches no channel.
  */
 public synchronized OVwMapInfo OVwCopyMapInfo(OVwMapInfo mapInfo) {
  OVwMapInfo newInfo = new OVwMapInfo();
  newInfo.map_name = new String(mapInfo.map_name);
  newInfo.permissions = mapInfo.permissions;
  newInfo.creation_time = mapInfo.creation_time;
  newInfo.last_closed_time = mapInfo.last_closed_time;
  newInfo.root_submap_id = mapInfo.root_submap_id;
  return newInfo;
 }
 /**
  * Expresses adding a context as a single-entry submap update with the add-context flag and sends
  * it through OVwModifySubmaps. OVwRemoveSubmapContext does the same with the remove-context flag.
  */
 public int OVwAddSubmapContext(OVwMapInfo map_info, int submap_id,
  StringVectorParm context) throws LibOvwException {
  OVwSubmapUpdateList submapUpdateList = new OVwSubmapUpdateList();
  OVwSubmapUpdateInfo submapUpdateInfo = new OVwSubmapUpdateInfo();
  submapUpdateInfo.submap_info.submap_id = submap_id;
  submapUpdateInfo.submap_info.submap_context = context;
  submapUpdateInfo.modified_flags = OVwSubmapInfo.ovwUpdateSubmapAddContext;
  submapUpdateList.count = 1;
  submapUpdateList.submaps = new OVwSubmapUpdateInfo[submapUpdateList.count];
  submapUpdateList.submaps[0] = submapUpdateInfo;
  return OVwModifySubmaps(map_info, submapUpdateList);
 }
 public int OVwRemoveSubmapContext(OVwMapInfo map_info, int submap_id,
  StringVectorParm context) throws LibOvwException {
  OVwSubmapUpdateList submapUpdateList = new OVwSubmapUpdateList();
  OVwSubmapUpdateInfo submapUpdateInfo = new OVwSubmapUpdateInfo();
  submapUpdateInfo.submap_info.submap_id = submap_id;
  submapUpdateInfo.submap_info.submap_context = context;
  submapUpdateInfo.modified_flags = OVwSubmapInfo.ovwUpdateSubmapRemoveContext;
  submapUpdateList.count = 1;
  submapUpdateList.submaps = new OVwSubmapUpdateInfo[submapUpdateList.count];
  submapUpdateList.submaps[0] = submapUpdateInfo;
  return OVwModifySubmaps(map_info, submapUpdateList);
 }
 /**
  * Sends no parameters, and the symbol type list comes back as the first reply parameter.
  */
 public OVwSymbolTypeList OVwListSymbolTypes() throws LibOvwException {
  ReplyMsg msg = new ReplyMsg(345);
  OVwSymbolTypeList retVal = null;
  if (!sessionOpen)
   return retVal;

  sendAndCheckTransport(msg);
  int err = msg.getError();
  retVal = (OVwSymbolTypeList) msg.nextParm();
  if (retVal == null) {
   throw new LibOvwException(err);
  }
  return retVal;
 }
 public OVwFieldBindList OVwListSymbolTypeCaps(String symbolType)
  throws LibOvwException {
  ReplyMsg msg = new ReplyMsg(335);
  OVwFieldBindList retVal = null;
  if (!sessionOpen)
   return retVal;

  msg.add(symbolType);
  sendAndCheckTransport(msg);
  int err = msg.getError();
  retVal = (OVwFieldBindList) msg.nextParm();
  if (retVal == null) {
   throw new LibOvwException(err);
  }
  return retVal;
 }
 /**
  * cb_data is sent as a string and message_type as a signed int. The first reply parameter is
  * returned, and only negative values throw.
  */
 public int OVwBusy(
  OVwMapInfo map_info, String cb_data, int message_type)
  throws LibOvwException {
  ReplyMsg msg = new ReplyMsg(155);
  int retVal = 0;
  if (!sessionOpen)
   return retVal;

  msg.add(map_info);
  msg.add(cb_data);
  msg.addInt(message_type);
  sendAndCheckTransport(msg);
  int err = msg.getError();
  retVal = ((IntParm) msg.nextParm()).intValue;
  if (retVal < 0) {
   throw new LibOvwException(err);
  }
  return retVal;
 }
 /**
  * Returns the new alert id from the first reply parameter, and a value of 0 or below throws.
  * symbol_Id is sent with addInt here, while most symbol ids elsewhere use addUInt.
  */
 public int OVwCreateSymbolAlert(OVwMapInfo map_info, int symbol_Id,
  String explicit_app_name, String owner, String view, String filter,
  int flags) {
  ReplyMsg msg = new ReplyMsg(67);
  int retVal = 0;
  if (!sessionOpen)
   return retVal;

  msg.add(map_info);
  msg.addInt(symbol_Id);
  msg.add(explicit_app_name);
  msg.add(owner);
  msg.add(view);
  msg.add(filter);
  msg.addInt(flags);
  sendAndCheckTransport(msg);
  int err = msg.getError();
  retVal = ((IntParm) msg.nextParm()).intValue;
  if (retVal <= 0) {
   throw new LibOvwException(err);
  }
  return retVal;
 }
 /**
  * alertId is sent signed. Negative reply values throw, and 0 is returned normally.
  */
 public int OVwDeleteSymbolAlert(OVwMapInfo map_info, int alertId) {
  ReplyMsg msg = new ReplyMsg(103);
  int retVal = 0;
  if (!sessionOpen)
   return retVal;

  msg.add(map_info);
  msg.addInt(alertId);
  sendAndCheckTransport(msg);
  int err = msg.getError();
  retVal = ((IntParm) msg.nextParm()).intValue;
  if (retVal < 0) {
   throw new LibOvwException(err);
  }
  return retVal;
 }
 public int OVwSetSymbolAlertText(OVwMapInfo map_info, int alertId,
  String alertText, int flags) {
  ReplyMsg msg = new ReplyMsg(517);
  int retVal = 0;
  if (!sessionOpen)
   return retVal;

  msg.add(map_info);
  msg.addInt(alertId);
  msg.add(alertText);
  msg.addInt(flags);
  sendAndCheckTransport(msg);
  int err = msg.getError();
  retVal = ((IntParm) msg.nextParm()).intValue;
  if (retVal < 0) {
   throw new LibOvwException(err);
  }
  return retVal;
 }
 /**
  * Only object_id is assigned. The entry's other fields keep whatever the OVwObjectManageInfo
  * constructor gives them.
  */
 public int OVwManageObject(OVwMapInfo map_info, int object_id)
  throws LibOvwException {
  OVwObjectManageList managelist = new OVwObjectManageList();
  managelist.count = 1;
  managelist.objects = new OVwObjectManageInfo[1];
  managelist.objects[0] = new OVwObjectManageInfo();
  managelist.objects[0].object_id = object_id;
  return OVwManageObjects(map_info, managelist);
 }
 /**
  * Copies per-object errors back for entries covered by the reply and leaves the rest unchanged.
  * It returns msg.getResult(), or -1 without a session.
  */
 public int OVwManageObjects(OVwMapInfo map_info,
  OVwObjectManageList managelist) throws LibOvwException {
  ReplyMsg msg = new ReplyMsg(3015);
  int retVal = -1;
  if (!sessionOpen)
   return retVal;

  msg.add(map_info);
  msg.add(managelist);
  sendAndCheckTransport(msg);

  int err = msg.getError();
  retVal = msg.getResult();
  OVwObjectManageList symbol_err_list = (OVwObjectManageList) msg.nextParm();
  for (int i = 0; i < managelist.count; i++) {
   if (i < symbol_err_list.count) {
    managelist.objects[i].error = symbol_err_list.objects[i].error;
   }
  }
  if (retVal < 0) {
   throw new LibOvwException(err);
  }
  return retVal;
 }
 public int OVwUnmanageObject(OVwMapInfo map_info, int object_id)
  throws LibOvwException {
  OVwObjectManageList managelist = new OVwObjectManageList();
  managelist.count = 1;
  managelist.objects = new OVwObjectManageInfo[1];
  managelist.objects[0] = new OVwObjectManageInfo();
  managelist.objects[0].object_id = object_id;
  return OVwUnmanageObjects(map_info, managelist);
 }
 /**
  * Same request shape and write-back as OVwManageObjects, with a different operation code.
  */
 public int OVwUnmanageObjects(OVwMapInfo map_info,
  OVwObjectManageList managelist) throws LibOvwException {
  ReplyMsg msg = new ReplyMsg(3020);
  int retVal = -1;
  if (!sessionOpen)
   return retVal;

  msg.add(map_info);
  msg.add(managelist);
  sendAndCheckTransport(msg);
  int err = msg.getError();
  retVal = msg.getResult();
  OVwObjectManageList symbol_err_list = (OVwObjectManageList) msg.nextParm();
  for (int i = 0; i < managelist.count; i++) {
   if (i < symbol_err_list.count) {
    managelist.objects[i].error = symbol_err_list.objects[i].error;
   }
  }
  if (retVal < 0) {
   throw new LibOvwException(err);
  }
  return retVal;
 }

}
