package metrics;

/** Stand-in for datatransport's metrics time window: from the last metrics upload to now. */
public final class TimeWindow {
    public final long startMs;
    public final long endMs;

    public TimeWindow(long startMs, long endMs) {
        this.startMs = startMs;
        this.endMs = endMs;
    }
}
