/*
 * Gives every index of the items list the same null content type.
 */
package com.cyrovio.uikit.chat

internal class ChatMultiForwardDetailItemContentType(
    private val items: List<*>,
) : Function1<Int, Any?> {
    override operator fun invoke(index: Int): Any? {
        items[index]
        return null
    }
}
