package util

/** Text built around a value, as the red packet form's messages are. */
object TextFormat {
    /** [prefix], the value, then [suffix]: surround(5, "（", "）") is "（5）". */
    @JvmStatic
    fun surround(value: Any?, prefix: String, suffix: String): String = prefix + value + suffix
}
