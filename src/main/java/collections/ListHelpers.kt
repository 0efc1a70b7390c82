package collections

/** The list helpers the compiled list loops call: the overflow check of an indexed loop and a list's last index. */
object ListHelpers {
    @JvmStatic
    fun throwIndexOverflow(): Nothing = throw ArithmeticException("Index overflow has happened.")

    @JvmStatic
    fun lastIndex(list: List<*>): Int = list.size - 1
}
