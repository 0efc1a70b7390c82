// Stand-in for the obfuscated Jetpack Compose name androidx.compose.foundation.layout.x1_2 =
// SizeKt: a/b/c are the fill-whole-max width/height/size modifiers, c(m, f) fillMaxHeight(f), d height, m size,
// n and r size(width, height), q width. Sizes come as Dp, Float or Int.
package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.toDp

object x1_2 {
    @JvmField
    val a: Modifier = Modifier.fillMaxWidth()

    @JvmField
    val b: Modifier = Modifier.fillMaxHeight()

    @JvmField
    val c: Modifier = Modifier.fillMaxSize()

    /** fillMaxHeight(fraction). */
    @JvmStatic
    fun c(modifier: Modifier, fraction: Float): Modifier = modifier.fillMaxHeight(fraction)

    @JvmStatic
    fun d(modifier: Modifier, height: Any): Modifier = modifier.height(height.toDp())

    @JvmStatic
    fun m(modifier: Modifier, size: Any): Modifier = modifier.size(size.toDp())

    @JvmStatic
    fun n(modifier: Modifier, width: Any, height: Any): Modifier = modifier.size(width.toDp(), height.toDp())

    @JvmStatic
    fun q(modifier: Modifier, width: Any): Modifier = modifier.width(width.toDp())

    @JvmStatic
    fun r(modifier: Modifier, width: Any, height: Any): Modifier = modifier.size(width.toDp(), height.toDp())
}
