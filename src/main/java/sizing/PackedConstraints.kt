package sizing

import androidx.compose.ui.unit.Constraints

/** Reads the bounds of a Constraints value held in its packed Long form. */
object PackedConstraints {
    private val box = Constraints::class.java.getDeclaredMethod("box-impl", Long::class.javaPrimitiveType)

    private fun of(packed: Long): Constraints = box.invoke(null, packed) as Constraints

    @JvmStatic
    fun hasBoundedWidth(packed: Long): Boolean = of(packed).hasBoundedWidth

    @JvmStatic
    fun minWidth(packed: Long): Int = of(packed).minWidth

    @JvmStatic
    fun maxWidth(packed: Long): Int = of(packed).maxWidth

    @JvmStatic
    fun maxHeight(packed: Long): Int = of(packed).maxHeight
}
