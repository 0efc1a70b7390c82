// Stands in for the shrunk kotlin.collections.CollectionsKt facade: i0 firstOrNull, q0 lastOrNull,
// j0 getOrNull, J0 takeLast, u0 plus.
package kotlin.collections;

import java.util.Collection;
import java.util.List;

public final class s {
    private s() {
    }

    public static <T> T i0(Iterable<? extends T> items) {
        return CollectionsKt.firstOrNull(items);
    }

    public static <T> T q0(List<? extends T> items) {
        return CollectionsKt.lastOrNull(items);
    }

    public static <T> T j0(int index, List<? extends T> items) {
        return CollectionsKt.getOrNull(items, index);
    }

    public static <T> List<T> J0(int count, List<? extends T> items) {
        return CollectionsKt.takeLast(items, count);
    }

    public static <T> List<T> u0(Collection<? extends T> first, Iterable<? extends T> second) {
        return CollectionsKt.plus(first, second);
    }
}
