package com.cyrovio.uikit.contacts

import androidx.compose.runtime.snapshots.SnapshotStateList

/**
 * Click on the small badge over a chosen contact's avatar (ContactsSectionHeader): toggles the
 * contact's channel id in [selected], so a chosen contact is taken out of the selection.
 */
class SelectedChannelClick(
    private val selected: SnapshotStateList<String>,
    private val item: ContactItem,
) : () -> Unit {
    override fun invoke() {
        val channelId = item.channel.channelID
        if (selected.contains(channelId)) {
            selected.remove(channelId)
        } else {
            selected.add(channelId)
        }
    }
}
