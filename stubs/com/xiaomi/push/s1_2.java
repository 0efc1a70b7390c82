// Stand-in for com.xiaomi.push.s1_2, the Xiaomi MiPush SDK's ping alarm (the vendor SDK is not
// served here): c(force) starts it, a() stops it, d() whether it runs, b(context, level) the level
// a third-party push asks for (kept).
package com.xiaomi.push;

import android.content.Context;

public final class s1_2 {
    private static volatile boolean active;
    private static volatile int thirdPartyLevel;

    private s1_2() {
    }

    public static void c(boolean force) {
        active = true;
    }

    public static void a() {
        active = false;
    }

    public static boolean d() {
        return active;
    }

    public static void b(Context context, int level) {
        thirdPartyLevel = level;
    }

    public static int level() {
        return thirdPartyLevel;
    }
}
