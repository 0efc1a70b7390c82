// Stand-in for the transport runtime's shrunk wall-time clock (a merged class; the transport hub
// factory builds it with kind 29): getTime() is the current wall time in milliseconds.
package clock;

import com.google.android.datatransport.runtime.time.Clock;

public final class TimeSource implements Clock {
    public final int kind;

    public TimeSource(int kind) {
        this.kind = kind;
    }

    @Override
    public long getTime() {
        return System.currentTimeMillis();
    }
}
