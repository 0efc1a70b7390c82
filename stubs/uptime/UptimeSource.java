// Stand-in for the transport runtime's shrunk uptime clock: getTime() is the time since boot in
// milliseconds, sleep included.
package uptime;

import android.os.SystemClock;

import com.google.android.datatransport.runtime.time.Clock;

public final class UptimeSource implements Clock {
    @Override
    public long getTime() {
        return SystemClock.elapsedRealtime();
    }
}
