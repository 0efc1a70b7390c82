/*
 * Adds the contact rows to a lazy list, one item per row, then one footer item. The list therefore
 * holds rows.size + 1 items, and the footer is last.
 */
package com.cyrovio.uikit.fragment

import androidx.compose.foundation.lazy.LazyListScope
import com.cyrovio.imsdk.entity.WKChannel
import app.channel.MenuItem2
import app.theme.ThemeColors

internal fun LazyListScope.contactListItems(
    rows: List<ConversationAction>,
    palette: ThemeColors,
    sections: List<MenuItem2>,
    showFriendTag: Boolean,
    onContactClick: (MenuItem2) -> Unit,
    onChannelClick: (WKChannel) -> Unit
) {
    // Each item gets its index and the full rows list, so it can check the row that follows it.
    items(count = rows.size) { index ->
        ContactItemContent(
            index = index,
            rows = rows,
            palette = palette,
            contacts = sections,
            showFriendTag = showFriendTag,
            onContactClick = onContactClick,
            onChannelClick = onChannelClick
        )
    }
    item {
        ContactListFooter()
    }
}
