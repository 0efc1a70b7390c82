// Stand-in for com.xiaomi.push.n_2, the Xiaomi MiPush SDK's device-identifier provider (the vendor SDK
// is not served here): a = whether the device offers the identifiers, a_5/b/c/d = its UDID, OAID, VAID
// and AAID (null when not offered).
package com.xiaomi.push;

public interface n_2 {
    boolean a();

    String a_5();

    String b();

    String c();

    String d();
}
