/*
 * Serves two loopback listeners, one for map requests and one for database requests, and gives
 * each accepted connection a daemon reader thread that decodes a frame as a ReplyMsg and answers
 * it while holding the instance lock. Answering passes through a chain of switches: mapOrDb
 * handles session start and event registration (codes 6 and 8), then sends codes 2000–2999 to
 * database and values, and the rest to map, symbols, status, alertsAndLocate and dialogue in turn.
 * A request that fails throws Refused, which answer turns into a reply carrying the error and the
 * failure value that refuse picks for that code. Events that a request causes are queued in caused
 * and broadcast only after its reply, and only to connections that registered that event id.
 * Fields, objects, submaps, symbols and alerts live in in-memory maps keyed by ids from increasing
 * counters, so they are lost when the program stops.
 */
package hp.ov.libovw;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import jdk.net.ExtendedSocketOptions;

/**
 * Stand-in for the two servers LibOvw talks to, which cannot be had here: the network-map server
 * ("OVw", on port 3700+N) and its object database server (on the database port). One program
 * plays both on loopback, keeps all its state in memory, and reads and writes requests with the
 * package's own parameter classes and channels. Every answer is computed from the requests it
 * has seen.
 *
 * <pre>java -cp target/classes hp.ov.libovw.OVwStandIn N dbPort [mapName]</pre>
 */
public class OVwStandIn {
    static final int REPLY = 290816;
    static final int EVENT = 356352;

    /** A database field. */
    static class Field {
        int id;
        String name;
        int type;
        int flags;
        List<String> enums = new ArrayList<String>();
    }

    /** A database object: its set values by field id. */
    static class Obj {
        int id;
        Map<Integer, OVwFieldValue> values = new TreeMap<Integer, OVwFieldValue>();
        int status;
    }

    /** A symbol on the map; its object info is made afresh each time it is sent. */
    static class Sym {
        OVwSymbolInfo info;
        int objectId;
        String comment;
        int alert;
    }

    /** A failed request: the reply carries this error and the failure value its method checks. */
    static class Refused extends RuntimeException {
        int error;

        Refused(int error) {
            this.error = error;
        }
    }

    /** A message this end writes: a reply (trailer: request code, status) or an event (its id). */
    static class Out extends ParamMsg {
        int[] trailer;

        Out(int msgId, int... trailer) {
            setMsgId(msgId);
            this.trailer = trailer;
        }

        Out add(Object value) {
            if (value instanceof Integer)
                addIntParam((Integer) value);
            else if (value instanceof String)
                addStringParam((String) value);
            else if (value == null)
                params.addElement(new ParamWrapper(null, 0));
            else
                addObjectParam((OVParameter) value);
            return this;
        }

        int encodeHeader(MsgChannel msgchannel) {
            super.encodeHeader(msgchannel);
            for (int t : trailer)
                msgchannel.sendInt(t);
            msgchannel.flushQueue();
            return 0;
        }
    }

    /** One connection, read on its own thread; it is written only under the stand-in's lock. */
    class Conn extends SyncChannel implements Runnable {
        int session;
        String app;
        Set<Integer> events = new HashSet<Integer>();

        Conn(Socket s) throws IOException {
            socket = s;
            socket.setTcpNoDelay(true);
            input = new DataInputStream(new LengthPrefixedInputStream(s.getInputStream()));
            output = new DataOutputStream(new LengthPrefixedOutputStream(s.getOutputStream()));
        }

        /** Waits for the next frame; false once the peer has gone. */
        boolean nextFrame() {
            try {
                // Acknowledge at once: the client writes a frame's length and its body apart,
                // and a delayed acknowledgement would hold each body back.
                if (socket.supportedOptions().contains(ExtendedSocketOptions.TCP_QUICKACK))
                    socket.setOption(ExtendedSocketOptions.TCP_QUICKACK, true);
                input.mark(5);
                int b = input.read();
                input.reset();
                return b >= 0;
            } catch (IOException e) {
                return false;
            }
        }

        public void run() {
            while (nextFrame()) {
                ReplyMsg request = new ReplyMsg();
                request.receive(this);
                request.paramIndex = 0;
                synchronized (OVwStandIn.this) {
                    Out reply = answer(this, request);
                    if (reply != null)
                        reply.encodeHeader(this);
                    for (Out event : caused)
                        broadcast(event);
                    caused.clear();
                }
            }
            synchronized (OVwStandIn.this) {
                conns.remove(this);
            }
            try {
                socket.close();
            } catch (IOException e) {
            }
        }
    }

    ServerSocket mapServer;
    ServerSocket dbServer;
    List<Conn> conns = new ArrayList<Conn>();
    /** The events the request being answered causes, sent after its reply. */
    List<Out> caused = new ArrayList<Out>();
    Map<Integer, Field> fields = new TreeMap<Integer, Field>();
    Map<Integer, Obj> objects = new TreeMap<Integer, Obj>();
    int lastField, lastObject, lastSession;
    String mapName;
    int startTime;
    int rootSubmap;
    Map<Integer, OVwSubmapInfo> submaps = new TreeMap<Integer, OVwSubmapInfo>();
    Set<Integer> openSubmaps = new LinkedHashSet<Integer>();
    Map<Integer, Sym> symbols = new TreeMap<Integer, Sym>();
    Map<Integer, Integer> alerts = new HashMap<Integer, Integer>();
    List<Integer> selection = new ArrayList<Integer>();
    Map<String, OVwFieldBindList> appConfig = new HashMap<String, OVwFieldBindList>();
    int lastSubmap, lastSymbol, lastAlert;

    /** Starts the stand-in: map server on port 3700+n, database server on dbPort. */
    OVwStandIn(int n, int dbPort, String mapName) throws IOException {
        this.mapName = mapName;
        startTime = (int) (System.currentTimeMillis() / 1000);
        createField("Selection Name", OVwFieldValue.ovwStringField, LibOvw.ovwNameField);
        createField("IP Hostname", OVwFieldValue.ovwStringField, LibOvw.ovwNameField);
        rootSubmap = newSubmap("Root", null).submap_id;
        mapServer = new ServerSocket(3700 + n);
        dbServer = new ServerSocket(dbPort);
        accept(mapServer);
        accept(dbServer);
    }

    public static void main(String[] args) throws IOException {
        int n = Integer.parseInt(args[0]);
        int dbPort = Integer.parseInt(args[1]);
        String name = args.length > 2 ? args[2] : "default";
        new OVwStandIn(n, dbPort, name);
        System.out.println("OVw stand-in: map \"" + name + "\" on port " + (3700 + n)
            + ", object database on port " + dbPort);
    }

    private void accept(final ServerSocket server) {
        Thread t = new Thread() {
            public void run() {
                try {
                    while (true) {
                        Conn c = new Conn(server.accept());
                        synchronized (OVwStandIn.this) {
                            conns.add(c);
                        }
                        Thread reader = new Thread(c);
                        reader.setDaemon(true);
                        reader.start();
                    }
                } catch (IOException e) {
                    // the server socket was closed: the stand-in stops
                }
            }
        };
        // not a daemon: the program runs until stop() closes the server socket
        t.start();
    }

    /** Sends the event, with its parameters in the order its handler reads them, to every session
     *  registered for it: the stand-in's own events, and those a user at the map display causes. */
    synchronized void sendEvent(int id, Object... params) {
        Out event = new Out(EVENT, id);
        for (Object p : params)
            event.add(p);
        broadcast(event);
    }

    void broadcast(Out event) {
        for (Conn c : conns)
            if (c.events.contains(event.trailer[0]))
                event.encodeHeader(c);
    }

    /** An event that the request being answered causes: the map info, then its parameters. */
    void event(int id, Object... params) {
        Out event = new Out(EVENT, id).add(mapInfo());
        for (Object p : params)
            event.add(p);
        caused.add(event);
    }

