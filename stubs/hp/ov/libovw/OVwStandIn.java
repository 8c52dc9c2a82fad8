package hp.ov.libovw;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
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

    /** One connection, read on its own thread. */
    class Conn extends SyncChannel implements Runnable {
        boolean mapPort;
        int session;
        String app;

        Conn(Socket s, boolean mapPort) throws IOException {
            socket = s;
            socket.setTcpNoDelay(true);
            this.mapPort = mapPort;
            input = new DataInputStream(new LengthPrefixedInputStream(s.getInputStream()));
            // a large buffer: a message longer than the buffer would break the frame
            output = new DataOutputStream(new LengthPrefixedOutputStream(s.getOutputStream(), 1 << 22));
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

        void write(Out out) {
            synchronized (this) {
                out.encodeHeader(this);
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
                        write(reply);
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
    Map<Integer, Field> fields = new TreeMap<Integer, Field>();
    Map<Integer, Obj> objects = new TreeMap<Integer, Obj>();
    int lastField, lastObject, lastSession;
    String mapName;
    int startTime;
    int rootSubmap;

    OVwStandIn(int n, int dbPort, String mapName) throws IOException {
        this.mapName = mapName;
        startTime = (int) (System.currentTimeMillis() / 1000);
        createField("Selection Name", OVwFieldValue.ovwStringField, LibOvw.ovwNameField);
        createField("IP Hostname", OVwFieldValue.ovwStringField, LibOvw.ovwNameField);
        mapServer = new ServerSocket(3700 + n);
        dbServer = new ServerSocket(dbPort);
        accept(mapServer, true);
        accept(dbServer, false);
    }

    /** Starts the stand-in: map server on port 3700+n, database server on dbPort. */
    static OVwStandIn start(int n, int dbPort, String mapName) throws IOException {
        return new OVwStandIn(n, dbPort, mapName);
    }

    public static void main(String[] args) throws IOException {
        int n = Integer.parseInt(args[0]);
        int dbPort = Integer.parseInt(args[1]);
        String name = args.length > 2 ? args[2] : "default";
        start(n, dbPort, name);
        System.out.println("OVw stand-in: map \"" + name + "\" on port " + (3700 + n)
            + ", object database on port " + dbPort);
    }

    private void accept(final ServerSocket server, final boolean mapPort) {
        Thread t = new Thread() {
            public void run() {
                try {
                    while (true) {
                        Conn c = new Conn(server.accept(), mapPort);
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

    /** Stops listening and closes every connection. */
    synchronized void stop() throws IOException {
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
                return ok(code, c.session, "localhost");
            case 180:
                return ok(code, 0, c.app);
            case 230:
                return ok(code, 0, mapInfo());
            default:
                return database(code, r);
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
                if (x.int_val != y.int_val || x.bool_val != y.bool_val || x.enum_val != y.enum_val
                    || !same(x.string_val, y.string_val))
                    return false;
            }
            return true;
        }
        return a.int_val == b.int_val && a.bool_val == b.bool_val && a.enum_val == b.enum_val
            && same(a.string_val, b.string_val);
    }

    static boolean same(String a, String b) {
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
                return ok(code, createObject((OVwFieldBinding) r.nextObject()).id);
            case 2195:
            case 2200: {
                Field f = fieldNamed(code == 2195 ? "Selection Name" : "IP Hostname");
                OVwFieldValue v = value(OVwFieldValue.ovwStringField);
                v.string_val = (String) r.nextObject();
                Obj o = createObject();
                setValue(o, f, v);
                return ok(code, o.id);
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

    void deleteObject(Obj o) {
        objects.remove(o.id);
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
                } else {
                    v.int_val = r.nextInt();
                    v.bool_val = v.int_val != 0;
                    v.enum_val = v.int_val;
                    if (code == 2245 && (v.enum_val < 0 || v.enum_val >= f.enums.size()))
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
                System.out.println("OVw stand-in: unknown request " + code);
                throw new Refused(LibOvwException.ILLEGAL_EVENT);
        }
    }

    boolean matchesAll(Obj o, OVwFieldBindList bl) {
        for (int i = 0; i < bl.count; i++)
            if (!matches(o, bl.fields[i]))
                return false;
        return true;
    }
}
