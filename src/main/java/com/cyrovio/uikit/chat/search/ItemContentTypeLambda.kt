/*
 * Maps a list index to a content type by applying the given function to items[index].
 */
package com.cyrovio.uikit.chat.search

import kotlin.jvm.internal.Lambda

class ItemContentTypeLambda(private val contentType: (Any?) -> Any?, private val items: List<*>) : Lambda<Any?>(1), (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        return this.contentType.invoke(items[index])
    }
}
