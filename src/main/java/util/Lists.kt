package util

/** List helpers under the name the showcase reaches them by. */
object Lists {
    /** The array's elements as a fixed-size list backed by it. */
    @JvmStatic
    fun listOf(items: Array<out Any?>): List<Any?> = items.asList()
}
