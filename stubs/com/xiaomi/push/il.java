// Stand-in for com.xiaomi.push.il, the Xiaomi MiPush SDK's notification packet (the vendor SDK is
// not served here): a(id)/a() = its id (1), b(appId)/b() = app id (2), c(type) = type (3),
// d(pkg)/c() = package name (4), a_10 = the extra map (5, one entry of key 1 / value 2 each),
// a_5() = that map. Field numbers are this stand-in's own.
package com.xiaomi.push;

import java.io.ByteArrayOutputStream;
import java.util.HashMap;
import java.util.Map;

public class il extends ProtoMessage {
    public String id = "";
    public String appId = "";
    public String type = "";
    public String packageName = "";
    public Map<String, String> a_10;

    public il a(String id) {
        this.id = id;
        return this;
    }

    public String a() {
        return id;
    }

    public il b(String appId) {
        this.appId = appId;
        return this;
    }

    public String b() {
        return appId;
    }

    public il c(String type) {
        this.type = type;
        return this;
    }

    /** The package name (set through d). */
    public String c() {
        return packageName;
    }

    public il d(String packageName) {
        this.packageName = packageName;
        return this;
    }

    public Map<String, String> a_5() {
        return a_10;
    }

    @Override
    protected void onField(int number, long varint, byte[] bytes) {
        switch (number) {
            case 1: id = text(bytes); break;
            case 2: appId = text(bytes); break;
            case 3: type = text(bytes); break;
            case 4: packageName = text(bytes); break;
            case 5: {
                Entry entry = new Entry();
                entry.N(bytes, 0, bytes.length);
                if (a_10 == null) {
                    a_10 = new HashMap<>();
                }
                a_10.put(entry.key, entry.value);
                break;
            }
            default: break;
        }
    }

    @Override
    protected void writeFields(ByteArrayOutputStream out) {
        writeString(out, 1, id);
        writeString(out, 2, appId);
        writeString(out, 3, type);
        writeString(out, 4, packageName);
        if (a_10 != null) {
            for (Map.Entry<String, String> e : a_10.entrySet()) {
                Entry entry = new Entry();
                entry.key = e.getKey();
                entry.value = e.getValue() == null ? "" : e.getValue();
                writeBytes(out, 5, entry.I());
            }
        }
    }

    /** One key/value pair of the extra map. */
    static final class Entry extends ProtoMessage {
        String key = "";
        String value = "";

        @Override
        protected void onField(int number, long varint, byte[] bytes) {
            if (number == 1) {
                key = text(bytes);
            } else if (number == 2) {
                value = text(bytes);
            }
        }

        @Override
        protected void writeFields(ByteArrayOutputStream out) {
            writeString(out, 1, key);
            writeString(out, 2, value);
        }
    }
}
