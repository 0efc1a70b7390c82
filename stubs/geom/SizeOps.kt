// Stands in for Compose's Size.width / Size.height (androidx.compose.ui.geometry) read from the
// packed Long form the compiled code keeps a Size in.
package geom

object SizeOps {
    fun width(packed: Long): Float = Float.fromBits((packed ushr 32).toInt())

    fun height(packed: Long): Float = Float.fromBits((packed and 0xFFFFFFFFL).toInt())
}
