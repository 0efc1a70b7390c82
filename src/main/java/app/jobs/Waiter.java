package app.jobs;

/**
 * A monitor a thread waits on until released is set and it is notified (by the holder that owns it
 * being collected, TaggedHolder type 1).
 */
public final class Waiter {
    public boolean released;

    /** Waits until released, at most timeoutMs milliseconds; returns whether it was released. */
    public synchronized boolean await(long timeoutMs) throws InterruptedException {
        long end = System.currentTimeMillis() + timeoutMs;
        while (!released) {
            long left = end - System.currentTimeMillis();
            if (left <= 0) {
                break;
            }
            wait(left);
        }
        return released;
    }
}
