// Stand-in for com.xiaomi.push.q_2, a name/value pair of the Xiaomi MiPush SDK (the vendor SDK is
// not served here): a = name, b = value, as appended to a URL's query.
package com.xiaomi.push;

public class q_2 {
    public String a;
    public String b;

    public q_2(String name, String value) {
        this.a = name;
        this.b = value;
    }
}
