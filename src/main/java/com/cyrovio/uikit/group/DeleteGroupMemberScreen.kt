@file:JvmName("GroupComposables")
@file:JvmMultifileClass

package com.cyrovio.uikit.group

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.foundation.lazy.rememberLazyListState
import com.cyrovio.imsdk.WKIM
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.AppTheme
import group.GroupModel
import com.cyrovio.base.config.AppConfig
import com.cyrovio.imsdk.entity.WKChannelMember

/**
 * 删除群成员: the group's members the user may remove, a page of 20 at a time as the list scrolls
 * (not the user; a manager sees only plain members), each with a check box, the checked ones also
 * small above the list (GroupListLambda kind 0; the rows GroupDetailEffect kind 0); "删除(n)" removes the
 * checked ones on the server (GroupModel.submitMembers, which also marks them deleted locally) and
 * closes the screen.
 */
@Composable
fun DeleteGroupMemberScreen(groupId: String, onFinish: () -> Unit) {
    val colors = AppTheme.current()
    val members = remember { mutableStateListOf<WKChannelMember>() }
    val selected = remember { mutableStateListOf<WKChannelMember>() }
    val loading = remember { mutableStateOf(false) }
    val submitting = remember { mutableStateOf(false) }
    val canLoadMore = remember { mutableStateOf(true) }
    val page = remember { mutableIntStateOf(1) }
    val searchKey = remember { mutableStateOf("") }
    val listState = rememberLazyListState()
    val loginUID = AppConfig.getUid()
    val loginRole = remember(groupId) {
        WKIM.getInstance().channelMembersManager.getMember(groupId, GROUP_CHANNEL_TYPE.toByte(), loginUID)?.role ?: 0
    }

    LaunchedEffect(groupId) {
        deleteGroupMemberScreenInitialLoad(
            groupId, loading, canLoadMore, page, searchKey, GROUP_CHANNEL_TYPE, members, loginUID, loginRole
        )
    }
    LaunchedEffect(listState) {
        collectGroupMembersPaging(
            listState, members, canLoadMore, loading, groupId, page, searchKey, GROUP_CHANNEL_TYPE, loginUID, loginRole
        )
    }

    Column(Modifier.fillMaxSize().background(colors.background).statusBarsPadding()) {
        Row(
            Modifier.fillMaxWidth().padding(horizontal = 8.dp, vertical = 10.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Icon(
                androidx.compose.material.icons.Icons.AutoMirrored.Filled.ArrowBack, null,
                Modifier.size(32.dp).clickable(onClick = onFinish),
                tint = colors.textPrimary,
            )
            Text("删除成员", Modifier.weight(1f).padding(start = 8.dp), color = colors.textPrimary, fontSize = 17.sp)
            val enabled = selected.isNotEmpty() && !submitting.value
            Text(
                if (selected.isEmpty()) "删除" else "删除(" + selected.size + ")",
                Modifier.clickable(enabled = enabled) {
                    submitting.value = true
                    GroupModel.instance.submitMembers(
                        groupId,
                        selected.map { it.memberUID },
                        selected.map { memberLabel(it) },
                        GroupExitCallback(onFinish, submitting),
                    )
                }.padding(8.dp),
                color = if (enabled) colors.danger else colors.disabledText,
                fontSize = 15.sp,
            )
        }
        // The picked members, small above the list; a tap takes one out of the picks.
        if (selected.isNotEmpty()) {
            LazyRow(Modifier.fillMaxWidth().padding(horizontal = 8.dp)) { GroupListLambda(selected, 0).invoke(this) }
        }
        Box(Modifier.fillMaxSize()) {
            LazyColumn(Modifier.fillMaxSize(), state = listState) { GroupDetailEffect(members, selected, 0).invoke(this) }
            if (submitting.value || (loading.value && members.isEmpty())) {
                CircularProgressIndicator(Modifier.align(Alignment.Center), color = colors.accent)
            }
        }
    }
}

/** A group's channel type in the IM SDK. */
private const val GROUP_CHANNEL_TYPE = 2

private fun memberLabel(member: WKChannelMember): String =
    member.memberRemark.takeUnless { it.isNullOrEmpty() } ?: member.memberName ?: ""

/** Checks [member] in [selected], or unchecks it when it is there (matched by uid). */
fun toggleMemberSelection(selected: SnapshotStateList<WKChannelMember>, member: WKChannelMember) {
    if (!selected.removeAll { it.memberUID == member.memberUID }) {
        selected.add(member)
    }
}

/**
 * Loads the next page (20) of the group's members matching [searchKey] into [members], or the
 * first page again when [refresh]; nothing while a page is loading or after the last one. The
 * user is left out, and for anyone but the owner (role 1) the members with a role too.
 */
fun loadMoreSearchResults(
    groupNo: String,
    loading: MutableState<Boolean>,
    canLoadMore: MutableState<Boolean>,
    page: MutableIntState,
    searchKey: MutableState<String>,
    groupType: Int,
    members: SnapshotStateList<WKChannelMember>,
    loginUID: String,
    loginRole: Int,
    refresh: Boolean,
) {
    if (loading.value || (!refresh && !canLoadMore.value)) {
        return
    }
    loading.value = true
    val current = if (refresh) 1 else page.intValue
    @Suppress("UNCHECKED_CAST")
    WKIM.getInstance().channelMembersManager.getWithPageOrSearch(
        groupNo, groupType.toByte(), searchKey.value, current, 20,
        GroupMemberListCallback(
            current, refresh, members, current + 1, loading as MutableState<Any?>, loginUID,
            if (loginRole == 1) 0 else 2, page, canLoadMore as MutableState<Any?>
        )
    )
}
