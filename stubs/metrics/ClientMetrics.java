package metrics;

import java.util.List;

/** Stand-in for datatransport's client metrics: the window, the per-source counts, the storage and the app name. */
public final class ClientMetrics extends s5.a_2 {
    public final TimeWindow window;
    public final List<SourceMetrics> sources;
    public final GlobalMetrics global;
    public final String appNamespace;

    public ClientMetrics(TimeWindow window, List<SourceMetrics> sources, GlobalMetrics global, String appNamespace) {
        this.window = window;
        this.sources = sources;
        this.global = global;
        this.appNamespace = appNamespace;
    }
}
