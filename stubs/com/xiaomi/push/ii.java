// Stand-in for com.xiaomi.push.ii, the Xiaomi MiPush SDK's action container (the vendor SDK is not
// served here): a packet between the push service and its server for one app - its action, whether
// it is a request, the packed action (payload), the app's id and package (a_6(), b()), the message id
// it is about, and its meta info (a_5(): extra key/value pairs). Same wire fields as
// PacketSender.Container, with the id (6) and meta entries (7, "key=value") after them.
package com.xiaomi.push;

import java.io.ByteArrayOutputStream;
import java.util.LinkedHashMap;
import java.util.Map;

public class ii extends ProtoMessage {
    public String action = "";
    public boolean request;
    public byte[] payload = new byte[0];
    public String appId = "";
    public String packageName = "";
    public String id = "";
    public final Meta meta = new Meta();

    /** The container's extra key/value pairs. */
    public static final class Meta {
        public final Map<String, String> extra = new LinkedHashMap<>();

        public void a(String key, String value) {
            extra.put(key, value);
        }
    }

    public String b() {
        return packageName;
    }

    public String a_6() {
        return appId;
    }

    public Meta a_5() {
        return meta;
    }

    @Override
    protected void onField(int number, long varint, byte[] bytes) {
        switch (number) {
            case 1: action = text(bytes); break;
            case 2: request = varint != 0; break;
            case 3: payload = bytes; break;
            case 4: appId = text(bytes); break;
            case 5: packageName = text(bytes); break;
            case 6: id = text(bytes); break;
            case 7: {
                String entry = text(bytes);
                int at = entry.indexOf('=');
                if (at > 0) {
                    meta.a(entry.substring(0, at), entry.substring(at + 1));
                }
                break;
            }
            default: break;
        }
    }

    @Override
    protected void writeFields(ByteArrayOutputStream out) {
        writeString(out, 1, action);
        writeVarint(out, 2, request ? 1 : 0);
        writeBytes(out, 3, payload);
        writeString(out, 4, appId);
        writeString(out, 5, packageName);
        writeString(out, 6, id);
        for (Map.Entry<String, String> entry : meta.extra.entrySet()) {
            writeString(out, 7, entry.getKey() + "=" + entry.getValue());
        }
    }
}
