package geometry

import androidx.compose.ui.geometry.Offset

/** Compose's Offset in the packed form the compiled code keeps it in: x and y float bits in the high and low 32 bits. */
@JvmInline
value class PackedOffset(val packed: Long) {
    val offset: Offset
        get() = Offset(Float.fromBits((packed ushr 32).toInt()), Float.fromBits((packed and 0xFFFFFFFFL).toInt()))
}

/** [offset] packed. */
fun packedOffset(offset: Offset): PackedOffset = PackedOffset(offsets.OffsetOps.offset(offset.x, offset.y))
