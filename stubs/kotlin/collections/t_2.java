// Stands in for the shrunk holder of collectionSizeOrDefault (kotlin.collections.t_2.Q).
package kotlin.collections;

public final class t_2 {
    private t_2() {
    }

    public static int Q(Iterable<?> items, int defaultSize) {
        return items instanceof java.util.Collection ? ((java.util.Collection<?>) items).size() : defaultSize;
    }
}