    /** Ends every session, then stops listening and closes every connection. */
    synchronized void stop() throws IOException {
        sendEvent(OVwEvents.ovwEndSession, 0);
        mapServer.close();
        dbServer.close();
        for (Conn c : new ArrayList<Conn>(conns))
            c.socket.close();
    }

    //------------------------------------------------------------------------
    // Replies
    //------------------------------------------------------------------------

    /** Request codes whose methods read the result again as an IntParm after error and result. */
    static boolean resultAsParam(int code) {
        switch (code) {
            case 65: case 67: case 100: case 103: case 105: case 155: case 517: case 590:
            case 3025: case 3035:
                return true;
            default:
                return false;
        }
    }

    Out reply(int code, int error, int result) {
        return new Out(REPLY, code, error).add(error).add(result);
    }

    /** A success: error 0, the result and the values the method reads after it. */
    Out ok(int code, int result, Object... values) {
        Out out = reply(code, 0, result);
        if (resultAsParam(code))
            out.add(result);
        for (Object v : values)
            out.add(v);
        return out;
    }

    /** A failure: the error, and the failure value that the method checks. */
    Out refuse(int code, int error) {
        // only the unset requests judge failure by a zero result
        int result = (code == 2270 || code == 2271) ? 0 : -1;
        Out out = reply(code, error, result);
        out.add(resultAsParam(code) ? Integer.valueOf(result) : null);
        return out;
    }

    Out answer(Conn c, ReplyMsg r) {
        try {
            return mapOrDb(c, r);
        } catch (Refused refused) {
            return refuse(r.msgType, refused.error);
        }
    }

    Out mapOrDb(Conn c, ReplyMsg r) {
        int code = r.msgType;
        switch (code) {
            case 2:
                c.app = (String) r.nextObject();
                c.session = ++lastSession;
                if (!appConfig.containsKey(c.app))
                    appConfig.put(c.app, new OVwFieldBindList());
                return ok(code, c.session, "localhost");
            case 6:
            case 8:
                // event registrations get no reply
                if (code == 6)
                    c.events.add(r.nextInt());
                else
                    c.events.remove(r.nextInt());
                return null;
            case 180:
                return ok(code, 0, c.app);
            case 230:
                return ok(code, 0, mapInfo());
            default:
                return code >= 2000 && code < 3000 ? database(code, r) : map(c, code, r);
        }
    }

    OVwMapInfo mapInfo() {
        OVwMapInfo info = new OVwMapInfo();
        info.map_name = mapName;
        info.permissions = 2;
        info.creation_time = startTime;
        info.root_submap_id = rootSubmap;
        return info;
    }

    //------------------------------------------------------------------------
    // The object database
    //------------------------------------------------------------------------

    Field createField(String name, int type, int flags) {
        for (Field f : fields.values())
            if (f.name.equals(name))
                throw new Refused(LibOvwException.FIELD_EXISTS);
        if (type < OVwFieldValue.ovwIntField || type > OVwFieldValue.ovwEnumField)
            throw new Refused(LibOvwException.FIELD_INVALID_TYPE);
        Field f = new Field();
        f.id = ++lastField;
        f.name = name;
        f.type = type;
        f.flags = flags;
        fields.put(f.id, f);
        return f;
    }

    Field field(int id) {
        Field f = fields.get(id);
        if (f == null)
            throw new Refused(LibOvwException.FIELD_NOT_FOUND);
        return f;
    }

    Field fieldNamed(String name) {
        for (Field f : fields.values())
            if (f.name.equals(name))
                return f;
        throw new Refused(LibOvwException.FIELD_NOT_FOUND);
    }

    Field enumField(int id) {
        Field f = field(id);
        if (f.type != OVwFieldValue.ovwEnumField)
            throw new Refused(LibOvwException.FIELD_TYPE_MISMATCH);
        return f;
    }

    Field nameField(int id) {
        Field f = field(id);
        if ((f.flags & LibOvw.ovwNameField) == 0)
            throw new Refused(LibOvwException.FIELD_NOT_NAME);
        return f;
    }

    Obj object(int id) {
        Obj o = objects.get(id);
        if (o == null)
            throw new Refused(LibOvwException.OBJECT_NOT_FOUND);
        return o;
    }

    Obj createObject() {
        Obj o = new Obj();
        o.id = ++lastObject;
        objects.put(o.id, o);
        return o;
    }

    /** Creates an object whose name field takes the binding's value. */
    Obj createObject(OVwFieldBinding binding) {
        if (binding == null)
            return createObject();
        Field f = nameField(binding.field_id);
        checkType(f, binding.field_val);
        Obj o = createObject();
        setValue(o, f, binding.field_val);
        return o;
    }

    void checkType(Field f, OVwFieldValue value) {
        if (value == null)
            throw new Refused(LibOvwException.FIELD_VALUE_NULL);
        if (value.field_type != f.type)
            throw new Refused(LibOvwException.FIELD_TYPE_MISMATCH);
    }

    void setValue(Obj o, Field f, OVwFieldValue value) {
        checkType(f, value);
        value.modified = true;
        o.values.put(f.id, value);
    }

    static OVwFieldValue value(int type) {
        OVwFieldValue v = new OVwFieldValue();
        v.field_type = type;
        return v;
    }

    /** The object's value of the field: the one set, else the field type's default. */
    OVwFieldValue valueOf(Obj o, Field f) {
        OVwFieldValue v = o.values.get(f.id);
        if (v != null)
            return v;
        v = value(f.type);
        v.is_list = (f.flags & LibOvw.ovwListField) != 0;
        return v;
    }

    /** The value of a field of the given type; a field of another type is refused. */
    OVwFieldValue typedValue(int objectId, int fieldId, int type) {
        Field f = field(fieldId);
        if (f.type != type)
            throw new Refused(LibOvwException.FIELD_TYPE_MISMATCH);
        return valueOf(object(objectId), f);
    }

    static boolean sameValue(OVwFieldValue a, OVwFieldValue b) {
        if (a.field_type != b.field_type || a.is_list != b.is_list)
            return false;
        if (a.is_list) {
            if (a.list_val.count != b.list_val.count)
                return false;
            for (int i = 0; i < a.list_val.count; i++) {
                OVwListFieldEntry x = a.list_val.list[i], y = b.list_val.list[i];
                if (!same(member(a.field_type, x.int_val, x.bool_val, x.string_val, x.enum_val),
                    member(a.field_type, y.int_val, y.bool_val, y.string_val, y.enum_val)))
                    return false;
            }
            return true;
        }
        return same(member(a.field_type, a.int_val, a.bool_val, a.string_val, a.enum_val),
            member(a.field_type, b.int_val, b.bool_val, b.string_val, b.enum_val));
    }

    /** The member of a value or a list entry that the field's type uses. */
    static Object member(int type, int i, boolean b, String s, int e) {
        switch (type) {
            case OVwFieldValue.ovwIntField:
                return i;
            case OVwFieldValue.ovwBooleanField:
                return b;
            case OVwFieldValue.ovwStringField:
                return s;
            default:
                return e;
        }
    }

    static boolean same(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }

    boolean matches(Obj o, OVwFieldBinding binding) {
        OVwFieldValue v = o.values.get(binding.field_id);
        return v != null && binding.field_val != null && sameValue(v, binding.field_val);
    }

    /** The first object whose value of the name field is the name, else 0. */
    int objectNamed(Field f, String name) {
        for (Obj o : objects.values()) {
            OVwFieldValue v = o.values.get(f.id);
            if (v != null && name.equals(v.string_val))
                return o.id;
        }
        return 0;
    }

    boolean nameHeld(String name, int exceptObject) {
        for (Field f : fields.values()) {
            int id = (f.flags & LibOvw.ovwNameField) != 0 ? objectNamed(f, name) : 0;
            if (id != 0 && id != exceptObject)
                return true;
        }
        return false;
    }

