// Stand-in for com.xiaomi.push.d2_2, the Xiaomi MiPush SDK's ping settings (the vendor SDK is not
// served here): b = the time in ms after the last ping when the service pings again.
package com.xiaomi.push;

public final class d2_2 {
    public static long b = 5 * 60 * 1000L;

    private d2_2() {
    }
}
