// Stand-in for Huawei AppGallery Connect's instance registry (an obfuscated class of the AGConnect
// core SDK, not served here). c is the lock, d the instances by name. No AGConnect service exists
// on this host, so initialising stores nothing and the default instance stays absent.
package com.huawei.agconnect.core.a;

import android.content.Context;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

public final class b_2 {
    public static final Object c = new Object();
    public static final Map<String, Object> d = new HashMap<>();

    private b_2() {
    }

    /** Initialise with options: nothing to connect to, so only logged. */
    public static void f(Context context, Object options) {
        Log.i("AGConnectInstance", "AppGallery Connect is not supported on this device");
    }
}
