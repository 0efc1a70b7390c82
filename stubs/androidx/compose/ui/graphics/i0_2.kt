// Stand-in for the obfuscated Jetpack Compose name androidx.compose.ui.graphics.i0_2, merged
// graphics facades: a RectangleShape, d Color(r, g, b, a), e Color(Long), B toArgb,
// F BlendMode -> PorterDuff.Mode, q graphicsLayer, v copy an android Matrix into a 4x4 array.
// Colors are in compiled form (packed Long).
package androidx.compose.ui.graphics

import android.graphics.PorterDuff
import androidx.compose.ui.Modifier
import androidx.compose.ui.toColor

object i0_2 {
    @JvmField
    val a: Shape = RectangleShape

    @JvmStatic
    fun d(red: Int, green: Int, blue: Int, alpha: Int): Long = Color(red, green, blue, alpha).value.toLong()

    @JvmStatic
    fun e(color: Long): Long = Color(color).value.toLong()

    @JvmStatic
    fun B(color: Any): Int = color.toColor().toArgb()

    /** The PorterDuff mode for a BlendMode given by its Int value (5 = SrcIn, ...). */
    @JvmStatic
    fun F(blendMode: Int): PorterDuff.Mode = when (blendMode) {
        0 -> PorterDuff.Mode.CLEAR
        1 -> PorterDuff.Mode.SRC
        2 -> PorterDuff.Mode.DST
        3 -> PorterDuff.Mode.SRC_OVER
        4 -> PorterDuff.Mode.DST_OVER
        5 -> PorterDuff.Mode.SRC_IN
        6 -> PorterDuff.Mode.DST_IN
        7 -> PorterDuff.Mode.SRC_OUT
        8 -> PorterDuff.Mode.DST_OUT
        9 -> PorterDuff.Mode.SRC_ATOP
        10 -> PorterDuff.Mode.DST_ATOP
        11 -> PorterDuff.Mode.XOR
        12 -> PorterDuff.Mode.ADD
        14 -> PorterDuff.Mode.SCREEN
        15 -> PorterDuff.Mode.OVERLAY
        16 -> PorterDuff.Mode.DARKEN
        17 -> PorterDuff.Mode.LIGHTEN
        24 -> PorterDuff.Mode.MULTIPLY
        else -> PorterDuff.Mode.SRC_OVER
    }

    /** Modifier.graphicsLayer(block). */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun q(modifier: Modifier, block: Function1<*, *>): Modifier =
        modifier.graphicsLayer { (block as (GraphicsLayerScope) -> Any?).invoke(this) }

    /** Writes an android.graphics.Matrix into a Compose 4x4 matrix array (Matrix.setFrom). */
    @JvmStatic
    fun v(matrix: android.graphics.Matrix, values: FloatArray) {
        Matrix(values).setFrom(matrix)
    }
}
