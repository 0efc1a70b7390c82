package com.cyrovio.uikit.user

import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import app.groupui.ForbiddenMemberClickListener
import app.groupui.ForbiddenStatusRefresher
import app.net.api.ErrorCallback
import app.sort.ConstantsHolder
import app.theme.AppTheme
import com.cyrovio.base.config.AppConfig
import com.cyrovio.base.ui.components.AvatarView
import com.cyrovio.base.ui.components.l8.PageScaffold
import com.cyrovio.droid.R
import com.cyrovio.imsdk.WKIM
import com.cyrovio.imsdk.entity.WKChannel
import com.cyrovio.uikit.enity.UserInfo
import com.cyrovio.uikit.fragment.openPrivateChat
import friends.FriendServiceHolder
import profile.UserModel
import sync.ContactSync
import users.UserRepository

/**
 * Another user's card: avatar, name (the remark first), short number; for a friend: send message,
 * remark, blacklist, delete; for anyone else: add friend (with a message) and send message; opened from a group
 * ([groupId]), the member's forbidding for those who manage it.
 * Loads again whenever [resumeCount] changes (each return to the screen).
 */
@Composable
fun UserDetailScreen(uid: String, groupId: String, resumeCount: Int, onBack: () -> Unit) {
    val context = LocalContext.current
    val colors = AppTheme.colors
    val info = remember { mutableStateOf<UserInfo?>(null) }
    val version = remember { mutableStateOf(0) }
    LaunchedEffect(resumeCount, version.value) { loadUserDetail(uid, groupId, info) }
    val user = info.value
    val channel = remember(resumeCount, version.value, user) { WKIM.getInstance().channelManager.getChannel(uid, 1.toByte()) }
    val name = user?.name?.ifEmpty { null } ?: channel?.channelName?.ifEmpty { null } ?: uid
    val remark = user?.remark ?: channel?.channelRemark ?: ""
    val friend = user?.follow == 1
    val blacklisted = user?.status == 2
    var askApply by remember { mutableStateOf(false) }
    var askDelete by remember { mutableStateOf(false) }
    val reload = { version.value++ }

    PageScaffold("用户名片", onBack, background = colors.background) { padding ->
        Column(Modifier.fillMaxSize().padding(padding).testTag("user_card")) {
            Row(Modifier.fillMaxWidth().background(colors.surface).padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
                AndroidView(
                    factory = { ctx -> AvatarView(ctx).apply { setSize(56f, 28f) } },
                    update = { it.showAvatar(uid, 1.toByte()) },
                    modifier = Modifier.size(56.dp),
                )
                Spacer(Modifier.width(12.dp))
                Column {
                    Text(if (remark.isNotEmpty()) remark else name, color = colors.textPrimary, fontSize = 18.sp)
                    if (remark.isNotEmpty()) Text("昵称: $name", color = colors.textSecondary, fontSize = 13.sp)
                    val shortNo = user?.short_no ?: ""
                    if (shortNo.isNotEmpty()) {
                        Text(String.format(context.getString(R.string.identity), context.getString(R.string.app_name)) + ": " + shortNo,
                            color = colors.textSecondary, fontSize = 13.sp)
                    }
                }
            }
            Spacer(Modifier.height(10.dp))
            if (friend) {
                DetailRow("设置备注") {
                    context.startActivity(Intent(context, SetUserRemarkComposeActivity::class.java)
                        .putExtra("uid", uid).putExtra("oldStr", remark))
                }
                DetailRow(if (blacklisted) "移出黑名单" else "加入黑名单") {
                    UserRepository.setBlacklist(uid, !blacklisted, toastOrRun(context) {
                        ContactSync.instance.sync(null)
                        reload()
                    })
                }
                DetailRow("删除好友") { askDelete = true }
            }
            if (groupId.isNotEmpty()) ForbiddenMemberRow(groupId, uid, resumeCount)
            Spacer(Modifier.height(24.dp))
            if (user != null) {
                Button(onClick = { openPrivateChat(context, channel ?: WKChannel(uid, 1.toByte())) },
                    modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp)) { Text("发消息") }
                if (!friend && user.be_blacklist != 1) {
                    Spacer(Modifier.height(10.dp))
                    Button(onClick = { askApply = true }, modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp)) { Text("添加好友") }
                }
            }
        }
    }
    if (askApply && user != null) {
        InputDialog("申请添加好友", "填写验证信息", onDismiss = { askApply = false }) { text ->
            askApply = false
            FriendServiceHolder.instance.addFriend(uid, user.vercode, text, toastOrRun(context) {
                Toast.makeText(context, context.getString(R.string.applyed), Toast.LENGTH_SHORT).show()
            })
        }
    }
    if (askDelete) {
        AlertDialog(
            onDismissRequest = { askDelete = false },
            title = { Text("删除好友") },
            text = { Text("确定删除好友「${if (remark.isNotEmpty()) remark else name}」?") },
            confirmButton = {
                TextButton(onClick = {
                    askDelete = false
                    UserModel.instance.deleteFriend(uid, toastOrRun(context) {
                        onFriendDeleted(uid)
                        onBack()
                    })
                }) { Text("确定") }
            },
            dismissButton = { TextButton(onClick = { askDelete = false }) { Text("取消") } },
        )
    }
}

