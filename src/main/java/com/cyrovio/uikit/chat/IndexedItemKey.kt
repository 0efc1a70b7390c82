/*
 * Adapts a key function taking index and item into an index-only lookup over items.
 */
package com.cyrovio.uikit.chat

private class IndexedItemKey(
    private val key: (Int, Any?) -> Any,
    private val items: List<Any?>,
) : (Int) -> Any {
    override fun invoke(index: Int): Any = key(index, items[index])
}
