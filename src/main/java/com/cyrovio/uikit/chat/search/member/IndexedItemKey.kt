/*
 * Builds each item's key by passing its index and element to key.
 */
package com.cyrovio.uikit.chat.search.member

class IndexedItemKey(
    private val key: (Int, Any?) -> Any,
    private val items: List<Any?>,
) : kotlin.jvm.functions.Function1<Int, Any> {
    override fun invoke(index: Int): Any = key(index, items[index])
}
