package updates

/** Told of a time and of an item that changed (its index, time and value); SharedState hands both on. */
interface CircleLetterUpdater {
    fun notifyTime(l1: Long)

    fun onItemChanged(i: Int, l1: Long, o: Any?)
}
