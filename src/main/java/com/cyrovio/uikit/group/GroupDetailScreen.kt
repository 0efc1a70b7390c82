@file:JvmName("GroupComposables")
@file:JvmMultifileClass

package com.cyrovio.uikit.group

import android.app.Activity
import android.content.Context
import android.content.Intent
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
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Checkbox
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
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
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import app.chat.util.BottomSheetDialogs
import app.sort.ConstantsHolder
import app.theme.AppTheme
import com.cyrovio.base.ui.components.AvatarView
import com.cyrovio.droid.R
import com.cyrovio.imsdk.entity.WKChannel
import com.cyrovio.imsdk.entity.WKChannelMember
import com.cyrovio.uikit.user.UserDetailComposeActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import param.ChannelViewParam

/**
 * 群聊信息: the group's members (up to 19, or 18 and the remove tile for a manager, then the add
 * tile; loadGroupDetail), "查看全部群成员", the group's name, QR code and notice, the switches
 * (mute, pin, save to contacts, show nicknames; saved on the server), the user's nickname in the
 * group, the endpoint views other modules add (GroupSettingsContent 0), search history, the chat
 * background, report, clear history and "删除并退出". [reloadTick] is bumped to read it all again
 * (a rename or a member change).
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
        memberCount.intValue = withContext(Dispatchers.IO) {
            com.cyrovio.imsdk.WKIM.getInstance().channelMembersManager.getMemberCount(groupNo, GROUP_TYPE)
        }
    }

    val ch = channel.value
    val groupName = ch?.channelName ?: ""
    val notice = ch?.remoteExtraMap?.get("notice")?.toString() ?: ""
    // The name is the owner's and the managers' to change (NicknameEditAction 0 reads the role).
    val editName = remember(context, groupNo) { NicknameEditAction(context, groupNo, memberRole, 0) }
    val editNick = remember(context, groupNo) { NicknameEditAction(context, groupNo, inGroupName, 1) }
    val menu = remember(context, groupNo) { (0..5).map { GroupMenuAction(context, groupNo, it) } }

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
        Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState())) {
            Column(Modifier.fillMaxWidth().background(colors.surface)) {
                MemberGrid(members) { member -> openMember(context, scope, groupNo, member) }
                GroupComponents.TextRow("查看全部群成员", "") { menu[5].invoke() }
            }
            Spacer(Modifier.height(10.dp))
            Column(Modifier.fillMaxWidth().background(colors.surface)) {
                GroupComponents.TextRow("群聊名称", groupName) { editName.invoke() }
                GroupComponents.TextRow("群二维码", "") { menu[3].invoke() }
                Box(Modifier.fillMaxWidth().clickable { GroupActionCallback(context, groupNo, notice, 1).invoke() }) {
                    DetailText("群公告", notice.ifEmpty { "未设置" })
                }
                GroupComponents.TextRow("我在本群的昵称", inGroupName.value) { editNick.invoke() }
            }
            Spacer(Modifier.height(10.dp))
            Column(Modifier.fillMaxWidth().background(colors.surface)) {
                GroupComponents.SwitchRow("消息免打扰", muteOn.value) { SwitchToggleListener(muteOn, 0, groupNo).invoke(it) }
                GroupComponents.SwitchRow("置顶聊天", topOn.value) { SwitchToggleListener(topOn, 1, groupNo).invoke(it) }
                GroupComponents.SwitchRow("保存到通讯录", saveOn.value) { SwitchToggleListener(saveOn, 2, groupNo).invoke(it) }
                GroupComponents.SwitchRow("显示群成员昵称", showNickOn.value) { SwitchToggleListener(showNickOn, 3, groupNo).invoke(it) }
            }
            if (ch != null) {
                Spacer(Modifier.height(10.dp))
                ContentCard(remember(groupNo) { GroupSettingsContent(groupNo, 0) })
            }
            Spacer(Modifier.height(10.dp))
            Column(Modifier.fillMaxWidth().background(colors.surface)) {
                GroupComponents.TextRow("查找聊天记录", "") { menu[0].invoke() }
                GroupComponents.TextRow("设置当前聊天背景", "") { menu[1].invoke() }
                GroupComponents.TextRow("投诉", "") { menu[2].invoke() }
                GroupComponents.TextRow("清空聊天记录", "") {
                    BottomSheetDialogs.showConfirmDialog(
                        context, "清空聊天记录", "确定清空本群的聊天记录吗？", true, "", "清空",
                        context.getColor(R.color.red), ChannelActionHandler(groupNo),
                    )
                }
            }
            Spacer(Modifier.height(10.dp))
            Text(
                "删除并退出",
                Modifier.fillMaxWidth().background(colors.surface).clickable {
                    GroupActionCallback(context, groupNo, onBack, 0).invoke()
                }.padding(vertical = 14.dp),
                color = colors.error, fontSize = 15.sp, textAlign = TextAlign.Center,
            )
            Spacer(Modifier.height(30.dp))
        }
    }
}

/** A group's channel type in the IM SDK. */
private const val GROUP_TYPE: Byte = 2

/**
 * A tile of the detail screen's grid: "-1" invites friends (the contacts picker without the
 * members), "-2" opens the remove-members screen, a member its profile within the group.
 */
private fun openMember(context: Context, scope: kotlinx.coroutines.CoroutineScope, groupNo: String, member: WKChannelMember) {
    when (member.memberUID) {
        "-1" -> scope.launch {
            val unSelectUids = withContext(Dispatchers.IO) { loadUnselectedUids(groupNo) }
            // The picker is reached by name (its class is in the contacts module).
            start(
                context,
                Intent().setClassName(context, "com.cyrovio.uikit.contacts.ChooseContactsActivity")
                    .putExtra("unSelectUids", unSelectUids)
                    .putExtra("isIncludeUids", false)
                    .putExtra("groupId", groupNo)
                    .putExtra("type", 1),
            )
        }
        "-2" -> start(context, Intent(context, DeleteGroupMemberComposeActivity::class.java).putExtra("groupId", groupNo))
        else -> start(
            context,
            Intent(context, UserDetailComposeActivity::class.java).putExtra("uid", member.memberUID).putExtra("groupID", groupNo),
        )
    }
}

private fun start(context: Context, intent: Intent) {
    if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    context.startActivity(intent)
}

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
