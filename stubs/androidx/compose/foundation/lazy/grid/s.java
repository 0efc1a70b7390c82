// Stand-in for the obfuscated Jetpack Compose name androidx.compose.foundation.lazy.grid.s: the
// LazyGridScope.items call with its defaults filled in (b = items(count, itemContent)), and
// o = items(count, key, contentType, itemContent).
package androidx.compose.foundation.lazy.grid;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class s {
    private s() {
    }

    public static void b(LazyGridScope scope, int count, Function4 itemContent) {
        scope.items(count, null, null, index -> null, itemContent);
    }

    public static void o(LazyGridScope scope, int count, Function1 key, Function1 contentType, Function4 itemContent) {
        scope.items(count, key, null, contentType != null ? contentType : (Function1) index -> null, itemContent);
    }
}
