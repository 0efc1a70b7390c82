/*
 * Turns a list index into a key by applying key to items[index]; an index outside the list throws.
 */
package com.cyrovio.uikit.contacts

/** Lazy 列表 [items] 按索引取 key */
class NewFriendsItemsDefault2(
    private val key: Function1<*, Any>,
    private val items: List<*>,
) : Function1<Int, Any> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(index: Int): Any = (key as (Any?) -> Any)(items[index])
}
