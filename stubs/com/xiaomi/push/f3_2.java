// Stand-in for com.xiaomi.push.f3_2, the Xiaomi MiPush SDK's tiny-data cache processor (the vendor
// SDK is not served here): a = its context, b = uploads switched on, c = least seconds between
// uploads; d = an upload is queued (one at a time in the process).
package com.xiaomi.push;

import android.content.Context;

public class f3_2 {
    public static volatile boolean d;

    public final Context a;
    public boolean b;
    public int c = 7200;

    public f3_2(Context context) {
        this.a = context;
    }
}
