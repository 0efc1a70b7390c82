// Stand-in for yd.b_2, the shrunk logger of the Xiaomi MiPush SDK (the vendor SDK is not served
// here): b = info line, a = line at a level, d = a caught exception. Everything goes to logcat.
package yd;

import android.util.Log;

public final class b_2 {
    private static final String TAG = "MiPush";

    private b_2() {
    }

    public static void b(String message) {
        Log.i(TAG, message);
    }

    /** Levels as the SDK counts them: 0 verbose, 1 debug, 2 info, 3 warn, 4 and up error. */
    public static void a(int level, String message) {
        if (level >= 4) {
            Log.e(TAG, message);
        } else if (level == 3) {
            Log.w(TAG, message);
        } else if (level == 2) {
            Log.i(TAG, message);
        } else {
            Log.d(TAG, message);
        }
    }

    public static void d(Throwable error) {
        Log.e(TAG, String.valueOf(error.getMessage()), error);
    }
}
