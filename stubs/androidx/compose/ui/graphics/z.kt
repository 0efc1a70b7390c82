// Stand-in for the obfuscated Jetpack Compose name androidx.compose.ui.graphics.z = Color in
// compiled form (packed Long): b Black / b(alpha, color) copy(alpha), c White / c(a, b) equals,
// i toString, and z(value) the boxed Color.
package androidx.compose.ui.graphics

import androidx.compose.ui.toColor

object z {
    @JvmField
    val b: Long = Color.Black.value.toLong()

    @JvmField
    val c: Long = Color.White.value.toLong()

    operator fun invoke(value: Any): Color = value.toColor()

    @JvmStatic
    fun b(alpha: Float, color: Any): Long = color.toColor().copy(alpha = alpha).value.toLong()

    @JvmStatic
    fun c(first: Long, second: Long): Boolean = first == second

    @JvmStatic
    fun i(color: Long): String = Color(color.toULong()).toString()
}
