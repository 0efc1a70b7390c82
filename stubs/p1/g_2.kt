// Stands in for p1.g_2, compose's DpSize accessors on the packed form: b = width, a = height.
package p1

import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp

object g_2 {
    @JvmStatic
    fun b(packed: Long): Float = Float.fromBits((packed shr 32).toInt())

    @JvmStatic
    fun a(packed: Long): Float = Float.fromBits((packed and 0xFFFFFFFFL).toInt())

    @JvmStatic
    fun toDpSize(packed: Long): DpSize = DpSize(b(packed).dp, a(packed).dp)
}
