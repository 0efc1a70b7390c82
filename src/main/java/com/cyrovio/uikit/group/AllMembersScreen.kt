@file:JvmName("GroupComposables")
@file:JvmMultifileClass

package com.cyrovio.uikit.group

import androidx.compose.foundation.background
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import app.chat.util.TimeUtils
import app.theme.AppTheme
import com.cyrovio.imsdk.WKIM
import com.cyrovio.imsdk.entity.WKChannelMember

/**
 * 群成员 of channel [channelID]: its members (pages of 20 as the list scrolls, or those matching
 * the search text), each with "在线" or when last seen, and the member count in the title. A tap
 * opens the member's profile in the group, or, with [searchMessage], the member's messages.
 */
@Composable
fun AllMembersScreen(channelID: String, channelType: Byte, searchMessage: Boolean, onBack: () -> Unit) {
    val colors = AppTheme.current()
    val context = LocalContext.current
    val rows = remember { mutableStateListOf<GroupMemberItem>() }
    val loading = remember { mutableStateOf(false) }
    val canLoadMore = remember { mutableStateOf(true) }
    val page = remember { mutableIntStateOf(1) }
    val searchKey = remember { mutableStateOf("") }
    val memberCount = remember { mutableIntStateOf(0) }
    val listState = rememberLazyListState()

    LaunchedEffect(channelID, searchKey.value) {
        refreshMemberCount(channelID, channelType, memberCount)
        loadMemberPage(channelID, channelType, loading, canLoadMore, page, searchKey.value, rows, reset = true)
    }
    LaunchedEffect(listState) {
        // Near the end of the list (3 rows), the next page.
        snapshotFlow { listState.layoutInfo.visibleItemsInfo.lastOrNull()?.index ?: -1 }.collect { last ->
            if (canLoadMore.value && !loading.value && rows.isNotEmpty() && last >= rows.size - 3) {
                loadMemberPage(channelID, channelType, loading, canLoadMore, page, searchKey.value, rows, reset = false)
            }
        }
    }

    Column(Modifier.fillMaxSize().background(colors.background).statusBarsPadding()) {
        androidx.compose.foundation.layout.Row(
            Modifier.fillMaxWidth().padding(horizontal = 8.dp, vertical = 10.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            androidx.compose.material3.Icon(
                Icons.AutoMirrored.Filled.ArrowBack, null,
                Modifier.padding(end = 8.dp).size(32.dp).clickable(onClick = onBack),
                tint = colors.textPrimary,
            )
            Text(
                if (memberCount.intValue > 0) "群成员(" + memberCount.intValue + ")" else "群成员",
                color = colors.textPrimary,
            )
        }
        Box(Modifier.fillMaxSize()) {
            // The search field above the member rows; a row's tap is MemberActionHandler's.
            @Suppress("UNCHECKED_CAST")
            GroupMembersSection(listState, searchMessage, context, channelID, channelType,
                searchKey as androidx.compose.runtime.d1_2, rows as SnapshotStateList<Any>)
                .invoke(androidx.compose.runtime.currentComposer, 0)
            if (loading.value && rows.isEmpty()) {
                CircularProgressIndicator(Modifier.align(Alignment.Center), color = colors.accent)
            }
        }
    }
}

/**
 * Loads page [page] (or the first again when [reset]) of the channel's members matching
 * [searchKey] into [rows], each with its online state as the SDK last heard it (the member's
 * person channel): "在线", or how long ago and when it went offline.
 */
private fun loadMemberPage(
    channelID: String,
    channelType: Byte,
    loading: MutableState<Boolean>,
    canLoadMore: MutableState<Boolean>,
    page: androidx.compose.runtime.MutableIntState,
    searchKey: String,
    rows: SnapshotStateList<GroupMemberItem>,
    reset: Boolean,
) {
    if (loading.value || (!reset && !canLoadMore.value)) return
    loading.value = true
    val current = if (reset) 1 else page.intValue
    WKIM.getInstance().channelMembersManager.getWithPageOrSearch(channelID, channelType, searchKey, current, 20) { list, _ ->
        val members: List<WKChannelMember> = list ?: emptyList()
        val items = members.map { member ->
            val channel = WKIM.getInstance().channelManager.getChannel(member.memberUID, 1.toByte())
            val online = channel?.online ?: 0
            val lastOffline = channel?.lastOffline ?: 0L
            GroupMemberItem(
                member,
                online,
                if (online == 1) "" else TimeUtils.dateFormatter.formatLastSeen(lastOffline.toInt()),
                if (online == 1 || lastOffline <= 0L) "" else TimeUtils.dateFormatter.formatFullDate(lastOffline * 1000L),
            )
        }
        if (reset) rows.clear()
        rows.addAll(items)
        page.intValue = current + 1
        canLoadMore.value = members.size >= 20
        loading.value = false
    }
}
