@file:JvmName("GroupComposables")
@file:JvmMultifileClass

package com.cyrovio.uikit.group

import android.widget.FrameLayout
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Checkbox
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import app.sort.ConstantsHolder
import app.theme.AppTheme
import com.cyrovio.base.ui.components.AvatarView
import com.cyrovio.imsdk.entity.WKChannel
import com.cyrovio.imsdk.entity.WKChannelMember
import param.ChannelViewParam

/**
 * 群聊信息: the group's members (up to 19, or 18 and the remove tile for a manager, then the add
 * tile; loadGroupDetail), "查看全部群成员", the group's name, QR code and notice, the switches
 * (mute, pin, save to contacts, show nicknames; saved on the server), the user's nickname in the
 * group, the endpoint views other modules add (GroupSettingsContent 0), search history, the chat
 * background, report, clear history and "删除并退出", drawn by GroupListContent. [reloadTick] is
 * bumped to read it all again (a return to the screen, a channel refresh).
 */
@Composable
fun GroupDetailScreen(groupNo: String, onBack: () -> Unit) {
    val colors = AppTheme.current()
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val channel = remember { mutableStateOf<WKChannel?>(null) }
    val muteOn = remember { mutableStateOf(false) }
    val topOn = remember { mutableStateOf(false) }
    val saveOn = remember { mutableStateOf(false) }
    val showNickOn = remember { mutableStateOf(false) }
    val memberRole = remember { mutableStateOf(0) }
    val inGroupName = remember { mutableStateOf("") }
    val members = remember { mutableStateListOf<WKChannelMember>() }
    val reloadTick = remember { mutableStateOf(0) }
    val memberCount = remember { mutableIntStateOf(0) }

    LaunchedEffect(groupNo, reloadTick.value) {
        loadGroupDetail(groupNo, channel, muteOn, topOn, saveOn, showNickOn, memberRole, inGroupName, members)
        refreshMemberCount(groupNo, GROUP_TYPE, memberCount)
    }

    // Read again on each return to the screen and each channel refresh (GroupDetailEffect 1); the
    // screen closes when the group is left elsewhere (2).
    val owner = LocalLifecycleOwner.current
    DisposableEffect(owner) { GroupDetailEffect(owner, reloadTick, 1).invoke(null) as DisposableEffectResult }
    DisposableEffect(groupNo) { GroupDetailEffect(groupNo, context, 2).invoke(null) as DisposableEffectResult }

    val ch = channel.value
    val groupName = ch?.channelName ?: ""
    val notice = ch?.remoteExtraMap?.get("notice")?.toString() ?: ""

    Column(Modifier.fillMaxSize().background(colors.background).statusBarsPadding()) {
        Row(
            Modifier.fillMaxWidth().padding(horizontal = 8.dp, vertical = 10.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Icon(
                Icons.AutoMirrored.Filled.ArrowBack, null,
                Modifier.size(32.dp).clickable(onClick = onBack),
                tint = colors.textPrimary,
            )
            Text(
                if (memberCount.intValue > 0) "群聊信息(" + memberCount.intValue + ")" else "群聊信息",
                Modifier.padding(start = 8.dp), color = colors.textPrimary, fontSize = 17.sp,
            )
        }
        // The list in compiled form: the member grid, name/notice/QR, my nickname (the role and the
        // nickname are the states its editors read), the switches, the endpoint views, the chat's
        // rows and "删除并退出".
        GroupListContent(
            context, memberRole, inGroupName, muteOn, topOn, saveOn, showNickOn, members, ch, groupNo,
            groupName, notice, ch?.channelRemark ?: "", scope, colors, onBack,
        ).invoke(androidx.compose.runtime.currentComposer, 0)
    }
}

/** A group's channel type in the IM SDK. */
private const val GROUP_TYPE: Byte = 2

private fun displayName(member: WKChannelMember): String =
    member.memberRemark.takeUnless { it.isNullOrEmpty() } ?: member.memberName ?: ""

/** The member tiles, five to a row: avatar and name; "-1" is the add tile, "-2" the remove tile. */
@Composable
fun MemberGrid(members: List<WKChannelMember>, onItemClick: (WKChannelMember) -> Unit) {
    val colors = AppTheme.current()
    Column(Modifier.fillMaxWidth().padding(horizontal = 8.dp, vertical = 10.dp)) {
        for (row in members.chunked(5)) {
            Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.Start) {
                for (member in row) {
                    Column(
                        Modifier.weight(1f).clickable { onItemClick(member) }.padding(vertical = 6.dp),
                        horizontalAlignment = Alignment.CenterHorizontally,
                    ) {
                        when (member.memberUID) {
                            "-1", "-2" -> Box(
                                Modifier.size(45.dp).background(colors.surfaceVariant),
                                contentAlignment = Alignment.Center,
                            ) {
                                Text(if (member.memberUID == "-1") "+" else "-", color = colors.textSecondary, fontSize = 24.sp)
                            }
                            else -> AndroidView(
                                factory = { AvatarView(it) },
                                modifier = Modifier.size(45.dp),
                                update = { it.showAvatar(member.memberUID, 1.toByte()) },
                            )
                        }
                        Text(
                            if (member.memberUID.startsWith("-")) "" else displayName(member),
                            Modifier.padding(top = 4.dp), color = colors.textSecondary, fontSize = 12.sp,
                            maxLines = 1, overflow = TextOverflow.Ellipsis,
                        )
                    }
                }
                repeat(5 - row.size) { Spacer(Modifier.weight(1f)) }
            }
        }
    }
}