    OVwFieldBindList bindings(Obj o, int flags) {
        List<OVwFieldBinding> list = new ArrayList<OVwFieldBinding>();
        for (Map.Entry<Integer, OVwFieldValue> e : o.values.entrySet()) {
            if ((fields.get(e.getKey()).flags & flags) != flags)
                continue;
            OVwFieldBinding b = new OVwFieldBinding();
            b.field_id = e.getKey();
            b.field_val = e.getValue();
            list.add(b);
        }
        OVwFieldBindList bl = new OVwFieldBindList();
        bl.count = list.size();
        bl.fields = list.toArray(new OVwFieldBinding[bl.count]);
        return bl;
    }

    static OVwObjectIdList idList(List<Integer> ids) {
        OVwObjectIdList list = new OVwObjectIdList();
        list.count = ids.size();
        list.object_ids = new int[list.count];
        for (int i = 0; i < list.count; i++)
            list.object_ids[i] = ids.get(i);
        return list;
    }

    static OVwFieldInfo fieldInfo(Field f) {
        OVwFieldInfo info = new OVwFieldInfo();
        info.field_id = f.id;
        info.field_name = f.name;
        info.field_type = f.type;
        info.field_flags = f.flags;
        return info;
    }

    static OVwEnumConstants constants(Field f) {
        OVwEnumConstants c = new OVwEnumConstants();
        c.count = f.enums.size();
        c.names = f.enums.toArray(new String[c.count]);
        return c;
    }

    String stringValue(int objectId, Field f) {
        String s = valueOf(object(objectId), f).string_val;
        if (s == null)
            throw new Refused(LibOvwException.FIELD_VALUE_NULL);
        return s;
    }

    Out database(int code, ReplyMsg r) {
        switch (code) {
            case 2000:
                return ok(code, 1);
            case 2205: {
                String name = (String) r.nextObject();
                int type = r.nextInt();
                return ok(code, createField(name, type, r.nextInt()).id);
            }
            case 2210: {
                Field f = field(r.nextInt());
                fields.remove(f.id);
                for (Obj o : objects.values())
                    o.values.remove(f.id);
                return ok(code, 0);
            }
            case 2030: {
                r.nextInt();
                int flags = r.nextInt();
                List<OVwFieldInfo> found = new ArrayList<OVwFieldInfo>();
                for (Field f : fields.values())
                    if ((f.flags & flags) == flags)
                        found.add(fieldInfo(f));
                OVwFieldList list = new OVwFieldList();
                list.count = found.size();
                list.field_list = found.toArray(new OVwFieldInfo[list.count]);
                return ok(code, 0, list);
            }
            case 2025:
                r.nextInt();
                return ok(code, 0, fieldInfo(field(r.nextInt())));
            case 2035:
                r.nextInt();
                return ok(code, fieldNamed((String) r.nextObject()).id);
            case 2040:
                r.nextInt();
                return ok(code, 0, field(r.nextInt()).name);
            case 2215:
            case 2220: {
                Field f = enumField(r.nextInt());
                OVwEnumConstants c = (OVwEnumConstants) r.nextObject();
                if (code == 2215)
                    f.enums.clear();
                for (int i = 0; i < c.count; i++)
                    f.enums.add(c.names[i]);
                return ok(code, 0);
            }
            case 2045:
                r.nextInt();
                return ok(code, 0, constants(enumField(r.nextInt())));
            case 2050: {
                r.nextInt();
                int index = enumField(r.nextInt()).enums.indexOf(r.nextObject());
                if (index < 0)
                    throw new Refused(LibOvwException.NAME_NOT_FOUND);
                return ok(code, index);
            }
            case 2055: {
                r.nextInt();
                Field f = enumField(r.nextInt());
                int index = r.nextInt();
                if (index < 0 || index >= f.enums.size())
                    throw new Refused(LibOvwException.INDEX_OUT_OF_RANGE);
                return ok(code, 0, f.enums.get(index));
            }
            case 2190:
                return ok(code, created(createObject((OVwFieldBinding) r.nextObject())).id);
            case 2195:
            case 2200: {
                Field f = fieldNamed(code == 2195 ? "Selection Name" : "IP Hostname");
                OVwFieldValue v = value(OVwFieldValue.ovwStringField);
                v.string_val = (String) r.nextObject();
                Obj o = createObject();
                setValue(o, f, v);
                return ok(code, created(o).id);
            }
            case 2135:
                deleteObject(object(r.nextInt()));
                return ok(code, 0);
            case 2150:
            case 2160:
            case 2110: {
                r.nextInt();
                Field f = code == 2110 ? nameField(r.nextInt())
                    : fieldNamed(code == 2150 ? "Selection Name" : "IP Hostname");
                int id = objectNamed(f, (String) r.nextObject());
                if (id == 0)
                    throw new Refused(LibOvwException.OBJECT_NOT_FOUND);
                return ok(code, id);
            }
            case 2155:
            case 2165:
                r.nextInt();
                return ok(code, 0, stringValue(r.nextInt(),
                    fieldNamed(code == 2155 ? "Selection Name" : "IP Hostname")));
            case 2265: {
                int id = r.nextInt();
                String name = (String) r.nextObject();
                String unique = name;
                for (int i = 1; nameHeld(unique, id); i++)
                    unique = name + i;
                return ok(code, 0, unique);
            }
            default:
                return values(code, r);
        }
    }

    Obj created(Obj o) {
        event(OVwEvents.ovwConfirmCreateObjects, objectList(List.of(o)));
        return o;
    }

    void deleteObject(Obj o) {
        OVwObjectList gone = objectList(List.of(o));
        List<Integer> ids = new ArrayList<Integer>();
        for (Sym s : symbolsOf(o.id))
            ids.add(s.info.symbol_id);
        deleteSymbols(ids);
        objects.remove(o.id);
        selection.remove(Integer.valueOf(o.id));
        event(OVwEvents.ovwConfirmDeleteObjects, gone);
    }

