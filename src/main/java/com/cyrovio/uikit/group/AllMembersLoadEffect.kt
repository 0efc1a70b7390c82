/*
 * Starts the first member load for a group channel by calling syncMembers, whose callback reloads
 * the first page with reset and then launches a member-count refresh on the given scope.
 */
package com.cyrovio.uikit.group

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import chat.group.ChannelMemberRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal fun startAllMembersLoad(
    scope: CoroutineScope,
    channelType: Byte,
    groupType: Int,
    channelID: String,
    loading: MutableState<Boolean>,
    canLoadMore: MutableState<Boolean>,
    page: MutableIntState,
    searchKey: MutableState<String>,
    rows: SnapshotStateList<GroupMemberItem>,
    memberCount: MutableIntState,
) {
    // Only group channels (type 2) sync their members here.
    if (channelType != 2.toByte()) return

    // Only groupType 0 triggers the sync, so any other value leaves rows, page and count
    // unchanged.
    if (groupType == 0) {
        ChannelMemberRepository.syncMembers(channelID) { _, _ ->
            loadMoreMembers(
                channelID, channelType, loading, canLoadMore, page, searchKey, groupType, rows, reset = true,
            )
            scope.launch { refreshMemberCount(channelID, channelType, memberCount) }
        }
    }
}
