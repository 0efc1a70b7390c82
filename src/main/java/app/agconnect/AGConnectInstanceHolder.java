/*
 * Looks up a default instance stored under the DEFAULT_INSTANCE key, reading it while holding
 * another class's lock object. It forwards a context and options to that class for initialization.
 * When nothing is stored under the key, it logs a warning and returns null.
 */
package app.agconnect;

import android.content.Context;
import android.util.Log;

public abstract class AGConnectInstanceHolder {

    public static AGConnectInstanceHolder getDefaultInstance() {
        AGConnectInstanceHolder holder;
        synchronized (com.huawei.agconnect.core.a.b_2.c) {
            holder = (AGConnectInstanceHolder) com.huawei.agconnect.core.a.b_2.d.get("DEFAULT_INSTANCE");
            if (holder == null) {
                Log.w("AGConnectInstance", "please call `initialize()` first");
            }
        }
        return holder;
    }

    /**
     * Synchronized on this class, so concurrent initialize calls run one at a time; lookups lock a
     * different object.
     */
    public static synchronized void initialize(Context context, top.zibin.luban.io.a_2 aVar) {
        Log.i("AGConnectInstance", "AGConnectInstance#initialize with options");
        com.huawei.agconnect.core.a.b_2.f(context, aVar);
    }
}
