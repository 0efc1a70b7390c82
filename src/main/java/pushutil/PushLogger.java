package pushutil;

import android.content.Context;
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

    public static void logException(String tag, String message, Throwable error) {
        Log.e(PREFIX + tag, message, error);
    }

    /** What the client shows of its own work (the app's side of a push), under the client tag. */
    public static void clientInfo(Context context, String message) {
        Log.i(PREFIX + "Client", clientPrefix(context) + message);
    }

    public static void clientNotice(Context context, String message) {
        Log.w(PREFIX + "Client", clientPrefix(context) + message);
    }

    public static void clientError(Context context, String message) {
        Log.e(PREFIX + "Client", clientPrefix(context) + message);
    }

    private static String clientPrefix(Context context) {
        return context == null ? "" : "[" + context.getPackageName() + "] ";
    }
}
