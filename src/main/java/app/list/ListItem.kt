package app.list

/** A row of a list that can tell whether another row is the same entry (key) with the same content. */
interface ListItem {
    fun key(): Any?

    fun hasKey(key: Any?): Boolean = key() == key

    fun sameContentAs(other: ListItem): Boolean = this == other
}

/** Tells whether two rows are the same (by key, or by content). */
interface ItemComparator {
    fun isSame(x: ListItem, y: ListItem): Boolean
}
