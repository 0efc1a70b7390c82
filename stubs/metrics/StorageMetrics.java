package metrics;

/** Stand-in for datatransport's storage metrics: the store's size and its limit, in bytes. */
public final class StorageMetrics {
    public final long currentBytes;
    public final long maxBytes;

    public StorageMetrics(long currentBytes, long maxBytes) {
        this.currentBytes = currentBytes;
        this.maxBytes = maxBytes;
    }
}