/** A member row's frame: the avatar of [uid], then [content]; a click runs [onClick]. */
@Composable
fun MemberRowFrame(uid: String, onClick: () -> Unit, content: @Composable androidx.compose.foundation.layout.RowScope.() -> Unit) {
    Row(
        Modifier.fillMaxWidth().clickable(onClick = onClick).padding(horizontal = 16.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        AndroidView(
            factory = { AvatarView(it) },
            modifier = Modifier.size(40.dp),
            update = { it.showAvatar(uid, 1.toByte()) },
        )
        Spacer(Modifier.width(12.dp))
        content()
    }
}

/** A row of the all-members list: avatar, name, and "在线" or when the member was last seen. */
@Composable
fun GroupMemberRow(item: GroupMemberItem, onClick: () -> Unit) {
    val colors = AppTheme.current()
    MemberRowFrame(item.member.memberUID, onClick) {
        Column(Modifier.weight(1f)) {
            Text(displayName(item.member), color = colors.textPrimary, fontSize = 15.sp, maxLines = 1, overflow = TextOverflow.Ellipsis)
            val status = if (item.online == 1) "在线" else item.lastSeen
            if (status.isNotEmpty()) {
                Text(status, color = if (item.online == 1) colors.positive else colors.textTertiary, fontSize = 12.sp)
            }
        }
        if (item.lastSeenDate.isNotEmpty() && item.online != 1) {
            Text(item.lastSeenDate, color = colors.textTertiary, fontSize = 12.sp)
        }
    }
}

/** A member to pick (the remove-members search results): check box, avatar and name. */
@Composable
fun GroupMemberItem(member: WKChannelMember, isSelected: Boolean, onClick: () -> Unit) {
    val colors = AppTheme.current()
    Row(
        Modifier.fillMaxWidth().clickable(onClick = onClick).padding(horizontal = 16.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Checkbox(checked = isSelected, onCheckedChange = null)
        Spacer(Modifier.width(8.dp))
        AndroidView(
            factory = { AvatarView(it) },
            modifier = Modifier.size(40.dp),
            update = { it.showAvatar(member.memberUID, 1.toByte()) },
        )
        Spacer(Modifier.width(12.dp))
        Text(displayName(member), color = colors.textPrimary, fontSize = 15.sp)
    }
}

/** A titled text of the detail screen (the notice): the title, and the text under it. */
@Composable
fun DetailText(title: String, text: String) {
    val colors = AppTheme.current()
    Column(Modifier.fillMaxWidth().padding(16.dp, 12.dp)) {
        Text(title, color = colors.textPrimary, fontSize = 15.sp)
        Text(text, Modifier.padding(top = 6.dp), color = colors.textSecondary, fontSize = 14.sp)
    }
}

/** A saved group: avatar and name; a click opens its chat. */
@Composable
fun ChannelRow(group: GroupEntity, onClick: () -> Unit) {
    val colors = AppTheme.current()
    Row(
        Modifier.fillMaxWidth().clickable(onClick = onClick).padding(horizontal = 16.dp, vertical = 10.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        AndroidView(
            factory = { AvatarView(it) },
            modifier = Modifier.size(40.dp),
            update = { it.showAvatarWithUrl(group.group_no, GROUP_TYPE, group.avatar) },
        )
        Spacer(Modifier.width(12.dp))
        Text(group.name, color = colors.textPrimary, fontSize = 15.sp, maxLines = 1, overflow = TextOverflow.Ellipsis)
    }
}

/**
 * The view another module shows for this group under endpoint [key] ("group_avatar_view",
 * "msg_remind_view", ...), in a frame; the frame stays empty when no module answers.
 */
@Composable
fun EmbeddedView(key: String, groupNo: String) {
    AndroidView(
        factory = { context ->
            val layout = FrameLayout(context)
            try {
                val view = ConstantsHolder.instance.dispatch(ChannelViewParam(groupNo, GROUP_TYPE, layout), key) as? android.view.View
                // A view that already has a parent can't be added again.
                if (view != null && view.parent == null) layout.addView(view)
            } catch (_: Throwable) {
            }
            layout
        },
        modifier = Modifier.fillMaxWidth(),
    )
}

/**
 * A white card holding [content] (the endpoint views of the detail screen), a composable lambda
 * in compiled form (composer, changed).
 */
@Composable
@Suppress("UNCHECKED_CAST")
fun ContentCard(content: Any) {
    val colors = AppTheme.current()
    Column(Modifier.fillMaxWidth().background(colors.surface)) {
        (content as (androidx.compose.runtime.Composer, Int) -> Any?)(androidx.compose.runtime.currentComposer, 0)
    }
}
