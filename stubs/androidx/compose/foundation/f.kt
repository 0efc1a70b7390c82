// Stand-in for the obfuscated Jetpack Compose name androidx.compose.foundation.f, the merged
// foundation facades: c and d Image, f background, h border, k clickable,
// r rememberScrollState, u verticalScroll. Colors come as Color or packed Long, sizes as Dp or
// numbers; composables take the caller's composer and the compiled default mask.
package androidx.compose.foundation

import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.isDefault
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.runComposable
import androidx.compose.ui.toColor
import androidx.compose.ui.toDp
import androidx.compose.ui.toModifier

object f {
    /** Image(painter, contentDescription, modifier, alignment, contentScale, alpha, colorFilter). */
    @JvmStatic
    fun c(
        painter: Any?,
        contentDescription: String?,
        modifier: Any?,
        alignment: Alignment?,
        contentScale: ContentScale?,
        alpha: Float,
        colorFilter: ColorFilter?,
        composer: Composer,
        changed: Int,
        mask: Int,
    ) {
        val m = if (mask.isDefault(2)) Modifier else modifier.toModifier()
        val align = if (mask.isDefault(3) || alignment == null) Alignment.Center else alignment
        val scale = if (mask.isDefault(4) || contentScale == null) ContentScale.Fit else contentScale
        val a = if (mask.isDefault(5)) 1f else alpha
        val filter = if (mask.isDefault(6)) null else colorFilter
        runComposable(composer) {
            when (painter) {
                is ImageVector -> Image(painter, contentDescription, m, align, scale, a, filter)
                is ImageBitmap -> Image(painter, contentDescription, m, align, scale, a, filter)
                else -> Image(painter as Painter, contentDescription, m, align, scale, a, filter)
            }
        }
    }

    /** Image(bitmap, contentDescription, modifier) with the other arguments left to default. */
    @JvmStatic
    fun d(bitmap: ImageBitmap, contentDescription: String?, modifier: Any?, composer: Composer, changed: Int, mask: Int) {
        val m = if (mask.isDefault(2)) Modifier else modifier.toModifier()
        runComposable(composer) { Image(bitmap, contentDescription, m) }
    }

    /** Modifier.background(color, shape). */
    @JvmStatic
    fun f(modifier: Modifier, color: Any, shape: Shape?): Modifier =
        modifier.background(color.toColor(), shape ?: RectangleShape)

    /** Modifier.border(width, color, shape). */
    @JvmStatic
    fun h(modifier: Modifier, width: Any, color: Any, shape: Shape?): Modifier =
        modifier.border(width.toDp(), color.toColor(), shape ?: RectangleShape)

    /** Modifier.clickable(enabled, onClickLabel, onClick) with the compiled mask first. */
    @JvmStatic
    fun k(mask: Int, modifier: Modifier, onClickLabel: String?, onClick: Any, enabled: Boolean): Modifier =
        modifier.clickable(
            enabled = if (mask.isDefault(0)) true else enabled,
            onClickLabel = if (mask.isDefault(1)) null else onClickLabel,
        ) { (onClick as Function0<*>).invoke() }

    /** rememberScrollState(). */
    @JvmStatic
    fun r(composer: Composer): ScrollState {
        var state: ScrollState? = null
        runComposable(composer) { state = rememberScrollState() }
        return state!!
    }

    /** Modifier.verticalScroll(state). */
    @JvmStatic
    fun u(modifier: Modifier, state: ScrollState): Modifier = modifier.verticalScroll(state)
}
