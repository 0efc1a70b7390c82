/*
 * Turns a per-item key function into an index lookup; lazy list keys must be unique.
 */
package com.cyrovio.uikit.search.remote

class GlobalSearchItemKey(
    private val key: (Any?) -> Any,
    private val items: List<*>,
) : (Int) -> Any {
    override fun invoke(index: Int): Any = key(items[index])
}
