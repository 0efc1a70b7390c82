/*
 * A CornerBasedShape whose four corner sizes are held by the base class; drawing builds a
 * RoundedCornerShape from the same sizes and lets it make the outline. copy returns a CornerShape,
 * so shapes changed through copy keep this type, and equality and hashing go by the four sizes
 * alone.
 */
package shape

import androidx.compose.foundation.shape.CornerBasedShape
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.unit.LayoutDirection

/** A rounded-corner shape (the shape CornerShapes hands out); it draws as RoundedCornerShape. */
class CornerShape(
    topStart: CornerSize,
    topEnd: CornerSize,
    bottomEnd: CornerSize,
    bottomStart: CornerSize
) : CornerBasedShape(topStart, topEnd, bottomEnd, bottomStart) {

    /**
     * Gives all four corners one size, as CornerShapes.circle does with 50 percent.
     */
    constructor(all: CornerSize) : this(all, all, all, all)

    override fun copy(
        topStart: CornerSize,
        topEnd: CornerSize,
        bottomEnd: CornerSize,
        bottomStart: CornerSize
    ): CornerShape = CornerShape(topStart, topEnd, bottomEnd, bottomStart)

    /**
     * CornerBasedShape has already turned the sizes into pixel radii for this size, so passing
     * them through yields RoundedCornerShape's outline unchanged.
     */
    override fun createOutline(
        size: Size,
        topStart: Float,
        topEnd: Float,
        bottomEnd: Float,
        bottomStart: Float,
        layoutDirection: LayoutDirection
    ): Outline = RoundedCornerShape(this.topStart, this.topEnd, this.bottomEnd, this.bottomStart)
        .createOutline(size, topStart, topEnd, bottomEnd, bottomStart, layoutDirection)

    override fun equals(other: Any?): Boolean =
        other is CornerShape && other.topStart == topStart && other.topEnd == topEnd &&
            other.bottomEnd == bottomEnd && other.bottomStart == bottomStart

    override fun hashCode(): Int =
        ((topStart.hashCode() * 31 + topEnd.hashCode()) * 31 + bottomEnd.hashCode()) * 31 + bottomStart.hashCode()
}
