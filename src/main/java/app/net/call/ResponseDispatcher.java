/*
 * Runnable that executes a call on the current thread and reports the outcome to an okhttp3
 * Callback, signalling it at most once. The thread is renamed for the run and its old name is
 * restored afterwards, and call.a.a.t(this) runs whatever the outcome.
 */
package app.net.call;

import app.net.call.p_2;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.Callback;
import okhttp3.Response;

public final class ResponseDispatcher implements Runnable {

    public final p_2 call;
    public final Callback responseCallback;
    public volatile AtomicInteger callCount;

    public ResponseDispatcher(p_2 call, Callback responseCallback) {
        this.call = call;
        this.responseCallback = responseCallback;
        this.callCount = new AtomicInteger(0);
    }

    @Override
    public final void run() {
        String threadName = "OkHttp " + call.b.a.h();
        Thread thread = Thread.currentThread();
        String oldName = thread.getName();
        // The name is built from call.b.a.h(); the outer finally restores the old name even when
        // the task throws.
        thread.setName(threadName);
        try {
            boolean signalledCallback = false;
            call.d.h();
            try {
                Response response = call.f();
                // Set before onResponse, so an IOException thrown by the callback itself is logged
                // instead of being reported again through onFailure.
                signalledCallback = true;
                responseCallback.onResponse(call, response);
            } catch (IOException e) {
                if (signalledCallback) {
                    // Do not signal the callback twice!
                    nf.e_2.a.j("Callback failure for " + p_2.a(call), 4, e);
                } else {
                    responseCallback.onFailure(call, e);
                }
            } catch (Throwable t) {
                // Any throwable that is not an IOException cancels the call, reports an
                // IOException naming it if the callback has not been signalled yet, then rethrows
                // it to the executing thread.
                call.cancel();
                if (!signalledCallback) {
                    IOException canceledException = new IOException("canceled due to " + t);
                    kotlin.e_2.a(canceledException, t);
                    responseCallback.onFailure(call, canceledException);
                }
                throw t;
            } finally {
                // Runs on every path, including the rethrow above.
                call.a.a.t(this);
            }
        } finally {
            thread.setName(oldName);
        }
    }
}
