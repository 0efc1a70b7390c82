// Stands in for Compose's Offset(x, y) constructor (androidx.compose.ui.geometry) in the packed
// Long form the compiled code keeps an Offset in.
package offsets

object OffsetOps {
    fun offset(x: Float, y: Float): Long =
        (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xFFFFFFFFL)
}
