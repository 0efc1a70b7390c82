// Stands in for p1.l_2, compose's TextUnit accessors on the packed form: b = unit type (high
// bits: 0x100000000 sp, 0x200000000 em), c = value (float bits in the low 32).
package p1

object l_2 {
    const val SP: Long = 0x100000000L

    @JvmStatic
    fun b(packed: Long): Long = packed and 0xFF00000000L

    @JvmStatic
    fun c(packed: Long): Float = Float.fromBits((packed and 0xFFFFFFFFL).toInt())
}