/** After a friend was deleted: the chat, its messages and the friend flag go locally too. */
internal fun onFriendDeleted(uid: String) {
    val im = WKIM.getInstance()
    im.conversationManager.deleteWitchChannel(uid, 1.toByte())
    im.msgManager.clearWithChannel(uid, 1.toByte())
    try {
        val cv = ContentValues()
        cv.put("is_friend", 0)
        ContactSync.contactTable().update("user_contact", cv, "uid=?", arrayOf(uid))
    } catch (_: Exception) {
    }
    im.channelManager.updateFollow(uid, 1.toByte(), 0)
    ConstantsHolder.lock.post(null, "refresh_contacts")
    ConstantsHolder.lock.dispatch(WKChannel(uid, 1.toByte()), "wk_exit_chat")
}

/** A result callback: 200 runs [onOk], anything else shows the message. */
internal fun toastOrRun(context: Context, onOk: () -> Unit) = ErrorCallback { code, msg ->
    if (code == 200) onOk() else Toast.makeText(context, if (msg.isNullOrBlank()) "操作失败" else msg, Toast.LENGTH_SHORT).show()
}

/**
 * In a group, its owner forbids a manager or member from speaking, a manager a plain member: "禁言群成员" opens the forbid screen, "禁言中" with the time left offers to lift it.
 */
@Composable
private fun ForbiddenMemberRow(groupId: String, uid: String, resumeCount: Int) {
    val colors = AppTheme.colors
    val manager = WKIM.getInstance().channelMembersManager
    val me = remember(resumeCount) { manager.getMember(groupId, 2.toByte(), AppConfig.getUid()) }
    val member = remember(resumeCount) { arrayOf(manager.getMember(groupId, 2.toByte(), uid)) }
    val target = member[0]
    if (me == null || me.role == 0 || target == null || target.role == 1 || target.role == 2 && me.role != 1) return
    val key = "user_card_forbidden"
    DisposableEffect(member) { onDispose { manager.removeRefreshChannelMemberInfo(key) } }
    AndroidView(
        factory = { ctx ->
            val status = TextView(ctx).apply { textSize = 16f; setTextColor(colors.textPrimary.toArgb()) }
            val left = TextView(ctx).apply { textSize = 13f; setTextColor(colors.textSecondary.toArgb()) }
            LinearLayout(ctx).apply {
                orientation = LinearLayout.VERTICAL
                setPadding(48, 40, 48, 40)
                addView(status)
                addView(left)
                val refresher = ForbiddenStatusRefresher(groupId, uid, member, status, ctx, left)
                refresher.onRefresh(target, true)
                manager.addOnRefreshChannelMemberInfo(key, refresher)
                setOnClickListener(ForbiddenMemberClickListener(member, ctx, uid, groupId))
            }
        },
        modifier = Modifier.fillMaxWidth().background(colors.surface),
    )
    HorizontalDivider(color = colors.divider)
}

@Composable
private fun DetailRow(title: String, onClick: () -> Unit) {
    val colors = AppTheme.colors
    Text(
        title,
        Modifier.fillMaxWidth().background(colors.surface).clickable(onClick = onClick).padding(horizontal = 16.dp, vertical = 14.dp),
        color = colors.textPrimary,
        fontSize = 16.sp,
    )
    HorizontalDivider(color = colors.divider)
}

@Composable
internal fun InputDialog(title: String, hint: String, initial: String = "", onDismiss: () -> Unit, onOk: (String) -> Unit) {
    var text by remember { mutableStateOf(initial) }
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text(title) },
        text = { OutlinedTextField(text, { text = it.take(20) }, placeholder = { Text(hint) }, singleLine = true) },
        confirmButton = { TextButton(onClick = { onOk(text) }) { Text("确定") } },
        dismissButton = { TextButton(onClick = onDismiss) { Text("取消") } },
    )
}

/** Sets the remark of [uid] (up to 20 characters); saved on the server, then on the local channel. */
@Composable
fun SetUserRemarkScreen(uid: String, oldStr: String, onBack: () -> Unit) {
    val context = LocalContext.current
    val colors = AppTheme.colors
    val remark: MutableState<String> = remember { mutableStateOf(truncateRemark(oldStr)) }
    PageScaffold("设置备注", onBack, background = colors.background, actions = {
        TextButton(onClick = {
            val value = remark.value.trim()
            UserRepository.updateRemark(uid, value, toastOrRun(context) {
                WKIM.getInstance().channelManager.updateRemark(uid, 1.toByte(), value)
                onBack()
            })
        }, enabled = remark.value != oldStr) { Text("保存") }
    }) { padding ->
        OutlinedTextField(
            remark.value,
            { remark.value = truncateRemark(it) },
            Modifier.fillMaxWidth().padding(padding).padding(16.dp).testTag("remark_input"),
            placeholder = { Text(context.getString(R.string.input_remark)) },
            singleLine = true,
        )
    }
}

/** A remark keeps at most 20 characters. */
internal fun truncateRemark(s: String): String = if (TextUtils.isEmpty(s)) "" else s.take(20)
