package strings

/** The string concatenations the shrinker outlined. */
object StringJoin {
    @JvmStatic
    fun concat(vararg parts: String?): String {
        val builder = StringBuilder()
        for (part in parts) {
            builder.append(part)
        }
        return builder.toString()
    }

    /** "prefix" + value + "suffix", as a builder the caller turns into text. */
    @JvmStatic
    fun concatFloat(prefix: String, value: Float, suffix: String): StringBuilder =
        StringBuilder(prefix).append(value).append(suffix)
}
