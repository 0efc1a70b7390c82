// Stand-in for com.xiaomi.push.gd_2, the Xiaomi MiPush SDK's connection exception (the vendor SDK
// is not served here): a send or bind on the push connection failed.
package com.xiaomi.push;

public class gd_2 extends Exception {
    public gd_2(String message) {
        super(message);
    }

    public gd_2(Throwable cause) {
        super(cause);
    }

    public gd_2(String message, Throwable cause) {
        super(message, cause);
    }
}