    Out values(int code, ReplyMsg r) {
        switch (code) {
            case 2225: {
                Obj o = object(r.nextInt());
                Field f = field(r.nextInt());
                setValue(o, f, (OVwFieldValue) r.nextObject());
                return ok(code, 0);
            }
            case 2230:
            case 2235:
            case 2245:
            case 2250:
            case 2240: {
                Obj o = object(r.nextInt());
                Field f = field(r.nextInt());
                int type = code == 2230 ? OVwFieldValue.ovwIntField
                    : code == 2235 ? OVwFieldValue.ovwBooleanField
                    : code == 2240 ? OVwFieldValue.ovwStringField : OVwFieldValue.ovwEnumField;
                if (f.type != type)
                    throw new Refused(LibOvwException.FIELD_TYPE_MISMATCH);
                OVwFieldValue v = value(type);
                if (code == 2240)
                    v.string_val = (String) r.nextObject();
                else if (code == 2250) {
                    v.enum_val = f.enums.indexOf(r.nextObject());
                    if (v.enum_val < 0)
                        throw new Refused(LibOvwException.NAME_NOT_FOUND);
                } else if (code == 2230)
                    v.int_val = r.nextInt();
                else if (code == 2235)
                    v.bool_val = r.nextInt() != 0;
                else {
                    v.enum_val = r.nextInt();
                    if (v.enum_val < 0 || v.enum_val >= f.enums.size())
                        throw new Refused(LibOvwException.INDEX_OUT_OF_RANGE);
                }
                setValue(o, f, v);
                return ok(code, 0);
            }
            case 2255:
            case 2260: {
                Obj o = object(r.nextInt());
                OVwFieldValue v = value(OVwFieldValue.ovwStringField);
                v.string_val = (String) r.nextObject();
                setValue(o, fieldNamed(code == 2255 ? "Selection Name" : "IP Hostname"), v);
                return ok(code, 0);
            }
            case 2065: {
                r.nextInt();
                Obj o = object(r.nextInt());
                return ok(code, 0, valueOf(o, field(r.nextInt())));
            }
            case 2070:
                r.nextInt();
                return ok(code, typedValue(r.nextInt(), r.nextInt(), OVwFieldValue.ovwIntField).int_val);
            case 2075:
                r.nextInt();
                return ok(code, typedValue(r.nextInt(), r.nextInt(), OVwFieldValue.ovwBooleanField).bool_val ? 1 : 0);
            case 2085:
                r.nextInt();
                return ok(code, typedValue(r.nextInt(), r.nextInt(), OVwFieldValue.ovwEnumField).enum_val);
            case 2080: {
                r.nextInt();
                int id = r.nextInt();
                Field f = field(r.nextInt());
                if (f.type != OVwFieldValue.ovwStringField)
                    throw new Refused(LibOvwException.FIELD_TYPE_MISMATCH);
                return ok(code, 0, stringValue(id, f));
            }
            case 2090: {
                r.nextInt();
                int id = r.nextInt();
                Field f = enumField(r.nextInt());
                OVwFieldValue v = valueOf(object(id), f);
                if (v.enum_val < 0 || v.enum_val >= f.enums.size())
                    throw new Refused(LibOvwException.INDEX_OUT_OF_RANGE);
                return ok(code, 0, f.enums.get(v.enum_val));
            }
            case 2105:
            case 2095:
            case 2100: {
                r.nextInt();
                Obj o = object(r.nextInt());
                int flags = code == 2105 ? 0 : code == 2095 ? LibOvw.ovwCapabilityField : LibOvw.ovwNameField;
                return ok(code, 0, bindings(o, flags));
            }
            case 2120:
            case 2125: {
                r.nextInt();
                Object wanted = r.nextObject();
                OVwFieldBindList bl = wanted instanceof OVwFieldBindList ? (OVwFieldBindList) wanted
                    : new OVwFieldBindList();
                if (code == 2120) {
                    if (wanted == null)
                        throw new Refused(LibOvwException.FIELD_VALUE_NULL);
                    bl.count = 1;
                    bl.fields = new OVwFieldBinding[] {(OVwFieldBinding) wanted};
                }
                List<Integer> ids = new ArrayList<Integer>();
                for (Obj o : objects.values())
                    if (matchesAll(o, bl))
                        ids.add(o.id);
                return ok(code, 0, idList(ids));
            }
            case 2130: {
                r.nextInt();
                OVwObjectIdList ids = (OVwObjectIdList) r.nextObject();
                Field f = field(r.nextInt());
                List<OVwObjectField> found = new ArrayList<OVwObjectField>();
                for (int i = 0; i < ids.count; i++) {
                    Obj o = objects.get(ids.object_ids[i]);
                    if (o == null || !o.values.containsKey(f.id))
                        continue;
                    OVwObjectField of = new OVwObjectField();
                    of.object_id = o.id;
                    of.field_val = o.values.get(f.id);
                    found.add(of);
                }
                OVwObjectFieldList list = new OVwObjectFieldList();
                list.count = found.size();
                list.objects = found.toArray(new OVwObjectField[list.count]);
                return ok(code, 0, list);
            }
            case 2270: {
                Obj o = object(r.nextInt());
                o.values.remove(field(r.nextInt()).id);
                return ok(code, 1);
            }
            case 2271: {
                Obj o = object(r.nextInt());
                OVwFieldIdList ids = (OVwFieldIdList) r.nextObject();
                for (int i = 0; i < ids.count; i++)
                    field(ids.field_ids[i]);
                for (int i = 0; i < ids.count; i++)
                    o.values.remove(ids.field_ids[i]);
                return ok(code, 1);
            }
            default:
                throw new Refused(LibOvwException.ILLEGAL_EVENT);
        }
    }

    boolean matchesAll(Obj o, OVwFieldBindList bl) {
        for (int i = 0; i < bl.count; i++)
            if (!matches(o, bl.fields[i]))
                return false;
        return true;
    }

    //------------------------------------------------------------------------
    // The map: submaps, symbols, status, alerts, locate, dialogue
    //------------------------------------------------------------------------

    OVwSubmapInfo newSubmap(String name, String app) {
        OVwSubmapInfo info = new OVwSubmapInfo();
        info.submap_name = name;
        info.app_name = app;
        return addSubmap(info);
    }

    OVwSubmapInfo addSubmap(OVwSubmapInfo info) {
        info.submap_id = ++lastSubmap;
        if (info.submap_context == null)
            info.submap_context = new StringVectorParm();
        submaps.put(info.submap_id, info);
        return info;
    }

    OVwSubmapInfo submap(int id) {
        OVwSubmapInfo info = submaps.get(id);
        if (info == null)
            throw new Refused(LibOvwException.SUBMAP_NOT_FOUND);
        return info;
    }

    /** The submap whose parent object is the object, else 0. */
    int submapOf(int objectId) {
        for (OVwSubmapInfo info : submaps.values())
            if (objectId != 0 && info.parent_object_id == objectId)
                return info.submap_id;
        return 0;
    }

    Sym symbol(int id) {
        Sym s = symbols.get(id);
        if (s == null)
            throw new Refused(LibOvwException.SYMBOL_NOT_FOUND);
        return s;
    }

    List<Sym> symbolsOf(int objectId) {
        List<Sym> list = new ArrayList<Sym>();
        for (Sym s : symbols.values())
            if (s.objectId == objectId)
                list.add(s);
        return list;
    }

    OVwObjectInfo objectInfo(Obj o) {
        OVwObjectInfo info = new OVwObjectInfo();
        info.object_id = o.id;
        info.child_submap_id = submapOf(o.id);
        info.num_symbols = symbolsOf(o.id).size();
        info.object_status = o.status;
        info.compound_status = o.status;
        info.field_values = bindings(o, 0);
        return info;
    }

    OVwSymbolInfo symbolInfo(Sym s) {
        s.info.object = objectInfo(objects.get(s.objectId));
        return s.info;
    }

    OVwSymbolList symbolList(List<Sym> list) {
        OVwSymbolList sl = new OVwSymbolList();
        sl.count = list.size();
        sl.symbols = new OVwSymbolInfo[sl.count];
        for (int i = 0; i < sl.count; i++)
            sl.symbols[i] = symbolInfo(list.get(i));
        return sl;
    }

    OVwObjectList objectList(List<Obj> list) {
        OVwObjectList ol = new OVwObjectList();
        ol.count = list.size();
        ol.objects = new OVwObjectInfo[ol.count];
        for (int i = 0; i < ol.count; i++)
            ol.objects[i] = objectInfo(list.get(i));
        return ol;
    }

    static OVwSubmapList submapList(List<OVwSubmapInfo> list) {
        OVwSubmapList sl = new OVwSubmapList();
        sl.count = list.size();
        sl.submaps = list.toArray(new OVwSubmapInfo[sl.count]);
        return sl;
    }

    static String[] plus(String[] strings, String s) {
        List<String> list = new ArrayList<String>(strings == null ? List.of() : Arrays.asList(strings));
        if (!list.contains(s))
            list.add(s);
        return list.toArray(new String[0]);
    }

    static String[] minus(String[] strings, String s) {
        List<String> list = new ArrayList<String>(strings == null ? List.of() : Arrays.asList(strings));
        list.remove(s);
        return list.toArray(new String[0]);
    }

