// Stand-in for the obfuscated Jetpack Compose name androidx.compose.foundation.layout.n_2 =
// BoxKt (a = Box(modifier) with no content, e = maybeCachedBoxMeasurePolicy, which Kotlin can't
// reach: it is @PublishedApi internal).
package androidx.compose.foundation.layout;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;

public final class n_2 {
    private n_2() {
    }

    public static void a(Modifier modifier, Composer composer, int changed) {
        BoxKt.Box(modifier, composer, changed);
    }

    public static MeasurePolicy e(Alignment alignment, boolean propagateMinConstraints) {
        return BoxKt.maybeCachedBoxMeasurePolicy(alignment, propagateMinConstraints);
    }
}
