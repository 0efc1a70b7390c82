// Stands in for z0.e_2, the shrunk holder of the Size accessors: d = width, b = height.
package z0

import androidx.compose.ui.geometry.Size

object e_2 {
    @JvmStatic
    fun d(size: Size): Float = size.width

    @JvmStatic
    fun b(size: Size): Float = size.height

    /** Width of a Size in its packed form. */
    @JvmStatic
    fun d(packed: Long): Float = Float.fromBits((packed shr 32).toInt())

    /** Height of a Size in its packed form. */
    @JvmStatic
    fun b(packed: Long): Float = Float.fromBits((packed and 0xFFFFFFFFL).toInt())
}