    int createSymbol(Conn c, OVwSymbolCreateInfo ci) {
        int objectId;
        if (ci.object_name_style == OVwSymbolCreateInfo.ovwObjectIdValue)
            objectId = object(ci.object_id).id;
        else {
            Field f = nameField(ci.object_name.field_id);
            checkType(f, ci.object_name.field_val);
            objectId = objectNamed(f, ci.object_name.field_val.string_val);
            if (objectId == 0)
                throw new Refused(LibOvwException.OBJECT_NOT_FOUND);
        }
        OVwSymbolInfo info = new OVwSymbolInfo();
        if (ci.symbol_variety == OVwSymbolCreateInfo.ovwConnSymbol) {
            Sym[] ends = {symbols.get(ci.endpoint1), symbols.get(ci.endpoint2)};
            if (ends[0] == null || ends[1] == null)
                throw new Refused(LibOvwException.CONN_SYMBOL_END_NOT_FOUND);
            info.submap_id = ends[0].info.submap_id;
            info.endpoint1_id = ci.endpoint1;
            info.endpoint2_id = ci.endpoint2;
        } else if (ci.submap_name_style == OVwSymbolCreateInfo.ovwSubmapIdValue) {
            info.submap_id = submap(ci.id).submap_id;
        } else {
            info.submap_id = submapOf(ci.id);
            if (info.submap_id == 0)
                throw new Refused(LibOvwException.SUBMAP_NOT_FOUND);
        }
        if (ci.position != null)
            info.position = ci.position;
        info.symbol_id = ++lastSymbol;
        info.symbol_label = ci.label;
        info.symbol_status = ci.status;
        info.status_source = ci.status_source;
        info.plane = OVwSymbolInfo.ovwAppPlane;
        info.symbol_type = ci.symbol_type;
        info.symbol_variety = ci.symbol_variety;
        info.apps.strings = new String[] {c.app};
        info.secondary_status = ci.secondary_status;
        info.percent_full = ci.percent_full;
        info.text_annotation = ci.text_annotation;
        Sym s = new Sym();
        s.info = info;
        s.objectId = objectId;
        s.comment = ci.object_comments;
        symbols.put(info.symbol_id, s);
        return info.symbol_id;
    }

    void deleteSymbols(List<Integer> ids) {
        List<Sym> gone = new ArrayList<Sym>();
        for (int id : ids)
            gone.add(symbols.get(id));
        if (!gone.isEmpty())
            event(OVwEvents.ovwConfirmDeleteSymbols, symbolList(gone), 0);
        for (Sym s : gone) {
            symbols.remove(s.info.symbol_id);
            alerts.remove(s.alert);
        }
    }

    /** The symbols changed: each with its flags, and the events that its flags name. */
    void symbolsChanged(List<Sym> changed, List<Integer> flags) {
        OVwSymbolUpdateList updates = new OVwSymbolUpdateList();
        updates.count = changed.size();
        updates.symbols = new OVwSymbolUpdateInfo[updates.count];
        for (int i = 0; i < updates.count; i++) {
            Sym s = changed.get(i);
            OVwSymbolUpdateInfo u = updates.symbols[i] = new OVwSymbolUpdateInfo();
            u.symbol_info = symbolInfo(s);
            u.modified_flags = flags.get(i);
            if ((u.modified_flags & OVwSymbolInfo.ovwUpdateSymbolPosition) != 0)
                event(OVwEvents.ovwConfirmMoveSymbol, u.symbol_info, 0);
            if ((u.modified_flags & OVwSymbolInfo.ovwUpdateSymbolHidden) != 0)
                event(s.info.hidden ? OVwEvents.ovwConfirmHideSymbols : OVwEvents.ovwConfirmUnhideSymbols,
                    symbolList(List.of(s)));
            if ((u.modified_flags & OVwSymbolInfo.ovwUpdateSymbolStatus) != 0)
                event(OVwEvents.ovwConfirmSymbolStatusChange, symbolList(List.of(s)));
        }
        if (updates.count > 0)
            event(OVwEvents.ovwSymbolChange, updates, 0);
    }

    /** The submaps changed, each with its flags. */
    void submapsChanged(List<OVwSubmapInfo> changed, List<Integer> flags) {
        OVwSubmapUpdateList updates = new OVwSubmapUpdateList();
        updates.count = changed.size();
        updates.submaps = new OVwSubmapUpdateInfo[updates.count];
        for (int i = 0; i < updates.count; i++) {
            updates.submaps[i] = new OVwSubmapUpdateInfo();
            updates.submaps[i].submap_info = changed.get(i);
            updates.submaps[i].modified_flags = flags.get(i);
        }
        if (updates.count > 0)
            event(OVwEvents.ovwSubmapChange, updates, 0);
    }

    /** Applies the fields of an update that its flags name. */
    static void update(Conn c, OVwSymbolInfo to, OVwSymbolInfo from, int flags) {
        if ((flags & OVwSymbolInfo.ovwUpdateSymbolLabel) != 0)
            to.symbol_label = from.symbol_label;
        if ((flags & OVwSymbolInfo.ovwUpdateSymbolStatus) != 0)
            to.symbol_status = from.symbol_status;
        if ((flags & OVwSymbolInfo.ovwUpdateSymbolStatusSource) != 0)
            to.status_source = from.status_source;
        if ((flags & OVwSymbolInfo.ovwUpdateSymbolTransparency) != 0)
            to.transparent = from.transparent;
        if ((flags & OVwSymbolInfo.ovwUpdateSymbolHidden) != 0)
            to.hidden = from.hidden;
        if ((flags & OVwSymbolInfo.ovwUpdateSymbolType) != 0)
            to.symbol_type = from.symbol_type;
        if ((flags & OVwSymbolInfo.ovwUpdateSymbolPosition) != 0)
            to.position = from.position;
        if ((flags & OVwSymbolInfo.ovwUpdateSymbolBehavior) != 0)
            to.behavior = from.behavior;
        if ((flags & OVwSymbolInfo.ovwUpdateSymbolSetInterest) != 0)
            to.apps.strings = plus(to.apps.strings, c.app);
        if ((flags & OVwSymbolInfo.ovwUpdateSymbolClearInterest) != 0)
            to.apps.strings = minus(to.apps.strings, c.app);
        if ((flags & OVwSymbolInfo.ovwUpdateSymbolPercentFull) != 0)
            to.percent_full = from.percent_full;
        if ((flags & OVwSymbolInfo.ovwUpdateSymbolExecVisCue) != 0)
            to.exec_vis_cue = from.exec_vis_cue;
        if ((flags & OVwSymbolInfo.ovwUpdateSymbolDropAction) != 0) {
            to.drop_app_name = from.drop_app_name;
            to.drop_action = from.drop_action;
        }
        if ((flags & OVwSymbolInfo.ovwUpdateSymbolTextAnnotationText) != 0)
            to.text_annotation = from.text_annotation;
        if ((flags & OVwSymbolInfo.ovwUpdateSymbolSecondaryStatus) != 0)
            to.secondary_status = from.secondary_status;
        if ((flags & OVwSymbolInfo.ovwUpdateSymbolFlashing) != 0)
            to.flashing = from.flashing;
    }

    /** Applies the fields of a submap update that its flags name. */
    static void update(OVwSubmapInfo to, OVwSubmapInfo from, int flags) {
        if ((flags & OVwSubmapInfo.ovwUpdateSubmapName) != 0)
            to.submap_name = from.submap_name;
        if ((flags & OVwSubmapInfo.ovwUpdateSubmapType) != 0)
            to.submap_type = from.submap_type;
        if ((flags & OVwSubmapInfo.ovwUpdateSubmapAutoLayout) != 0)
            to.layout_on = from.layout_on;
        if ((flags & OVwSubmapInfo.ovwUpdateSubmapBgGraphic) != 0)
            to.bg_graphics = from.bg_graphics;
        String[] context = from.submap_context == null ? null : from.submap_context.strings;
        for (int i = 0; context != null && i < context.length; i++) {
            if ((flags & OVwSubmapInfo.ovwUpdateSubmapAddContext) != 0)
                to.submap_context.strings = plus(to.submap_context.strings, context[i]);
            if ((flags & OVwSubmapInfo.ovwUpdateSubmapRemoveContext) != 0)
                to.submap_context.strings = minus(to.submap_context.strings, context[i]);
        }
        if ((flags & OVwSubmapInfo.ovwUpdateSubmapFlags) != 0)
            to.submap_flags = from.submap_flags;
        if ((flags & OVwSubmapInfo.ovwUpdateSubmapDropAction) != 0) {
            to.drop_app_name = from.drop_app_name;
            to.drop_action = from.drop_action;
        }
        if ((flags & OVwSubmapInfo.ovwUpdateSubmapWindowWidth) != 0)
            to.submap_window_width = from.submap_window_width;
        if ((flags & OVwSubmapInfo.ovwUpdateSubmapWindowHeight) != 0)
            to.submap_window_height = from.submap_window_height;
        if ((flags & OVwSubmapInfo.ovwUpdateSubmapWindowX) != 0)
            to.submap_window_x = from.submap_window_x;
        if ((flags & OVwSubmapInfo.ovwUpdateSubmapWindowY) != 0)
            to.submap_window_y = from.submap_window_y;
        if ((flags & OVwSubmapInfo.ovwUpdateSubmapOverlay) != 0)
            to.submap_overlay = from.submap_overlay;
    }

