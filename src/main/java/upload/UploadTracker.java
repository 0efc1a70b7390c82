package upload;

import java.util.concurrent.ConcurrentHashMap;

/**
 * Progress of the uploads under way, by client sequence number.
 */
public final class UploadTracker {
    public final ConcurrentHashMap<Integer, UploadProgress> uploads = new ConcurrentHashMap<>();
}
