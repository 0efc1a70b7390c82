// Stand-in for the LogX logging library (com.king.logx, not served here): logs through
// android.util.Log.
package com.king.logx;

import android.util.Log;

public final class LogX {
    private static final String TAG = "LogX";

    private LogX() {
    }

    public static void w(Throwable t) {
        Log.w(TAG, t);
    }
}
