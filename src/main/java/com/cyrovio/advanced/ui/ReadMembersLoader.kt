/*
 * Loads the first page of read members by calling loadReadMembers with isRefresh set to true and
 * passing the caller's state holders through.
 */
package com.cyrovio.advanced.ui

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.cyrovio.advanced.entity.MsgReadDetailEntity

internal fun loadInitialReadMembers(
    messageId: String,
    channelId: String,
    channelType: Byte,
    loading: MutableState<Boolean>,
    canLoadMore: MutableState<Boolean>,
    page: MutableIntState,
    members: SnapshotStateList<MsgReadDetailEntity>,
) {
    // loading goes in as hasMore and canLoadMore as requestMore, the same pairing observeScrollEnd
    // uses.
    loadReadMembers(
        messageID = messageId,
        channelID = channelId,
        type = channelType,
        hasMore = loading,
        requestMore = canLoadMore,
        page = page,
        items = members,
        isRefresh = true,
    )
}
