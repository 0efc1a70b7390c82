/*
 * Adapts a span function written for entities into one the lazy grid can call with an index,
 * looking the entity up in items.
 */
package com.cyrovio.advanced.ui

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope
import com.cyrovio.advanced.entity.ChatBgEntity

class ItemSpanLambda(private val span:Function2<LazyGridItemSpanScope, ChatBgEntity, GridItemSpan>,private val items: List<ChatBgEntity>) : Function2<LazyGridItemSpanScope, Int, GridItemSpan> {

    /**
     * Invoked with the `p1`, `p2` parameter when this function is called.
     */
    override fun invoke(p1: LazyGridItemSpanScope, p2: Int): GridItemSpan {
        // Throws if p2 is outside items.
        return span.invoke(p1,items[p2])
    }

}
