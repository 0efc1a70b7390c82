// Stand-in for com.xiaomi.push.l2_2, a presence of the Xiaomi MiPush XML protocol (the vendor SDK
// is not served here): k = its type, l = status text, m = priority (MIN_VALUE = none), n = mode.
package com.xiaomi.push;

import android.os.Bundle;

public class l2_2 extends k2_2 {
    public gl.b k = gl.b.available;
    public String l;
    public int m = Integer.MIN_VALUE;
    public gl.a n;

    public l2_2(Bundle bundle) {
        super(bundle);
    }

    @Override
    protected String element() {
        return "presence";
    }
}
