// Stand-in for com.xiaomi.push.e0_2, the Xiaomi MiPush SDK's host manager (the vendor SDK is not
// served here): b() the process's one; a = host lists by domain; a(domain, useCached) the list of a
// domain (with the domain itself as its only host when none is known); l() drops lists that are
// empty. No host service is asked from this host.
package com.xiaomi.push;

import java.util.HashMap;

public class e0_2 {
    private static final e0_2 instance = new e0_2();

    public final HashMap<String, c0_2> a = new HashMap<>();

    public static e0_2 b() {
        return instance;
    }

    public c0_2 a(String domain, boolean useCached) {
        synchronized (a) {
            c0_2 list = a.get(domain);
            if (list == null) {
                list = new c0_2(domain);
                list.g(new g0_2(domain, 0));
                a.put(domain, list);
            }
            return list;
        }
    }

    public void l() {
        synchronized (a) {
            a.values().removeIf(list -> list.c.isEmpty());
        }
    }
}