    /** The error list that answers a list request: the result, then an error and an id per entry. */
    static class ErrorList extends OVParameter {
        List<int[]> entries = new ArrayList<int[]>();

        int getKind() {
            return 30;
        }

        void write(MsgChannel s) {
            s.sendInt(listResult(entries));
            s.sendInt(entries.size());
            for (int[] e : entries) {
                s.sendInt(e[0]);
                s.sendInt(e[1]);
            }
        }
    }

    /** A list request's result: the entries that succeeded, or -1 when every entry failed. */
    static int listResult(List<int[]> entries) {
        int succeeded = 0;
        for (int[] e : entries)
            if (e[0] == 0)
                succeeded++;
        return succeeded == 0 && !entries.isEmpty() ? -1 : succeeded;
    }

    /** The reply to a list request: a failure with the first error only when every entry failed. */
    Out listReply(int code, List<int[]> entries, Object list) {
        int result = listResult(entries);
        Out out = reply(code, result < 0 ? entries.get(0)[0] : 0, result);
        if (resultAsParam(code))
            out.add(result);
        return out.add(list);
    }

    /** Runs one entry of a list request; its error, 0 when it succeeded. */
    static int entry(Runnable step) {
        try {
            step.run();
            return 0;
        } catch (Refused refused) {
            return refused.error;
        }
    }

    static OVwLocateResultInfoList locateList(List<OVwLocateResultInfo> items) {
        OVwLocateResultInfoList list = new OVwLocateResultInfoList();
        list.count = items.size();
        list.items = items.toArray(new OVwLocateResultInfo[list.count]);
        return list;
    }

    OVwLocateResultInfo objectResult(int objectId) {
        OVwLocateResultInfo item = new OVwLocateResultInfo();
        item.type = OVwLocateResultInfo.ovwLocateResultObject;
        item.object_result.object_id = objectId;
        List<Sym> on = symbolsOf(objectId);
        item.object_result.submap_parent_id = on.isEmpty() ? 0 : on.get(0).info.submap_id;
        return item;
    }

    static OVwLocateResultInfo symbolResult(Sym s) {
        OVwLocateResultInfo item = new OVwLocateResultInfo();
        item.type = OVwLocateResultInfo.ovwLocateResultSymbol;
        item.symbol_result.object_id = s.objectId;
        item.symbol_result.symbol_id = s.info.symbol_id;
        return item;
    }

    /** The symbols whose label (655), status (660) or type (665) is the one asked. */
    Out locateSymbols(int code, Object wanted) {
        List<OVwLocateResultInfo> items = new ArrayList<OVwLocateResultInfo>();
        for (Sym s : symbols.values()) {
            Object value = code == 655 ? s.info.symbol_label
                : code == 660 ? Integer.valueOf(s.info.symbol_status) : s.info.symbol_type;
            if (wanted.equals(value))
                items.add(symbolResult(s));
        }
        return ok(code, 0, locateList(items));
    }

    List<Integer> existing(OVwObjectIdList ids) {
        List<Integer> list = new ArrayList<Integer>();
        for (int i = 0; i < ids.count; i++)
            list.add(object(ids.object_ids[i]).id);
        return list;
    }

    Out map(Conn c, int code, ReplyMsg r) {
        if (code != 335 && code != 345)
            r.nextObject();
        switch (code) {
            case 65: {
                submap(r.nextInt());
                r.nextInt();
                r.nextInt();
                OVwSubmapInfo info = newSubmap((String) r.nextObject(), c.app);
                event(OVwEvents.ovwConfirmCreateSubmaps, submapList(List.of(info)), 0);
                return ok(code, info.submap_id);
            }
            case 3030: {
                final OVwSubmapCreateList list = (OVwSubmapCreateList) r.nextObject();
                List<int[]> entries = new ArrayList<int[]>();
                List<OVwSubmapInfo> made = new ArrayList<OVwSubmapInfo>();
                for (final OVwSubmapCreateInfo ci : list.submaps) {
                    ci.error = entry(() -> {
                        if (ci.submap_info.parent_object_id != 0)
                            object(ci.submap_info.parent_object_id);
                        if (ci.submap_info.app_name == null)
                            ci.submap_info.app_name = c.app;
                        addSubmap(ci.submap_info);
                    });
                    entries.add(new int[] {ci.error, ci.submap_info.submap_id});
                    if (ci.error == 0)
                        made.add(ci.submap_info);
                }
                if (!made.isEmpty())
                    event(OVwEvents.ovwConfirmCreateSubmaps, submapList(made), 0);
                return listReply(code, entries, list);
            }
            case 100: {
                OVwSubmapInfo info = submap(r.nextInt());
                List<Integer> ids = new ArrayList<Integer>();
                for (Sym s : symbols.values())
                    if (s.info.submap_id == info.submap_id)
                        ids.add(s.info.symbol_id);
                deleteSymbols(ids);
                submaps.remove(info.submap_id);
                openSubmaps.remove(info.submap_id);
                event(OVwEvents.ovwConfirmDeleteSubmaps, submapList(List.of(info)), 0);
                return ok(code, 0);
            }
            case 305:
                return ok(code, 0, submap(r.nextInt()));
            case 330: {
                String label = (String) r.nextObject();
                List<OVwSubmapInfo> list = new ArrayList<OVwSubmapInfo>();
                for (OVwSubmapInfo info : submaps.values())
                    if (label == null || label.equals(info.submap_name))
                        list.add(info);
                return ok(code, 0, submapList(list));
            }
            case 350: {
                List<OVwSubmapInfo> list = new ArrayList<OVwSubmapInfo>();
                for (int id : openSubmaps)
                    list.add(submaps.get(id));
                return ok(code, 0, submapList(list));
            }
            case 115:
            case 3045: {
                OVwSubmapInfo info = submap(r.nextInt());
                if (code == 115)
                    openSubmaps.add(info.submap_id);
                else
                    openSubmaps.remove(info.submap_id);
                event(code == 115 ? OVwEvents.ovwSubmapOpen : OVwEvents.ovwSubmapClose, info);
                return ok(code, 0);
            }
            case 3035: {
                OVwSubmapUpdateList list = (OVwSubmapUpdateList) r.nextObject();
                List<int[]> entries = new ArrayList<int[]>();
                List<OVwSubmapInfo> changed = new ArrayList<OVwSubmapInfo>();
                List<Integer> flags = new ArrayList<Integer>();
                for (final OVwSubmapUpdateInfo u : list.submaps) {
                    u.error = entry(() -> update(submap(u.submap_info.submap_id), u.submap_info, u.modified_flags));
                    entries.add(new int[] {u.error, u.submap_info.submap_id});
                    if (u.error == 0) {
                        changed.add(submaps.get(u.submap_info.submap_id));
                        flags.add(u.modified_flags);
                    }
                }
                submapsChanged(changed, flags);
                return listReply(code, entries, list);
            }
            case 505:
            case 445:
            case 35: {
                OVwSubmapInfo info = submap(r.nextInt());
                if (code == 505)
                    info.submap_name = (String) r.nextObject();
                else
                    info.bg_graphics = code == 445 ? (String) r.nextObject() : null;
                submapsChanged(List.of(info), List.of(code == 505 ? OVwSubmapInfo.ovwUpdateSubmapName
                    : OVwSubmapInfo.ovwUpdateSubmapBgGraphic));
                return ok(code, 0);
            }
            case 670: {
                OVwSymbolIdList ids = (OVwSymbolIdList) r.nextObject();
                OVwSubmapLoadAckList acks = new OVwSubmapLoadAckList();
                acks.count = ids.count;
                acks.submaps = new OVwSubmapLoadAckInfo[ids.count];
                for (int i = 0; i < ids.count; i++) {
                    OVwSubmapLoadAckInfo ack = acks.submaps[i] = new OVwSubmapLoadAckInfo();
                    ack.symbol = ids.symbol_ids[i];
                    Sym s = symbols.get(ack.symbol);
                    ack.submap = s == null ? 0 : submapOf(s.objectId);
                    ack.acknowledgement = ack.submap == 0 ? LibOvwException.SUBMAP_NOT_FOUND : 0;
                }
                return ok(code, 0, acks);
            }
            case 675: {
                OVwSubmapIdList ids = (OVwSubmapIdList) r.nextObject();
                OVwSubmapLoadAckList acks = new OVwSubmapLoadAckList();
                acks.count = ids.count;
                acks.submaps = new OVwSubmapLoadAckInfo[ids.count];
                for (int i = 0; i < ids.count; i++) {
                    OVwSubmapLoadAckInfo ack = acks.submaps[i] = new OVwSubmapLoadAckInfo();
                    ack.submap = ids.submap_ids[i];
                    ack.acknowledgement = submaps.containsKey(ack.submap) ? 0 : LibOvwException.SUBMAP_NOT_FOUND;
                }
                return ok(code, 0, acks);
            }
            default:
                return symbols(c, code, r);
        }
    }

