// Stand-in for the obfuscated nb.w_2 of the shrunk build: s = the static form of
// Brush.linearGradient(colors, start, end) with the tile mode left at its default (Compose
// ui-graphics 1.7.6), the offsets in their packed Long form.
@file:Suppress("ClassName")

package nb

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.n0_2

object w_2 {
    @JvmStatic
    fun s(colors: List<*>, start: Long, end: Long, defaults: Int): Brush = n0_2(colors, null, start, end)
}
