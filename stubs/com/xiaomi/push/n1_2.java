// Stand-in for com.xiaomi.push.n1_2, a shrunk name under which two holders were merged (neither
// library is served with these names): the Cast SDK's analytics logger (a = session id, b = upload
// mode, c = cast options, d = session holder, e = cast context, f_2 = its transport) and the Xiaomi
// MiPush SDK's awake manager of the process (a(context); f_2 = its handler).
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
}
