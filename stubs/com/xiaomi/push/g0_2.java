// Stand-in for com.xiaomi.push.g0_2, a host of the Xiaomi MiPush SDK's host list (the vendor SDK
// is not served here): b = host name, d = weight (higher is tried first).
package com.xiaomi.push;

public class g0_2 {
    public final String b;
    public int d;

    public g0_2(String host, int weight) {
        this.b = host;
        this.d = weight;
    }
}
