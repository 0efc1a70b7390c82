package text

/** String joins of the group dialogs' texts. */
object StringUtils {
    /** [prefix], [value] and [suffix] in one string (a confirm line around a member's name). */
    @JvmStatic
    fun concat(prefix: String, value: String, suffix: String): String = prefix + value + suffix
}
