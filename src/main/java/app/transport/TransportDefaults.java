package app.transport;

/**
 * The upload defaults of the event transport: how many events go in one batch, how long events are
 * kept, and the longest wait between uploads.
 */
public final class TransportDefaults {
    public final int maxBatchSize = 500;
    public final long eventTtlMs = 7L * 24 * 60 * 60 * 1000;
    public final long maxUploadDelayMs = 24L * 60 * 60 * 1000;
}
