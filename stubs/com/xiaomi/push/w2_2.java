// Stand-in for com.xiaomi.push.w2_2, the Xiaomi MiPush SDK's traffic counter (the vendor SDK is not
// served here): a = the tally; b(context, package, length, received, foreground, time) counts one
// packet of a package.
package com.xiaomi.push;

import android.content.Context;

public final class w2_2 {
    public static final k_2 a = new k_2();

    private w2_2() {
    }

    public static void b(Context context, String packageName, long length, boolean received, boolean foreground, long time) {
        if (packageName == null || length <= 0) {
            return;
        }
        a.add(packageName, length, received);
    }
}
