// Stands in for androidx.concurrent.futures.k_2, CallbackToFutureAdapter.Resolver under its shrunk
// name as the app's classes implement it: l(completer) = attachCompleter, with the completer in its
// shrunk form j_2. A k_2 is a real Resolver, so CallbackToFutureAdapter.getFuture takes it.
package androidx.concurrent.futures;

public interface k_2 extends CallbackToFutureAdapter.Resolver<Object> {
    Object l(j_2 completer);

    @Override
    default Object attachCompleter(CallbackToFutureAdapter.Completer<Object> completer) {
        return l(new j_2(completer));
    }
}
