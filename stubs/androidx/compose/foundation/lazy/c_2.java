// Stand-in for the obfuscated Jetpack Compose name androidx.compose.foundation.lazy.c_2: the
// LazyListScope.item / items calls with their defaults filled in (b = item(key, content) with
// the compiled default mask, c = items(count, itemContent)).
package androidx.compose.foundation.lazy;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class c_2 {
    private c_2() {
    }

    public static void b(LazyListScope scope, Object key, Function3 content, int mask) {
        scope.item((mask & 1) != 0 ? null : key, null, content);
    }

    public static void c(LazyListScope scope, int count, Function4 itemContent) {
        scope.items(count, null, index -> null, itemContent);
    }

    /** LazyListScope.items(count, key, contentType, itemContent); a null contentType means none. */
    public static void o(LazyListScope scope, int count, Function1 key, Function1 contentType, Function4 itemContent) {
        scope.items(count, key, contentType != null ? contentType : (Function1) index -> null, itemContent);
    }
}