    Out symbols(final Conn c, int code, ReplyMsg r) {
        switch (code) {
            case 70: {
                OVwSymbolCreateList list = (OVwSymbolCreateList) r.nextObject();
                ErrorList errors = new ErrorList();
                List<Sym> made = new ArrayList<Sym>();
                for (final OVwSymbolCreateInfo ci : list.symbols) {
                    ci.error = entry(() -> ci.symbol_id = createSymbol(c, ci));
                    errors.entries.add(new int[] {ci.error, ci.error == 0 ? ci.symbol_id : 0});
                    if (ci.error == 0)
                        made.add(symbols.get(ci.symbol_id));
                }
                if (!made.isEmpty())
                    event(OVwEvents.ovwConfirmCreateSymbols, symbolList(made), 0);
                return listReply(code, errors.entries, errors);
            }
            case 105: {
                OVwSymbolIdList list = (OVwSymbolIdList) r.nextObject();
                List<Integer> ids = new ArrayList<Integer>();
                for (int i = 0; i < list.count; i++)
                    ids.add(symbol(list.symbol_ids[i]).info.symbol_id);
                deleteSymbols(ids);
                return ok(code, ids.size());
            }
            case 310:
                return ok(code, 0, symbolInfo(symbol(r.nextInt())));
            case 340: {
                r.nextInt();
                r.nextInt();
                String type = (String) r.nextObject();
                List<Sym> list = new ArrayList<Sym>();
                for (Sym s : symbols.values())
                    if (type == null || type.equals(s.info.symbol_type))
                        list.add(s);
                return ok(code, 0, symbolList(list));
            }
            case 315:
                return ok(code, 0, symbolList(symbolsOf(object(r.nextInt()).id)));
            case 205: {
                int e1 = r.nextInt(), e2 = r.nextInt();
                for (Sym s : symbols.values())
                    if (s.info.symbol_variety == OVwSymbolInfo.ovwConnSymbol
                        && (s.info.endpoint1_id == e1 && s.info.endpoint2_id == e2
                            || s.info.endpoint1_id == e2 && s.info.endpoint2_id == e1))
                        return ok(code, 0, symbolInfo(s));
                throw new Refused(LibOvwException.SYMBOL_NOT_FOUND);
            }
            case 3025: {
                OVwSymbolUpdateList list = (OVwSymbolUpdateList) r.nextObject();
                List<int[]> entries = new ArrayList<int[]>();
                List<Sym> changed = new ArrayList<Sym>();
                List<Integer> flags = new ArrayList<Integer>();
                for (final OVwSymbolUpdateInfo u : list.symbols) {
                    u.error = entry(() -> update(c, symbol(u.symbol_info.symbol_id).info, u.symbol_info, u.modified_flags));
                    entries.add(new int[] {u.error, u.symbol_info.symbol_id});
                    if (u.error == 0) {
                        changed.add(symbols.get(u.symbol_info.symbol_id));
                        flags.add(u.modified_flags);
                    }
                }
                symbolsChanged(changed, flags);
                return listReply(code, entries, list);
            }
            case 515:
            case 535:
            case 525:
            case 485:
            case 520:
            case 522:
            case 530: {
                Sym s = symbol(r.nextInt());
                OVwSymbolInfo info = s.info;
                int flag;
                if (code == 515) {
                    info.symbol_label = (String) r.nextObject();
                    flag = OVwSymbolInfo.ovwUpdateSymbolLabel;
                } else if (code == 535) {
                    info.symbol_type = (String) r.nextObject();
                    flag = OVwSymbolInfo.ovwUpdateSymbolType;
                } else if (code == 525) {
                    info.position = (OVwSymbolPosition) r.nextObject();
                    flag = OVwSymbolInfo.ovwUpdateSymbolPosition;
                } else if (code == 485) {
                    info.behavior = r.nextInt();
                    flag = OVwSymbolInfo.ovwUpdateSymbolBehavior;
                } else if (code == 530) {
                    info.status_source = r.nextInt();
                    flag = OVwSymbolInfo.ovwUpdateSymbolStatusSource;
                } else {
                    info.apps.strings = code == 520 ? plus(info.apps.strings, c.app) : minus(info.apps.strings, c.app);
                    flag = code == 520 ? OVwSymbolInfo.ovwUpdateSymbolSetInterest : OVwSymbolInfo.ovwUpdateSymbolClearInterest;
                }
                symbolsChanged(List.of(s), List.of(flag));
                return ok(code, 0);
            }
            case 345: {
                Set<String> types = new LinkedHashSet<String>();
                for (Sym s : symbols.values())
                    types.add(s.info.symbol_type);
                OVwSymbolTypeList list = new OVwSymbolTypeList();
                list.count = types.size();
                list.sym_types = types.toArray(new String[list.count]);
                return ok(code, 0, list);
            }
            case 335: {
                String type = (String) r.nextObject();
                for (Sym s : symbols.values())
                    if (same(type, s.info.symbol_type))
                        return ok(code, 0, new OVwFieldBindList());
                throw new Refused(LibOvwException.SYMBOL_TYPE_NOT_FOUND);
            }
            default:
                return status(c, code, r);
        }
    }

