// Stands in for p1.m_2, compose's TextUnitType: a = equals of two packed unit types.
package p1

object m_2 {
    @JvmStatic
    fun a(first: Long, second: Long): Boolean = first == second
}
