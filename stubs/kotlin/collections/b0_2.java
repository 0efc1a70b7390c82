// Stands in for the shrunk kotlin.collections.MapsKt facade: N = mapOf(pairs), L = mapCapacity.
package kotlin.collections;

import java.util.Map;
import kotlin.Pair;

public final class b0_2 {
    private b0_2() {
    }

    @SafeVarargs
    public static <K, V> Map<K, V> N(Pair<? extends K, ? extends V>... pairs) {
        return MapsKt.mapOf(pairs);
    }

    public static int L(int expectedSize) {
        if (expectedSize < 0) {
            return expectedSize;
        }
        if (expectedSize < 3) {
            return expectedSize + 1;
        }
        if (expectedSize < (1 << 30)) {
            return (int) (expectedSize / 0.75f + 1.0f);
        }
        return Integer.MAX_VALUE;
    }
}
