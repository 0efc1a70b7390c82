package com.cyrovio.advanced.ui

import com.cyrovio.advanced.entity.ChatBgEntity

/**
 * Maps a grid index to the key of the entity there; p1 must be within items.
 */
class ItemKeyLambda(private val key:Function1<ChatBgEntity,Any>,private val items:List<ChatBgEntity>) : Function1<Int, Any> {

    /**
     * Invoked with the `p1` argument when this function is called.
     */
    override fun invoke(p1: Int): Any {
        return key.invoke(items[p1])
    }

}
