// Stands in for androidx.concurrent.futures.j_2, CallbackToFutureAdapter.Completer under its shrunk
// name: a(value) = set, c(error) = setException, field c = a future that completes when the
// completer's future is cancelled (the shrunk form of addCancellationListener). Hands on to the real
// Completer it wraps.
package androidx.concurrent.futures;

import com.google.common.util.concurrent.ListenableFuture;

public final class j_2 {
    public final CallbackToFutureAdapter.Completer<Object> completer;
    public final ListenableFuture<Object> c;

    public j_2(CallbackToFutureAdapter.Completer<Object> completer) {
        this.completer = completer;
        ResolvableFuture<Object> cancelled = ResolvableFuture.create();
        completer.addCancellationListener(() -> cancelled.set(null), Runnable::run);
        this.c = cancelled;
    }

    public boolean a(Object value) {
        return completer.set(value);
    }

    public boolean c(Throwable error) {
        return completer.setException(error);
    }
}
