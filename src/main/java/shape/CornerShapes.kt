package shape

import androidx.compose.foundation.shape.CornerSize
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * The one factory of rounded shapes; shapes.CornerShapes, RoundedShapes, RoundedCorners and
 * shape.Shapes are this object. Radii come as Dp, or as plain dp floats from Java.
 */
object CornerShapes {
    /** A circle (each corner half the size). */
    @JvmField
    val circle: CornerShape = CornerShape(CornerSize(50))

    fun rounded(radius: Dp): CornerShape = CornerShape(CornerSize(radius))

    @JvmStatic
    fun rounded(radius: Float): CornerShape = rounded(radius.dp)

    @JvmStatic
    fun rounded(radius: Int): CornerShape = rounded(radius.dp)

    fun of(radius: Dp): CornerShape = rounded(radius)

    fun of(radius: Float): CornerShape = rounded(radius.dp)
}

typealias Shapes = CornerShapes
