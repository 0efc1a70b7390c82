// Stand-in for com.xiaomi.mipush.sdk.b_2, a listener of the Xiaomi MiPush SDK's online configuration
// (the vendor SDK is not served here), by kind; kind 1 re-reads the awake-info upload switch into the
// awake manager (n1_2) when the configuration changes. Two listeners of one kind are equal, so one is
// registered once.
package com.xiaomi.mipush.sdk;

import android.content.Context;

public class b_2 {
    public final Context context;
    public final int kind;

    public b_2(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    /** The configuration changed. */
    public void a() {
        if (kind == 1) {
            com.xiaomi.push.n1_2.a(context).b = de.t_2.getInstance(context)
                    .getIntValue(com.xiaomi.push.hr.AwakeInfoUploadWaySwitch.a(), 0);
        }
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof b_2 && ((b_2) other).kind == kind;
    }

    @Override
    public int hashCode() {
        return kind;
    }
}
