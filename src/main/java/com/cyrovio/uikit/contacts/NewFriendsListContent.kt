/*
 * Fills a lazy list with items.size entries, each drawn by one ContactsListItems that shares this
 * object's items, theme, selection list, callbacks and limit.
 */
package com.cyrovio.uikit.contacts

import app.theme.ThemeColors

// LazyColumn content: one ContactsListItems entry per item.
class NewFriendsListContent(
    val items: List<ContactItem>,
    val style: ThemeColors,
    val selectedChannels: androidx.compose.runtime.snapshots.SnapshotStateList<String>,
    val selectionMode: Boolean,
    val onItemClick: Function1<String, Any>,
    val onItemLongClick: Function1<String, Any>,
    val limit: Int,
) : (androidx.compose.foundation.lazy.o_2) -> Unit {

    override fun invoke(scope: androidx.compose.foundation.lazy.o_2) {
        val size = items.size
        // One instance is built per invoke and passed under key 1231998046; it reads items by
        // index, so the count comes from the same list.
        val content = ContactsListItems(items, style, selectedChannels, selectionMode, onItemClick, onItemLongClick, limit)
        androidx.compose.foundation.lazy.c_2.c(scope, size,
            androidx.compose.runtime.internal.a_2(1231998046, content, true))
    }
}
