// Stands in for a6.a_2, where the shrinker outlined string building: q = first + number + last
// (as in "invalid weight 1.0; must be greater than zero").
package a6

object a_2 {
    @JvmStatic
    fun q(first: String, value: Float, last: String): String = first + value + last
}
