// Stand-in for com.xiaomi.push.h2, an extension element of a Xiaomi MiPush XML-protocol packet
// (the vendor SDK is not served here): a = its name, e = its text, c(name) an attribute.
package com.xiaomi.push;

import java.util.LinkedHashMap;
import java.util.Map;

public class h2 {
    public final String a;
    public String e;
    public final Map<String, String> attributes = new LinkedHashMap<>();

    public h2(String name, String text) {
        this.a = name;
        this.e = text;
    }

    public String c(String name) {
        return attributes.get(name);
    }

    public String d() {
        StringBuilder xml = new StringBuilder("<").append(a);
        for (Map.Entry<String, String> attribute : attributes.entrySet()) {
            k2_2.attribute(xml, attribute.getKey(), attribute.getValue());
        }
        if (e == null) {
            return xml.append("/>").toString();
        }
        return xml.append('>').append(e.replace("&", "&amp;").replace("<", "&lt;")).append("</").append(a).append('>').toString();
    }
}
