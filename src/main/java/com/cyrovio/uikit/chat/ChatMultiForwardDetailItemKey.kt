/*
 * Builds each lazy-list key by passing the index and its item to the given key function.
 */
package com.cyrovio.uikit.chat

internal class ChatMultiForwardDetailItemKey(
    private val key: Function2<Int, Any?, Any>,
    private val items: List<*>,
) : Function1<Int, Any> {
    override operator fun invoke(index: Int): Any =
        key.invoke(index, items[index])
}
