@file:JvmName("GroupComposables")
@file:JvmMultifileClass

package com.cyrovio.uikit.group

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import app.theme.AppTheme
import com.cyrovio.base.ui.components.AvatarView
import com.cyrovio.imsdk.WKIM
import com.cyrovio.imsdk.entity.WKChannelMember

private fun memberName(member: WKChannelMember): String =
    member.memberRemark.takeUnless { it.isNullOrEmpty() } ?: member.memberName ?: ""

/** The thin line between the sections of a group screen. */
@Composable
fun SectionDivider() {
    Spacer(Modifier.fillMaxWidth().height(10.dp).background(AppTheme.current().background))
}

/** A row of the group detail: [title] on the left, [value] on the right; a click runs [onClick]. */
@Composable
fun InfoRow(title: String, value: String, onClick: () -> Unit) {
    val colors = AppTheme.current()
    Row(
        Modifier.fillMaxWidth().clickable(onClick = onClick).padding(horizontal = 16.dp, vertical = 14.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(title, Modifier.weight(1f), color = colors.textPrimary, fontSize = 15.sp)
        Text(value, Modifier.padding(start = 12.dp), color = colors.textSecondary, fontSize = 14.sp, maxLines = 1, overflow = TextOverflow.Ellipsis)
        Text(" >", color = colors.textTertiary, fontSize = 14.sp)
    }
}

/** A titled row with an arrow; a click runs [onClick]. */
@Composable
fun SettingsItem(title: String, onClick: () -> Unit) {
    val colors = AppTheme.current()
    Row(
        Modifier.fillMaxWidth().clickable(onClick = onClick).padding(horizontal = 16.dp, vertical = 14.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(title, Modifier.weight(1f), color = colors.textPrimary, fontSize = 15.sp)
        Text(">", color = colors.textTertiary, fontSize = 14.sp)
    }
}

/** The title bar of a group screen: back arrow running [onBack], then [title]. */
@Composable
fun TitledScreen(title: String, onBack: () -> Unit) {
    val colors = AppTheme.current()
    Row(
        Modifier.fillMaxWidth().statusBarsPadding().padding(horizontal = 8.dp, vertical = 10.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(
            Icons.AutoMirrored.Filled.ArrowBack, null,
            Modifier.padding(end = 8.dp).size(32.dp).clickable(onClick = onBack),
            tint = colors.textPrimary,
        )
        Text(title, color = colors.textPrimary, fontSize = 17.sp)
    }
}

/** The role tag beside a member: "群主" for the owner (1), "管理员" for a manager (2), nothing else. */
@Composable
fun GroupOwnerLabel(role: Int) {
    val text = when (role) {
        1 -> "群主"
        2 -> "管理员"
        else -> return
    }
    val colors = AppTheme.current()
    Box(
        Modifier.padding(start = 6.dp).clip(RoundedCornerShape(4.dp)).background(colors.accent)
            .padding(horizontal = 4.dp, vertical = 1.dp),
    ) {
        Text(text, color = colors.background, fontSize = 10.sp)
    }
}

/** A member row: avatar, name and role tag; a click runs [onClick]. */
@Composable
fun MemberRow(member: WKChannelMember, onClick: () -> Unit) {
    val colors = AppTheme.current()
    MemberRowFrame(member.memberUID, onClick) {
        Text(memberName(member), color = colors.textPrimary, fontSize = 15.sp, maxLines = 1, overflow = TextOverflow.Ellipsis)
        GroupOwnerLabel(member.role)
    }
}

/** A row of the all-members list (a member with its online state); a click runs [onClick]. */
@Composable
fun MemberRow(item: GroupMemberItem, onClick: () -> Unit) = GroupMemberRow(item, onClick)

/** A member picked for removal, shown small above the list; a click takes it out of the picks. */
@Composable
fun RemoveMemberButton(member: WKChannelMember, onClick: () -> Any?) {
    val colors = AppTheme.current()
    Column(
        Modifier.width(56.dp).clickable { onClick() }.padding(4.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        AndroidView(
            factory = { AvatarView(it) },
            modifier = Modifier.size(40.dp),
            update = { it.showAvatar(member.memberUID, 1.toByte()) },
        )
        Text(memberName(member), color = colors.textSecondary, fontSize = 11.sp, maxLines = 1, overflow = TextOverflow.Ellipsis)
    }
}

/**
 * Loads the next page of 50 members of the channel matching [searchKey] into [rows] ([reset]: the
 * first page again, replacing the rows). Nothing is asked while a page is loading, or past the end
 * unless [reset]. The members' online state is looked up before they show (MemberListResultHandler).
 */
fun loadMoreMembers(
    channelID: String,
    channelType: Byte,
    loading: MutableState<Boolean>,
    canLoadMore: MutableState<Boolean>,
    page: MutableIntState,
    searchKey: MutableState<String>,
    groupType: Int,
    rows: SnapshotStateList<GroupMemberItem>,
    reset: Boolean,
) {
    if (loading.value || (!reset && !canLoadMore.value)) return
    loading.value = true
    val next = if (reset) 1 else page.intValue + 1
    // The first page takes the local members at once; later pages wait for the server's.
    val handler = MemberListResultHandler(if (reset) 0 else next, reset, rows, next, loading, page, canLoadMore)
    WKIM.getInstance().channelMembersManager.getWithPageOrSearch(channelID, channelType, searchKey.value, next, 50, handler)
}
