// Stand-in for com.xiaomi.push.n1_2, a shrunk name under which two holders were merged (neither
// library is served with these names): the Cast SDK's analytics logger (a = session id, b = upload
// mode, c = cast options, d = session holder, e = cast context, f_2 = its transport) and the Xiaomi
// MiPush SDK's awake manager of the process (a(context); a = app id, e = package, b = upload way,
// f_2 = its handler; c = a wake-up of the app by an activity, service or provider, kept and handed to
// the handler, as there is no push server to upload it to; b = an awake command the server sent for
// an app, handed to the handler: command 1 is answered (f), any other is logged (g)).
package com.xiaomi.push;

import android.content.Context;

public class n1_2 {
    private static volatile n1_2 instance;

    public Object a;
    public int b;
    public Object c;
    public Object d;
    public Object e;
    public Object f_2;

    public static n1_2 a(Context context) {
        if (instance == null) {
            synchronized (n1_2.class) {
                if (instance == null) {
                    n1_2 created = new n1_2();
                    created.e = context.getApplicationContext();
                    instance = created;
                }
            }
        }
        return instance;
    }

    /** Wake-ups seen so far, as "source package detail". */
    public final java.util.List<String> wakeups = new java.util.ArrayList<>();

    public void c(es source, Context context, android.content.Intent intent, String uri) {
        String detail = intent != null ? String.valueOf(intent.getAction()) : String.valueOf(uri);
        String record = source + " " + context.getPackageName() + " " + detail;
        synchronized (wakeups) {
            wakeups.add(record);
        }
        if (f_2 instanceof app.sort.Callback) {
            ((app.sort.Callback) f_2).invoke(record);
        }
    }

    public void b(Context context, int command, String awakeInfo, String packageName, String token) {
        java.util.HashMap<String, String> params = new java.util.HashMap<>();
        params.put("awake_info", awakeInfo);
        params.put("awake_pkg", packageName);
        params.put("awake_token", token);
        params.put("command", String.valueOf(command));
        synchronized (wakeups) {
            wakeups.add("command " + command + " " + packageName);
        }
        if (f_2 instanceof handlers.EventHandler) {
            handlers.EventHandler handler = (handlers.EventHandler) f_2;
            if (command == 1) {
                handler.f(context, params);
            } else {
                handler.g(context, params);
            }
        }
    }
}
