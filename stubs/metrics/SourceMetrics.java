package metrics;

import java.util.List;

/** Stand-in for datatransport's per-source metrics: a log source and its dropped-event counts. */
public final class SourceMetrics {
    public static final int DEFAULT_VALUE = 0;

    public final String source;
    public final List<DroppedCount> dropped;

    public SourceMetrics(String source, List<DroppedCount> dropped) {
        this.source = source;
        this.dropped = dropped;
    }
}
