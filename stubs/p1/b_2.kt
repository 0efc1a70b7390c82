// Stands in for p1.b_2, compose's unit Density as the shrunk code names it: b0 = fontScale,
// d0 = toPx of a Dp value, Z = toDp of a px value, v = toDp of a packed TextUnit. Any Density
// becomes one through asB_2().
package p1

import androidx.compose.ui.unit.Density

interface b_2 : Density {
    fun b0(): Float = fontScale

    fun d0(dp: Float): Float = dp * density

    fun Z(px: Float): Float = px / density

    /** A packed sp TextUnit as dp, through the non-linear font scale table above 1.03. */
    fun v(packed: Long): Float {
        check(m_2.a(l_2.b(packed), l_2.SP)) { "Only Sp can convert to Px" }
        val converter = if (fontScale >= 1.03f) q1.b_2.a(fontScale) else null
        return converter?.b(l_2.c(packed)) ?: (fontScale * l_2.c(packed))
    }
}

fun Density.asB_2(): b_2 {
    val source = this
    return object : b_2 {
        override val density: Float get() = source.density
        override val fontScale: Float get() = source.fontScale
    }
}
