// Stand-in for com.xiaomi.mipush.sdk.r_2, the Xiaomi MiPush SDK's client of its push service (the
// vendor SDK is not served here): b(context) = the client, field b = its context, a() = whether the
// system push service (the package com.xiaomi.xmsf) is on the device, m(use) = whether the client
// goes through it, i(key, command, enable, extras) = send a configuration command to the service
// (marked syncing in l_2.j(context) until the service answers; no service answers here).
package com.xiaomi.mipush.sdk;

import android.content.Context;
import android.content.pm.PackageManager;
import android.util.Log;

import java.util.HashMap;

public class r_2 {
    private static volatile r_2 instance;

    public final Context b;
    public boolean useSystemService;

    private r_2(Context context) {
        this.b = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static r_2 b(Context context) {
        if (instance == null) {
            synchronized (r_2.class) {
                if (instance == null) {
                    instance = new r_2(context);
                }
            }
        }
        return instance;
    }

    public boolean a() {
        try {
            b.getPackageManager().getPackageInfo("com.xiaomi.xmsf", 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public void m(boolean use) {
        this.useSystemService = use;
    }

    public void i(String key, av command, boolean enable, HashMap<String, String> extras) {
        l_2.j(b).p(key, command);
        Log.i("MiPushClient", "sync " + command + " (" + key + ", enable=" + enable + ", " + extras + ")"
                + (a() ? "" : ": no push service on this device"));
    }
}
