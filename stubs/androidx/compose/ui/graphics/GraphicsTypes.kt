// Stand-ins for obfuscated Jetpack Compose graphics names: e1_2 = SolidColor, w0_2 = Shape,
// n0_2 = LinearGradient (Brush.linearGradient), h_2(bitmap) = Bitmap.asImageBitmap().
@file:JvmName("GraphicsStubs")

package androidx.compose.ui.graphics

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.toColor

typealias e1_2 = SolidColor
typealias w0_2 = Shape
typealias n0_2 = Brush

fun e1_2(color: Any): SolidColor = SolidColor(color.toColor())

/** LinearGradient(colors, stops, start, end), offsets as packed Longs or Offsets. */
fun n0_2(colors: List<*>?, stops: List<Float>?, start: Any, end: Any): Brush {
    val c = colors.orEmpty().map { it.toColor() }
    return if (stops == null) Brush.linearGradient(c, start.toOffset(), end.toOffset())
    else Brush.linearGradient(*stops.zip(c).toTypedArray(), start = start.toOffset(), end = end.toOffset())
}

private fun Any.toOffset(): Offset = when (this) {
    is Offset -> this
    is Long -> Offset(Float.fromBits((this ushr 32).toInt()), Float.fromBits((this and 0xFFFFFFFFL).toInt()))
    else -> Offset.Zero
}

fun h_2(bitmap: android.graphics.Bitmap): ImageBitmap = bitmap.asImageBitmap()
