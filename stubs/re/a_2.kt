// Stands in for re.a_2, compose geometry's Size builder: b = Size(width, height) in packed form.
package re

import androidx.compose.ui.geometry.Size

object a_2 {
    @JvmStatic
    fun b(width: Float, height: Float): Long =
        (width.toRawBits().toLong() shl 32) or (height.toRawBits().toLong() and 0xFFFFFFFFL)

    @JvmStatic
    fun size(width: Float, height: Float): Size = Size(width, height)
}
