// Stands in for the obfuscated class androidx.compose.runtime.k_2 of the shrunk build, where the
// shrinker put DrawScope calls with default arguments (Compose ui-graphics 1.7.6) and one
// outlined StringBuilder helper. The draw members take the packed Long form of Color, Offset and
// Size as the compiled code does, or the value classes themselves.
@file:Suppress("ClassName", "FunctionName")

package androidx.compose.runtime

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope

object k_2 {
    /** DrawScope.drawRect(color, topLeft, size) with the other arguments at their defaults. */
    @JvmStatic
    fun r(scope: DrawScope, color: Any, topLeft: Any, size: Any, alpha: Float, defaults: Int) {
        scope.drawRect(
            color = color(color),
            topLeft = offset(topLeft),
            size = size(size),
            alpha = if (defaults and 8 != 0) 1.0f else alpha,
        )
    }

    /** DrawScope.drawRect(brush) with topLeft, size and the rest at their defaults. */
    @JvmStatic
    fun q(scope: DrawScope, brush: Brush, topLeft: Any, size: Any, alpha: Float, style: Any?, defaults: Int) {
        scope.drawRect(
            brush = brush,
            topLeft = if (defaults and 2 != 0) Offset.Zero else offset(topLeft),
            size = if (defaults and 4 != 0) sizeFrom(scope, topLeft, defaults) else size(size),
            alpha = if (defaults and 8 != 0) 1.0f else alpha,
        )
    }

    /** DrawScope.drawLine(color, start, end, strokeWidth, cap) with the rest at their defaults. */
    @JvmStatic
    fun n(scope: DrawScope, color: Any, start: Any, end: Any, strokeWidth: Float, cap: Int, defaults: Int) {
        scope.drawLine(
            color = color(color),
            start = offset(start),
            end = offset(end),
            strokeWidth = if (defaults and 8 != 0) 0.0f else strokeWidth,
            cap = if (defaults and 16 != 0) StrokeCap.Butt else capOf(cap),
        )
    }

    /** The outlined builder of a message: prefix, then value, then suffix. */
    @JvmStatic
    fun D(value: Any?, prefix: String, suffix: String): StringBuilder =
        StringBuilder().append(prefix).append(value).append(suffix)

    private fun sizeFrom(scope: DrawScope, topLeft: Any, defaults: Int): Size {
        val origin = if (defaults and 2 != 0) Offset.Zero else offset(topLeft)
        return Size(scope.size.width - origin.x, scope.size.height - origin.y)
    }

    private fun color(value: Any): Color = if (value is Color) value else Color((value as Long).toULong())

    private fun offset(value: Any): Offset {
        if (value is Offset) return value
        val packed = value as Long
        return Offset(Float.fromBits((packed ushr 32).toInt()), Float.fromBits(packed.toInt()))
    }

    private fun size(value: Any): Size {
        if (value is Size) return value
        val packed = value as Long
        return Size(Float.fromBits((packed ushr 32).toInt()), Float.fromBits(packed.toInt()))
    }

    private fun capOf(value: Int): StrokeCap = when (value) {
        1 -> StrokeCap.Round
        2 -> StrokeCap.Square
        else -> StrokeCap.Butt
    }
}
