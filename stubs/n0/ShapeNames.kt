// Stands in for n0.f and n0.e_2, compose foundation's shape names (androidx.compose.foundation
// .shape) as the shrunk code uses them: e_2 = RoundedCornerShape; f.a = CircleShape (field) and
// RoundedCornerShape(radius) (function; Java passes the Dp radius as its float value).
package n0

import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

typealias e_2 = RoundedCornerShape

object f {
    @JvmField
    val a: RoundedCornerShape = CircleShape

    fun a(radius: Dp): RoundedCornerShape = RoundedCornerShape(radius)

    @JvmStatic
    fun a(radius: Float): RoundedCornerShape = RoundedCornerShape(radius.dp)
}
