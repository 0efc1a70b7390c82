package futures;

import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

/**
 * Stand-in for Guava's Futures callback listener under the name the merged camera code uses: added
 * to a future, it hands the finished future's value (or its failure) to a callback.
 */
public final class FutureListener implements Runnable {
    /** What receives the outcome. */
    public interface Callback {
        void onSuccess(Object value);

        void onFailure(Throwable error);
    }

    public final Future<?> future;
    public final Callback callback;
    public final int kind;

    public FutureListener(Future<?> future, Callback callback, int kind) {
        this.future = future;
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public void run() {
        Object value;
        try {
            value = future.get();
        } catch (ExecutionException e) {
            callback.onFailure(e.getCause() != null ? e.getCause() : e);
            return;
        } catch (CancellationException e) {
            callback.onFailure(e);
            return;
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            callback.onFailure(e);
            return;
        }
        callback.onSuccess(value);
    }
}
