/*
 * One-shot watchdog that disconnects a client unless its latch is counted down within the timeout.
 * The constructor calls start itself, after all fields are set. run waits on the latch, and on
 * timeout or interruption it disconnects the client if it is still reachable and sets timedOut.
 * The weak reference lets the client be collected while the thread waits.
 */
package app.task;

import java.lang.ref.WeakReference;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public final class TimeoutThread extends Thread {

    public final WeakReference<DisconnectableClient> listenerRef;
    public final long timeoutMillis;
    public final CountDownLatch latch;
    public boolean timedOut;

    public TimeoutThread(DisconnectableClient config, long timeoutMillis) {
        listenerRef = new WeakReference<>(config);
        this.timeoutMillis = timeoutMillis;
        this.latch = new CountDownLatch(1);
        timedOut = false;
        start();
    }

    @Override
    public final void run() {
        WeakReference<DisconnectableClient> ref = this.listenerRef;

        try {
            // await returns false only when the time runs out before countDown; a zero or negative
            // timeout returns at once.
            if (!latch.await(timeoutMillis, TimeUnit.MILLISECONDS)) {
                DisconnectableClient listener = ref.get();
                if (listener != null) {
                    listener.disconnect();
                    timedOut = true;
                }
            }
        } catch (InterruptedException e) {
            DisconnectableClient listener = ref.get();
            if (listener != null) {
                listener.disconnect();
                timedOut = true;
            }
        }
    }

}
