package com.cyrovio.login.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import app.theme.ThemeColors
import com.cyrovio.advanced.ui.ChannelViewFactory
import com.cyrovio.uikit.contacts.ContactItem

/**
 * Lazy list content built by kind. Kind 2 (the only one built): the contact picker's row of
 * chosen contacts, one avatar each, in the order given; a tap on an avatar takes that contact out
 * of the selection.
 */
class LazyContentBuilder(
    private val items: List<ContactItem>,
    private val colors: ThemeColors,
    private val selectedIds: SnapshotStateList<String>,
    private val kind: Int,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        scope.items(items.size, key = { items[it].channel.channelID }) { index ->
            val item = items[index]
            val factory = remember(item.channel) { ChannelViewFactory(36, item.channel, 3) }
            AndroidView(
                factory = factory,
                modifier = Modifier.size(36.dp).clickable { selectedIds.remove(item.channel.channelID) },
            )
        }
    }
}
