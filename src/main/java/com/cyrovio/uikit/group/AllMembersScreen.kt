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
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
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
        OutlinedTextField(
            value = searchKey.value,
            onValueChange = {
                searchKey.value = it
                reloadAllMembers(channelID, channelType, loading, canLoadMore, page, searchKey, groupType, rows)
            },
            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 4.dp),
            singleLine = true,
            placeholder = { Text("搜索") },
        )
        Box(Modifier.fillMaxSize()) {
            LazyColumn(Modifier.fillMaxSize(), state = listState) {
                items(rows, key = { it.member.memberUID }) { item ->
                    GroupMemberRow(item) { openMemberOf(context, item, searchMessage, channelID, channelType) }
                }
            }
            if (loading.value && rows.isEmpty()) {
                CircularProgressIndicator(Modifier.align(Alignment.Center), color = colors.accent)
            }
        }
    }
}

/**
 * A tap on a member (as MemberActionHandler does it): with [searchMessage] the member's messages
 * in the channel, else the member's profile (within the group when the channel is one).
 */
private fun openMemberOf(context: android.content.Context, item: GroupMemberItem, searchMessage: Boolean, channelID: String, channelType: Byte) {
    val intent = if (searchMessage) {
        android.content.Intent(context, com.cyrovio.uikit.chat.search.member.SearchWithMemberComposeActivity::class.java)
            .putExtra("channelID", channelID)
            .putExtra("fromUID", item.member.memberUID)
    } else {
        android.content.Intent(context, com.cyrovio.uikit.user.UserDetailComposeActivity::class.java)
            .putExtra("uid", item.member.memberUID)
            .apply { if (channelType == 2.toByte()) putExtra("groupID", channelID) }
    }
    if (context !is android.app.Activity) intent.addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK)
    context.startActivity(intent)
}
