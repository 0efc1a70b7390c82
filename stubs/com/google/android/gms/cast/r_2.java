// Stands in for r_2, a Cast SDK request under its shrunk name: j = the value sent with it. The same name
// is the Cast client the remote call copied into com.google.common.reflect.x_2 (kind 8) sends through:
// i() = whether a device is connected (none connects here, so the call's check refuses it), q = the lock
// over n, the pending result source of the last request, h(code) = drop that pending result with the
// given status code.
package com.google.android.gms.cast;

import tasks.ResultSource;

public class r_2 {
    public final Object j;
    public final Object q = new Object();
    public ResultSource n;

    public r_2(Object j) {
        this.j = j;
    }

    public boolean i() {
        return false;
    }

    public void h(int statusCode) {
        synchronized (q) {
            n = null;
        }
    }
}
