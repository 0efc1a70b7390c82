// Stand-in for the obfuscated Jetpack Compose name androidx.compose.ui.graphics.drawscope.e_2 =
// DrawScope, with the members the callers use under their obfuscated names: h() = size (packed
// as a Long, width bits high, height bits low) and d0(dp) = Dp.toPx().
package androidx.compose.ui.graphics.drawscope

import androidx.compose.ui.unit.Dp

typealias e_2 = DrawScope

/** DrawScope.size in packed form. */
fun DrawScope.h(): Long =
    (size.width.toRawBits().toLong() shl 32) or (size.height.toRawBits().toLong() and 0xFFFFFFFFL)

/** Dp.toPx() for a Dp given as its Float value. */
fun DrawScope.d0(dp: Float): Float = Dp(dp).toPx()
