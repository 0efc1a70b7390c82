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
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshotFlow
import androidx.compose.runtime.snapshots.SnapshotStateList
import kotlinx.coroutines.flow.drop
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import app.theme.AppTheme
import com.cyrovio.imsdk.WKIM

/**
 * 群成员 of channel [channelID]: its members, synced from the server first (pages of 50 as the
 * list scrolls, or those matching the search text), each with "在线" or when last seen, and the
 * member count in the title. A tap opens the member's profile in the group, or, with
 * [searchMessage], the member's messages.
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

    val groupType = remember {
        val channel = WKIM.getInstance().channelManager.getChannel(channelID, channelType)
        (channel?.remoteExtraMap?.get("group_type") as? Number)?.toInt() ?: 0
    }

    // The members are synced first, then the first page and the count show (in the screen's scope:
    // the sync answers after this effect has ended).
    val scope = rememberCoroutineScope()
    LaunchedEffect(channelID) {
        startAllMembersLoad(scope, channelType, groupType, channelID, loading, canLoadMore, page, searchKey, rows, memberCount)
    }
    // The section's search field only sets the text: the rows reload for each new text.
    LaunchedEffect(searchKey) {
        snapshotFlow { searchKey.value }.drop(1).collect {
            reloadAllMembers(channelID, channelType, loading, canLoadMore, page, searchKey, groupType, rows)
        }
    }
    LaunchedEffect(listState) {
        observeListEnd(listState, rows, canLoadMore, loading, channelID, channelType, page, searchKey, groupType)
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
