package upload;

import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * Uploads waiting their turn, in order.
 */
public final class UploadQueue {
    public final ConcurrentLinkedQueue<Runnable> pending = new ConcurrentLinkedQueue<>();
}
