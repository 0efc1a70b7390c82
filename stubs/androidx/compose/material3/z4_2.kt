// Stand-in for the obfuscated Jetpack Compose name androidx.compose.material3.z4_2 =
// ProgressIndicatorKt (c = indeterminate CircularProgressIndicator), called in compiled form
// with its arguments in the order the callers give them.
package androidx.compose.material3

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.isDefault
import androidx.compose.ui.runComposable
import androidx.compose.ui.toColor
import androidx.compose.ui.toDp
import androidx.compose.ui.toModifier

/**
 * Maps each defaulted argument to ProgressIndicatorDefaults and calls CircularProgressIndicator.
 */
object z4_2 {
    @JvmStatic
    fun c(
        strokeWidth: Any?, strokeCap: Int, changed: Int, mask: Int, color: Any?, trackColor: Any?,
        composer: Composer, modifier: Any?,
    ) {
        val m = if (mask.isDefault(0)) Modifier else modifier.toModifier()
        runComposable(composer) {
            // The changed argument is ignored here, so this call runs with flags 0.
            CircularProgressIndicator(
                m,
                if (mask.isDefault(1)) ProgressIndicatorDefaults.circularColor else color.toColor(),
                if (mask.isDefault(2)) ProgressIndicatorDefaults.CircularStrokeWidth else strokeWidth.toDp(),
                if (mask.isDefault(3)) ProgressIndicatorDefaults.circularIndeterminateTrackColor else trackColor.toColor(),
                if (mask.isDefault(4)) ProgressIndicatorDefaults.CircularIndeterminateStrokeCap
                else if (strokeCap == 1) StrokeCap.Round else if (strokeCap == 2) StrokeCap.Square else StrokeCap.Butt,
            )
        }
    }
}
