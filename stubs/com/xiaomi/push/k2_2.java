// Stand-in for com.xiaomi.push.k2_2, the Xiaomi MiPush SDK's packet of its XML protocol (the vendor
// SDK is not served here): b = the sender (user id), d = the channel id, e = the packet id;
// d() its XML, a() the packet as a Bundle (how it is handed to the app in an intent).
package com.xiaomi.push;

import android.os.Bundle;
import android.text.TextUtils;

public class k2_2 {
    public String b;
    public String d;
    public String e;

    public k2_2() {
    }

    public k2_2(Bundle bundle) {
        this.b = bundle.getString("ext_from");
        this.d = bundle.getString("ext_chid");
        this.e = bundle.getString("ext_pkt_id");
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
        return xml.append("/>").toString();
    }

    public Bundle a() {
        Bundle bundle = new Bundle();
        if (!TextUtils.isEmpty(b)) {
            bundle.putString("ext_from", b);
        }
        if (!TextUtils.isEmpty(d)) {
            bundle.putString("ext_chid", d);
        }
        if (!TextUtils.isEmpty(e)) {
            bundle.putString("ext_pkt_id", e);
        }
        return bundle;
    }

    private static void attribute(StringBuilder xml, String name, String value) {
        if (value != null) {
            xml.append(' ').append(name).append("=\"").append(value.replace("&", "&amp;").replace("\"", "&quot;").replace("<", "&lt;")).append('"');
        }
    }
}
