package metrics;

import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped;

/** Stand-in for datatransport's dropped-event count: how many events were dropped for one reason. */
public final class DroppedCount {
    public final long count;
    public final LogEventDropped.Reason reason;

    public DroppedCount(long count, LogEventDropped.Reason reason) {
        this.count = count;
        this.reason = reason;
    }
}
