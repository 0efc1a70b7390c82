// Stands in for Compose's Size(width, height) constructor (androidx.compose.ui.geometry) in the
// packed Long form the compiled code keeps a Size in.
package sizes

object SizeFactory {
    fun size(width: Float, height: Float): Long =
        (width.toRawBits().toLong() shl 32) or (height.toRawBits().toLong() and 0xFFFFFFFFL)
}
