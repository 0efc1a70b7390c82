// Helper for kotlinx.coroutines.internal.b_2: reaches resumeCancellableWith, which Kotlin callers
// outside the library cannot name.
package kotlinx.coroutines.internal;

import kotlin.coroutines.Continuation;

final class B2Bridge {
    private B2Bridge() {
    }

    static <T> void resumeCancellable(Continuation<? super T> continuation, Object result) {
        DispatchedContinuationKt.resumeCancellableWith(continuation, result);
    }
}
