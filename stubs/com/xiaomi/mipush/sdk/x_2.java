// Stand-in for com.xiaomi.mipush.sdk.x_2, a shrunk name under which two holders were merged (neither
// library is served with these names): the Xiaomi MiPush SDK's holder of the app's registration
// (c(context) = the holder, a = its context, b = its registration record w_2, read from the SDK's
// preferences "mipush" (appId, appToken, regId), which a registration writes) and datatransport's
// ClientMetrics builder (made with no arguments; a window, b the list of log-source metrics, c global
// metrics, d the app namespace, all set by its user), and datatransport's provider of the work initializer
// that the transport hub factory (com.google.common.reflect.x_2) reads: get() = the instance it was given (e).
package com.xiaomi.mipush.sdk;

import android.content.Context;
import android.content.SharedPreferences;

public class x_2 {
    private static volatile x_2 instance;

    public Object a;
    public Object b;
    public Object c;
    public Object d;
    public Object e;

    public x_2() {
    }

    private x_2(Context context) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.a = app;
        SharedPreferences prefs = app.getSharedPreferences("mipush", Context.MODE_PRIVATE);
        this.b = new w_2(prefs.getString("appId", null), prefs.getString("appToken", null),
                prefs.getString("regId", null));
    }

    public Object get() {
        return e;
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
