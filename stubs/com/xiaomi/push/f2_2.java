// Stand-in for com.xiaomi.push.f2_2, the Xiaomi MiPush SDK's job that drops a broken connection
// (the vendor SDK is not served here): run on the push service, it closes the connection and has
// the service disconnect with the reason code and cause.
package com.xiaomi.push;

public class f2_2 implements Runnable {
    public final z1_2 a;
    public final int b;
    public final Exception c;

    public f2_2(z1_2 connection, int reason, Exception cause) {
        this.a = connection;
        this.b = reason;
        this.c = cause;
    }

    @Override
    public void run() {
        a.a();
        a.r.h(b, c);
    }
}
