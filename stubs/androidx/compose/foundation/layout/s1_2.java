// Stand-in for the obfuscated Jetpack Compose name androidx.compose.foundation.layout.s1_2 =
// RowKt (b = rowMeasurePolicy, which Kotlin can't reach: it is @PublishedApi internal).
package androidx.compose.foundation.layout;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.layout.MeasurePolicy;

public final class s1_2 {
    private s1_2() {
    }

    public static MeasurePolicy b(Arrangement.Horizontal horizontalArrangement, Alignment.Vertical verticalAlignment,
            Composer composer, int changed) {
        return RowKt.rowMeasurePolicy(horizontalArrangement, verticalAlignment, composer, changed);
    }
}
