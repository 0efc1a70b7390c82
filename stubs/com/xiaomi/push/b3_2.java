// Stand-in for com.xiaomi.push.b3_2, the Xiaomi MiPush SDK's record of its push connection's last
// error (the vendor SDK is not served here): c() the one record; c = the error (null while none),
// set by the connection (z1_2) when a send fails.
package com.xiaomi.push;

public final class b3_2 {
    private static final b3_2 instance = new b3_2();

    public volatile Exception c;

    private b3_2() {
    }

    public static b3_2 c() {
        return instance;
    }
}
