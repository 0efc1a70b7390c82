// Stand-in for util.PushLog, the vivo push SDK's log under another name (the vendor SDK is not
// served here): hands on to the client's log, pushutil.PushLogger.
package util;

import pushutil.PushLogger;

public final class PushLog {
    private PushLog() {
    }

    public static void info(String tag, String message) {
        PushLogger.info(tag, message);
    }

    public static void error(String tag, String message) {
        PushLogger.error(tag, message);
    }

    public static void exception(String tag, Throwable error) {
        PushLogger.logException(tag, String.valueOf(error.getMessage()), error);
    }

    public static void failure(String tag, String message, Throwable error) {
        PushLogger.logException(tag, message, error);
    }
}
