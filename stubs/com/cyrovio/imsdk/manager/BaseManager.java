// Stand-in for the IM SDK (not served): common base of the managers: main-thread dispatch and the database.
package com.cyrovio.imsdk.manager;

import android.database.sqlite.SQLiteDatabase;
import android.os.Handler;
import android.os.Looper;

import com.cyrovio.imsdk.WKIMApplication;

public abstract class BaseManager {
    /** Work to run on the main thread. */
    public interface ICheckThreadBack {
        void onMainThread();
    }

    private static Handler mainHandler;

    static synchronized Handler mainHandler() {
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
        return mainHandler;
    }

    /** Runs now when on the main thread, else posts it there. */
    public static void runOnMainThread(ICheckThreadBack back) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            back.onMainThread();
        } else {
            mainHandler().post(back::onMainThread);
        }
    }

    public static void postDelayed(Runnable runnable, long delayMillis) {
        mainHandler().postDelayed(runnable, delayMillis);
    }

    static SQLiteDatabase db() {
        return WKIMApplication.getInstance().getDbHelper().getDb().sql();
    }

    static boolean hasDb() {
        return WKIMApplication.getInstance().getContext() != null;
    }

    static String str(String s) {
        return s == null ? "" : s;
    }
}
