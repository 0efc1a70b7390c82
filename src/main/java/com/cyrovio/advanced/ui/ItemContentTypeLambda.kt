package com.cyrovio.advanced.ui

import com.cyrovio.advanced.entity.ChatBgEntity

/**
 * Maps a grid index to the content type of that entity; p1 must be within items.
 */
class ItemContentTypeLambda(private val contentType:Function1<ChatBgEntity, Any?>,private val items:List<ChatBgEntity>) : Function1<Int, Any?> {

    /**
     * Invoked with the `p1` argument when this function is called.
     */
    override fun invoke(p1: Int): Any? {
        return contentType.invoke(items[p1])
    }

}