    Out status(Conn c, int code, ReplyMsg r) {
        switch (code) {
            case 500: {
                OVwSymbolStatusList list = (OVwSymbolStatusList) r.nextObject();
                ErrorList errors = new ErrorList();
                List<Sym> changed = new ArrayList<Sym>();
                for (final OVwSymbolStatus st : list.symbols) {
                    int error = entry(() -> symbol(st.symbol_id).info.symbol_status = st.status);
                    errors.entries.add(new int[] {error, st.symbol_id});
                    if (error == 0)
                        changed.add(symbols.get(st.symbol_id));
                }
                if (!changed.isEmpty())
                    event(OVwEvents.ovwConfirmSymbolStatusChange, symbolList(changed));
                return listReply(code, errors.entries, errors);
            }
            case 495: {
                OVwObjectStatusList list = (OVwObjectStatusList) r.nextObject();
                ErrorList errors = new ErrorList();
                List<Obj> changed = new ArrayList<Obj>();
                for (final OVwObjectStatus st : list.objects) {
                    int error = entry(() -> setStatus(object(st.object_id), st.status));
                    errors.entries.add(new int[] {error, st.object_id});
                    if (error == 0)
                        changed.add(objects.get(st.object_id));
                }
                if (!changed.isEmpty())
                    event(OVwEvents.ovwConfirmObjectStatusChange, objectList(changed));
                return listReply(code, errors.entries, errors);
            }
            case 3015:
            case 3020: {
                OVwObjectManageList list = (OVwObjectManageList) r.nextObject();
                final int status = code == 3015 ? OVwSymbolInfo.ovwUnknownStatus : OVwSymbolInfo.ovwUnmanagedStatus;
                List<int[]> entries = new ArrayList<int[]>();
                List<Obj> changed = new ArrayList<Obj>();
                for (final OVwObjectManageInfo m : list.objects) {
                    m.error = entry(() -> setStatus(object(m.object_id), status));
                    entries.add(new int[] {m.error, m.object_id});
                    if (m.error == 0)
                        changed.add(objects.get(m.object_id));
                }
                if (!changed.isEmpty())
                    event(code == 3015 ? OVwEvents.ovwConfirmManageObjects : OVwEvents.ovwConfirmUnmanageObjects,
                        objectList(changed));
                return listReply(code, entries, list);
            }
            case 290:
                return ok(code, 0, objectInfo(object(r.nextInt())));
            case 325: {
                Object wanted = r.nextObject();
                OVwFieldBindList bl = wanted == null ? new OVwFieldBindList() : (OVwFieldBindList) wanted;
                List<Obj> list = new ArrayList<Obj>();
                for (Obj o : objects.values())
                    if (!symbolsOf(o.id).isEmpty() && matchesAll(o, bl))
                        list.add(o);
                return ok(code, 0, objectList(list));
            }
            case 320:
                return ok(code, existing((OVwObjectIdList) r.nextObject()).size());
            case 365:
                selection = existing((OVwObjectIdList) r.nextObject());
                event(OVwEvents.ovwSelectListChange);
                return ok(code, selection.size());
            case 300:
                return ok(code, 0, idList(selection));
            default:
                return alertsAndLocate(c, code, r);
        }
    }

    void setStatus(Obj o, int status) {
        o.status = status;
        for (Sym s : symbolsOf(o.id))
            s.info.symbol_status = status;
    }

    Out alertsAndLocate(Conn c, int code, ReplyMsg r) {
        switch (code) {
            case 67: {
                Sym s = symbol(r.nextInt());
                s.info.symbol_alert_action_app = (String) r.nextObject();
                s.info.symbol_alert_creating_app = (String) r.nextObject();
                s.info.symbol_alert_type = (String) r.nextObject();
                s.info.symbol_alert_action = (String) r.nextObject();
                alerts.remove(s.alert);
                s.alert = ++lastAlert;
                alerts.put(s.alert, s.info.symbol_id);
                return ok(code, s.alert);
            }
            case 517:
            case 103: {
                Integer id = alerts.get(r.nextInt());
                if (id == null)
                    throw new Refused(LibOvwException.SYMBOL_NOT_FOUND);
                OVwSymbolInfo info = symbols.get(id).info;
                if (code == 517) {
                    info.symbol_alert_text = (String) r.nextObject();
                    info.symbol_alert_text_alignment = r.nextInt();
                    return ok(code, 0);
                }
                alerts.remove(symbols.get(id).alert);
                symbols.get(id).alert = 0;
                info.symbol_alert_type = info.symbol_alert_creating_app = info.symbol_alert_action_app = null;
                info.symbol_alert_action = info.symbol_alert_text = null;
                info.symbol_alert_text_alignment = 0;
                event(OVwEvents.ovwConfirmDeleteSymbolAlert, symbolInfo(symbols.get(id)));
                return ok(code, 0);
            }
            case 640: {
                OVwFieldBindList bl = (OVwFieldBindList) r.nextObject();
                boolean all = r.nextInt() == 0;
                List<OVwLocateResultInfo> items = new ArrayList<OVwLocateResultInfo>();
                for (Obj o : objects.values()) {
                    int matched = 0;
                    for (int i = 0; i < bl.count; i++)
                        if (matches(o, bl.fields[i]))
                            matched++;
                    if (all ? matched == bl.count : matched > 0)
                        items.add(objectResult(o.id));
                }
                return ok(code, 0, locateList(items));
            }
            case 645: {
                String comment = (String) r.nextObject();
                Set<Integer> ids = new LinkedHashSet<Integer>();
                for (Sym s : symbols.values())
                    if (comment != null && comment.equals(s.comment))
                        ids.add(s.objectId);
                List<OVwLocateResultInfo> items = new ArrayList<OVwLocateResultInfo>();
                for (int id : ids)
                    items.add(objectResult(id));
                return ok(code, 0, locateList(items));
            }
            case 650: {
                String name = (String) r.nextObject();
                boolean caseSensitive = r.nextInt() != 0;
                Field f = fieldNamed("Selection Name");
                List<OVwLocateResultInfo> items = new ArrayList<OVwLocateResultInfo>();
                for (Obj o : objects.values()) {
                    OVwFieldValue v = o.values.get(f.id);
                    if (v != null && v.string_val != null
                        && (caseSensitive ? v.string_val.equals(name) : v.string_val.equalsIgnoreCase(name)))
                        items.add(objectResult(o.id));
                }
                return ok(code, 0, locateList(items));
            }
            case 655:
            case 665:
                return locateSymbols(code, r.nextObject());
            case 660:
                return locateSymbols(code, Integer.valueOf(r.nextInt()));
            case 3050: {
                r.nextInt();
                r.nextObject();
                OVwLocateResultList list = (OVwLocateResultList) r.nextObject();
                return ok(code, list == null ? 0 : list.count);
            }
            default:
                return dialogue(c, code, r);
        }
    }

    Out dialogue(Conn c, int code, ReplyMsg r) {
        switch (code) {
            case 410: {
                OVwFieldBindList values = (OVwFieldBindList) r.nextObject();
                Map<Integer, OVwFieldBinding> merged = new TreeMap<Integer, OVwFieldBinding>();
                OVwFieldBindList old = appConfig.get(c.app);
                for (int i = 0; i < old.count; i++)
                    merged.put(old.fields[i].field_id, old.fields[i]);
                for (int i = 0; i < values.count; i++)
                    merged.put(values.fields[i].field_id, values.fields[i]);
                OVwFieldBindList config = new OVwFieldBindList();
                config.count = merged.size();
                config.fields = merged.values().toArray(new OVwFieldBinding[config.count]);
                appConfig.put(c.app, config);
                event(OVwEvents.ovwConfirmAppConfigChange, values);
                return ok(code, 0);
            }
            case 165: {
                OVwFieldBindList config = appConfig.get(r.nextObject());
                if (config == null)
                    throw new Refused(LibOvwException.APP_NOT_FOUND);
                return ok(code, 0, config);
            }
            case 560:
            case 565:
            case 570:
            case 575:
            case 585:
            case 25:
            case 125:
            case 155:
            case 590:
            case 625:
                // verified, synchronized, busy, acknowledged: accepted
                return ok(code, 0);
            default:
                System.out.println("OVw stand-in: unknown request " + code);
                throw new Refused(LibOvwException.ILLEGAL_EVENT);
        }
    }
}
