package metrics;

/** Stand-in for datatransport's global metrics (the storage metrics). */
public final class GlobalMetrics {
    public final StorageMetrics storage;

    public GlobalMetrics(StorageMetrics storage) {
        this.storage = storage;
    }
}
