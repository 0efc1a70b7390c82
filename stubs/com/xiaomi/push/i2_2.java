// Stand-in for com.xiaomi.push.i2_2, an IQ (request/response) of the Xiaomi MiPush XML protocol
// (the vendor SDK is not served here).
package com.xiaomi.push;

import android.os.Bundle;

public class i2_2 extends k2_2 {
    public i2_2() {
    }

    public i2_2(Bundle bundle) {
        super(bundle);
    }

    @Override
    protected String element() {
        return "iq";
    }
}
