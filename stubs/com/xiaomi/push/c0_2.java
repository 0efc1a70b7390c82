// Stand-in for com.xiaomi.push.c0_2, the Xiaomi MiPush SDK's host list of one domain (the vendor
// SDK is not served here): c = the hosts with weights; g adds or re-weights one; b() the host names
// by weight, highest first.
package com.xiaomi.push;

import java.util.ArrayList;
import java.util.Collections;

public class c0_2 {
    public final String a;
    public final ArrayList<g0_2> c = new ArrayList<>();

    public c0_2(String domain) {
        this.a = domain;
    }

    public synchronized void g(g0_2 host) {
        for (int i = c.size() - 1; i >= 0; i--) {
            if (c.get(i).b.equals(host.b)) {
                c.remove(i);
            }
        }
        c.add(host);
    }

    public synchronized ArrayList<String> b() {
        ArrayList<g0_2> sorted = new ArrayList<>(c);
        Collections.sort(sorted, (x, y) -> Integer.compare(y.d, x.d));
        ArrayList<String> names = new ArrayList<>();
        for (g0_2 host : sorted) {
            names.add(host.b);
        }
        return names;
    }
}
