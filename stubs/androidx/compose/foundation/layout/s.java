// Stand-in for the obfuscated Jetpack Compose name androidx.compose.foundation.layout.s =
// ColumnKt (a = columnMeasurePolicy, which Kotlin can't reach: it is @PublishedApi internal).
package androidx.compose.foundation.layout;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.layout.MeasurePolicy;

public final class s {
    private s() {
    }

    public static MeasurePolicy a(Arrangement.Vertical verticalArrangement, Alignment.Horizontal horizontalAlignment,
            Composer composer, int changed) {
        return ColumnKt.columnMeasurePolicy(verticalArrangement, horizontalAlignment, composer, changed);
    }
}
