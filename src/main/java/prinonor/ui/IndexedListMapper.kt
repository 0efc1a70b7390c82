package prinonor.ui

/**
 * Lambda: (Int) -> R
 * Maps items by index: mapper(items[index])
 */
class IndexedListMapper<T, R>(
    private val mapper: Function1<T, R>,
    private val items: List<T>
) : Function1<Int, R> {

    /**
     * The index must be within 0 until items.size; mapper runs on every call.
     */
    override fun invoke(index: Int): R {
        return mapper(items[index])
    }
}
