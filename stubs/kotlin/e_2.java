// Stands in for the shrunk holder of kotlin.LazyKt / ExceptionsKt: e_2.c = lazy(initializer),
// e_2.a = addSuppressed.
package kotlin;

import kotlin.jvm.functions.Function0;

public final class e_2 {
    private e_2() {
    }

    public static <T> Lazy<T> c(Function0<? extends T> initializer) {
        return LazyKt.lazy(initializer);
    }

    public static void a(Throwable target, Throwable suppressed) {
        ExceptionsKt.addSuppressed(target, suppressed);
    }
}
