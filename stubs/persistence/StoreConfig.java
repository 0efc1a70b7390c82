package persistence;

/** Stand-in for datatransport's event store limits: total database size and the largest payload kept inline. */
public final class StoreConfig {
    public static final StoreConfig DEFAULT = new StoreConfig(10 * 1024 * 1024, 80 * 1024);

    public final long maxSizeBytes;
    public final int maxInlineBytes;

    public StoreConfig(long maxSizeBytes, int maxInlineBytes) {
        this.maxSizeBytes = maxSizeBytes;
        this.maxInlineBytes = maxInlineBytes;
    }
}
