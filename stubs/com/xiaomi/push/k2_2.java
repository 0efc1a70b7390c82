// Stand-in for com.xiaomi.push.k2_2, the Xiaomi MiPush SDK's packet of its XML protocol (the vendor
// SDK is not served here): b = the sender, c = the resource (the user id the channel login is
// keyed by), d = the channel id, e = the packet id; b(name) one of its extensions (h2); d() its
// XML, a() the packet as a Bundle (how it is handed to the app in an intent).
package com.xiaomi.push;

import android.os.Bundle;
import android.text.TextUtils;

public class k2_2 {
    public String b;
    public String c;
    public String d;
    public String e;

    public k2_2() {
    }

    public k2_2(Bundle bundle) {
        this.b = bundle.getString("ext_from");
        this.c = bundle.getString("ext_res");
        this.d = bundle.getString("ext_chid");
        this.e = bundle.getString("ext_pkt_id");
    }

    /** The extensions of the packet, in order. */
    public final java.util.List<h2> extensions = new java.util.ArrayList<>();

    /** The first extension named name, or null. */
    public h2 b(String name) {
        for (h2 extension : extensions) {
            if (name.equals(extension.a)) {
                return extension;
            }
        }
        return null;
    }

    /** The XML element name of this kind of packet. */
    protected String element() {
        return "packet";
    }

    public String d() {
        StringBuilder xml = new StringBuilder("<").append(element());
        attribute(xml, "id", e);
        attribute(xml, "from", b);
        attribute(xml, "chid", d);
        if (extensions.isEmpty()) {
            return xml.append("/>").toString();
        }
        xml.append('>');
        for (h2 extension : extensions) {
            xml.append(extension.d());
        }
        return xml.append("</").append(element()).append('>').toString();
    }

    public Bundle a() {
        Bundle bundle = new Bundle();
        if (!TextUtils.isEmpty(b)) {
            bundle.putString("ext_from", b);
        }
        if (!TextUtils.isEmpty(c)) {
            bundle.putString("ext_res", c);
        }
        if (!TextUtils.isEmpty(d)) {
            bundle.putString("ext_chid", d);
        }
        if (!TextUtils.isEmpty(e)) {
            bundle.putString("ext_pkt_id", e);
        }
        return bundle;
    }

    static void attribute(StringBuilder xml, String name, String value) {
        if (value != null) {
            xml.append(' ').append(name).append("=\"").append(value.replace("&", "&amp;").replace("\"", "&quot;").replace("<", "&lt;")).append('"');
        }
    }
}
