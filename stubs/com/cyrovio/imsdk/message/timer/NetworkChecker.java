// Stand-in for the IM SDK (not served): every 10 s checks that the IM socket is open while signed in,
// and connects again when it is not.
package com.cyrovio.imsdk.message.timer;

import com.cyrovio.imsdk.message.WKConnection;

import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public class NetworkChecker {
    public static final long INTERVAL_MILLIS = 10_000;
    private final WKConnection connection;
    private ScheduledFuture<?> task;

    public NetworkChecker(WKConnection connection) {
        this.connection = connection;
    }

    public synchronized void start() {
        stop();
        task = connection.executor().scheduleWithFixedDelay(() -> runCheck(this),
                INTERVAL_MILLIS, INTERVAL_MILLIS, TimeUnit.MILLISECONDS);
    }

    public synchronized void stop() {
        if (task != null) {
            task.cancel(false);
            task = null;
        }
    }

    /** One check. */
    public static void runCheck(NetworkChecker checker) {
        if (checker != null) {
            checker.connection.networkCheck();
        }
    }
}
