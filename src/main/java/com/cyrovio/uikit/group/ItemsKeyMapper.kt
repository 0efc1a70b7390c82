/*
 * Turns a per-item key function into a lookup by index.
 */
package com.cyrovio.uikit.group

class ItemsKeyMapper(
    private val key: (Any?) -> Any,
    private val items: List<Any?>,
) : (Int) -> Any {
    override fun invoke(index: Int): Any {
        return key(items[index])
    }
}
