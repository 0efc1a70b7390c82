// Stand-in for the obfuscated Jetpack Compose name androidx.compose.foundation.layout.b_2, the
// merged Padding/Spacer/AspectRatio facades: a and c PaddingValues, d Spacer, f aspectRatio,
// r/s/t/u/w padding (u and w with the compiled default mask: a set bit leaves that side 0).
package androidx.compose.foundation.layout

import androidx.compose.foundation.layout.Spacer as LibSpacer
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.isDefault
import androidx.compose.ui.runComposable
import androidx.compose.ui.toDp
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

object b_2 {
    private fun side(value: Any?, mask: Int, bit: Int): Dp = if (mask.isDefault(bit)) 0.dp else value.toDp()

    /** PaddingValues(horizontal, vertical) given one value; bit 0 set means it is the vertical one. */
    @JvmStatic
    fun a(value: Any, mask: Int): PaddingValues =
        if (mask.isDefault(0)) PaddingValues(vertical = value.toDp()) else PaddingValues(horizontal = value.toDp())

    /** PaddingValues(start, top, end, bottom) with a default mask. */
    @JvmStatic
    fun c(start: Any, top: Any, end: Any, bottom: Any, mask: Int): PaddingValues =
        PaddingValues(side(start, mask, 0), side(top, mask, 1), side(end, mask, 2), side(bottom, mask, 3))

    /** Spacer(modifier). */
    @JvmStatic
    fun d(composer: Composer, modifier: Modifier) {
        runComposable(composer) { LibSpacer(modifier) }
    }

    @JvmStatic
    fun f(modifier: Modifier, ratio: Float): Modifier = modifier.aspectRatio(ratio)

    @JvmStatic
    fun r(modifier: Modifier, padding: PaddingValues): Modifier = modifier.padding(padding)

    @JvmStatic
    fun s(modifier: Modifier, all: Any): Modifier = modifier.padding(all.toDp())

    @JvmStatic
    fun t(modifier: Modifier, horizontal: Any, vertical: Any): Modifier =
        modifier.padding(horizontal.toDp(), vertical.toDp())

    @JvmStatic
    fun u(modifier: Modifier, horizontal: Any, vertical: Any, mask: Int): Modifier =
        modifier.padding(side(horizontal, mask, 0), side(vertical, mask, 1))

    @JvmStatic
    fun w(modifier: Modifier, start: Any, top: Any, end: Any, bottom: Any, mask: Int): Modifier =
        modifier.padding(side(start, mask, 0), side(top, mask, 1), side(end, mask, 2), side(bottom, mask, 3))
}
