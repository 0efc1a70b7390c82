package app.ui

/** Compose offsets as the packed Long the code passes around. */
object OffsetUtils {
    /** The offset (x, y) packed as Compose packs an Offset: x's float bits high, y's low. */
    @JvmStatic
    fun pack(x: Float, y: Float): Long =
        (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL)
}
