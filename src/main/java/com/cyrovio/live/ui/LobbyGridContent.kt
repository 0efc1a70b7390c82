/*
 * Adapts a list of lobby items into lazy grid content, emitting one cell per item that itemContent
 * renders.
 */
package com.cyrovio.live.ui

import androidx.compose.foundation.lazy.grid.LazyGridScope

class LobbyGridContent(
    val items: ArrayList<LobbyItem>,
    val itemContent: (LobbyItem) -> Unit,
) : (LazyGridScope) -> Unit { // LazyGridScope.() -> Unit, as a class can implement it
    override fun invoke(scope: LazyGridScope) {
        // Cells are keyed by item id so they keep their state when items move; duplicate ids make
        // the grid throw.
        scope.items(
            count = items.size,
            key = { index -> items[index].id },
            contentType = { null },
            itemContent = { index ->
                itemContent(items[index])
            },
        )
    }
}
