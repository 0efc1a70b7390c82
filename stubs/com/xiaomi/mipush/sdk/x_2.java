// Stand-in for com.xiaomi.mipush.sdk.x_2, a shrunk name under which two holders were merged (neither
// library is served with these names): the Xiaomi MiPush SDK's holder of the app's registration
// (c(context) = the holder, a = its context, b = its registration record w_2, read from the SDK's
// preferences "mipush" (appId, appToken, regId), which a registration writes) and datatransport's
// ClientMetrics builder (made with no arguments; a window, b the list of log-source metrics, c global
// metrics, d the app namespace, all set by its user), and datatransport's provider of the work initializer
// that the transport hub factory (com.google.common.reflect.x_2) reads: get() = the instance it was given (e).
// n(context) is the push service's own record of
// the apps it serves (a = its context, b = the packages unregistered, c = those with push disabled,
// d = those with push messages disabled; kept in the preferences "mipush_app_info").
package com.xiaomi.mipush.sdk;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;

public class x_2 {
    private static volatile x_2 instance;
    private static volatile x_2 apps;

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

    public static x_2 n(Context context) {
        if (apps == null) {
            synchronized (x_2.class) {
                if (apps == null) {
                    x_2 created = new x_2();
                    Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
                    SharedPreferences prefs = app.getSharedPreferences("mipush_app_info", Context.MODE_PRIVATE);
                    created.a = app;
                    created.b = names(prefs.getString("unregistered_pkg_names", ""));
                    created.c = names(prefs.getString("disable_push_pkg_names", ""));
                    created.d = names(prefs.getString("disable_push_msg_pkg_names", ""));
                    apps = created;
                }
            }
        }
        return apps;
    }

    /** pkg unregistered its push. */
    public void h(String pkg) {
        add((ArrayList<String>) b, "unregistered_pkg_names", pkg);
    }

    /** pkg disabled its push. */
    public void r(String pkg) {
        add((ArrayList<String>) c, "disable_push_pkg_names", pkg);
    }

    /** pkg disabled its push messages. */
    public void u(String pkg) {
        add((ArrayList<String>) d, "disable_push_msg_pkg_names", pkg);
    }

    /** pkg enabled its push again. */
    public void y(String pkg) {
        remove((ArrayList<String>) c, "disable_push_pkg_names", pkg);
    }

    /** pkg enabled its push messages again. */
    public void z(String pkg) {
        remove((ArrayList<String>) d, "disable_push_msg_pkg_names", pkg);
    }

    private void add(ArrayList<String> names, String key, String pkg) {
        synchronized (names) {
            if (!TextUtils.isEmpty(pkg) && !names.contains(pkg)) {
                names.add(pkg);
                save(names, key);
            }
        }
    }

    private void remove(ArrayList<String> names, String key, String pkg) {
        synchronized (names) {
            if (names.remove(pkg)) {
                save(names, key);
            }
        }
    }

    private void save(ArrayList<String> names, String key) {
        ((Context) a).getSharedPreferences("mipush_app_info", Context.MODE_PRIVATE).edit()
                .putString(key, TextUtils.join(",", names)).commit();
    }

    private static ArrayList<String> names(String joined) {
        ArrayList<String> names = new ArrayList<>();
        if (!TextUtils.isEmpty(joined)) {
            names.addAll(Arrays.asList(joined.split(",")));
        }
        return names;
    }
}
