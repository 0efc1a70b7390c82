package pushutil;

import android.util.Log;

/** The push client's log, under the tag of the part that writes. */
public final class PushLogger {
    private static final String PREFIX = "VivoPush.";

    private PushLogger() {
    }

    public static void info(String tag, String message) {
        Log.i(PREFIX + tag, message);
    }

    public static void error(String tag, String message) {
        Log.e(PREFIX + tag, message);
    }
}
