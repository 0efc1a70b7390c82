// Stand-in for com.xiaomi.mipush.sdk.x_2, the Xiaomi MiPush SDK's holder of the app's registration
// (the vendor SDK is not served here): c(context) = the holder, b = its registration record (w_2),
// read from the SDK's preferences "mipush" (appId, appToken, regId), which a registration writes.
// The shrinker merged datatransport's ClientMetrics builder into the same name: new x_2(), then a =
// the time window, b = the per-source list, c = the global metrics, d = the app namespace.
package com.xiaomi.mipush.sdk;

import android.content.Context;
import android.content.SharedPreferences;

public class x_2 {
    private static volatile x_2 instance;

    public Object a;
    public Object b;
    public Object c;
    public Object d;

    public x_2() {
    }

    private x_2(Context context) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        SharedPreferences prefs = app.getSharedPreferences("mipush", Context.MODE_PRIVATE);
        this.b = new w_2(prefs.getString("appId", null), prefs.getString("appToken", null),
                prefs.getString("regId", null));
    }

    public static x_2 c(Context context) {
        if (instance == null) {
            synchronized (x_2.class) {
                if (instance == null) {
                    instance = new x_2(context);
                }
            }
        }
        return instance;
    }
}
