// Stand-in for the IM SDK (not served): sends a ping every 30 s on the IM socket; when nothing came
// back for three intervals the connection is dropped and made again.
package com.cyrovio.imsdk.message.timer;

import com.cyrovio.imsdk.message.WKConnection;

import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public class HeartbeatManager {
    public static final long INTERVAL_MILLIS = 30_000;
    private final WKConnection connection;
    private ScheduledFuture<?> task;

    public HeartbeatManager(WKConnection connection) {
        this.connection = connection;
    }

    public synchronized void start() {
        stop();
        task = connection.executor().scheduleWithFixedDelay(() -> runHeartbeat(this),
                INTERVAL_MILLIS, INTERVAL_MILLIS, TimeUnit.MILLISECONDS);
    }

    public synchronized void stop() {
        if (task != null) {
            task.cancel(false);
            task = null;
        }
    }

    /** One tick. */
    public static void runHeartbeat(HeartbeatManager manager) {
        if (manager != null) {
            manager.connection.heartbeatTick(INTERVAL_MILLIS);
        }
    }
}
