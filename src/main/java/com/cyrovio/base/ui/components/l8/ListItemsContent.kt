package com.cyrovio.base.ui.components.l8

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.currentComposer

/**
 * Content of a lazy list, told apart by [kind]: 3 lists [items] (each a ChatMessage) as message
 * bubbles, one item each, with no keys.
 */
class ListItemsContent(
    private val items: List<*>,
    private val kind: Int,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        val content = ItemsContentLambda(items)
        scope.items(items.size, null, ItemsContentTypeLambda(ItemsNoKey, items)) { index ->
            content(this, index, currentComposer, 0)
        }
    }
}
