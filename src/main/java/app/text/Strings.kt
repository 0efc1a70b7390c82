package app.text

/** String building the shrinker folded into one helper: the parts' texts joined in order. */
object Strings {
    @JvmStatic
    fun concat(vararg parts: Any?): String = parts.joinToString("")
}
