package strings

/** String joins the compiled screens call by name. */
object StringConcat {
    /** [a] followed by [b]. */
    @JvmStatic
    fun concat(a: String, b: String?): String = a + b

    /** [prefix], the number and [suffix] in a builder (e.g. a precondition's message). */
    @JvmStatic
    fun concatWrapped(prefix: String, value: Float, suffix: String): StringBuilder =
        StringBuilder(prefix).append(value).append(suffix)
}
