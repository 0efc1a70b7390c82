package util

/** List helpers the app's callers share. */
object ListUtils {
    /** True for a list holding at least one element; false for null or empty. */
    @JvmStatic
    fun isNotEmpty(list: Collection<*>?): Boolean = list != null && list.isNotEmpty()

    /** True for null or an empty list. */
    @JvmStatic
    fun isNullOrEmpty(list: Collection<*>?): Boolean = list == null || list.isEmpty()

    /** A list of the one element, which can't be changed. */
    @JvmStatic
    fun <T> singletonList(element: T): List<T> = java.util.Collections.singletonList(element)

    /** A list of the one element (the same as [singletonList]). */
    @JvmStatic
    fun <T> listOf(element: T): List<T> = singletonList(element)

    /** The array's elements as a list, in array order. */
    @JvmStatic
    fun <T> toList(array: Array<T>): List<T> = array.toList()
}
