package listeners

/** Takes a result value. */
interface ResultListener {
    fun accept(value: Any?)
}
