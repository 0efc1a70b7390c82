package pending;

/**
 * An operation waiting for its result. pendingId is -1 once it is done; complete(status) records
 * the status and wakes the threads waiting in await(). Every change is made under LOCK.
 */
public final class PendingOperation {
    public static final Object LOCK = new Object();

    public int pendingId;
    public int status;

    public PendingOperation(int pendingId) {
        this.pendingId = pendingId;
    }

    public void complete(int status) {
        synchronized (LOCK) {
            this.status = status;
            this.pendingId = -1;
            LOCK.notifyAll();
        }
    }

    /** Waits until the operation is completed and returns its status. */
    public int await() throws InterruptedException {
        synchronized (LOCK) {
            while (pendingId != -1) {
                LOCK.wait();
            }
            return status;
        }
    }
}
