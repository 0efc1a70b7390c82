package app.transport;

import android.os.SystemClock;

import com.google.android.datatransport.runtime.time.Clock;

/**
 * The event transport's monotonic clock: the time since boot in milliseconds, sleep included.
 */
public final class TransportDefaults implements Clock {
    @Override
    public long getTime() {
        return SystemClock.elapsedRealtime();
    }
}
