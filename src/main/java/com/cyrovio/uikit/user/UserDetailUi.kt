/*
 * Composables for another user's card and its sub-pages: the card, a group member's speaking-ban
 * row, a short text input dialog and the remark editor. toastOrRun is the shared server-result
 * callback. It runs the success step on code 200 and otherwise toasts the server's message, or
 * 操作失败 when that message is blank. ForbiddenMemberRow registers a member-refresh listener under a
 * fixed key and removes it on dispose. Remarks stay within 20 characters, both at the start and
 * while typing.
 */
package com.cyrovio.uikit.user

import android.content.Context
import android.text.TextUtils
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import app.groupui.ForbiddenMemberClickListener
import app.groupui.ForbiddenStatusRefresher
import app.net.api.ErrorCallback
import app.theme.AppTheme
import com.cyrovio.base.config.AppConfig
import com.cyrovio.base.ui.components.l8.PageScaffold
import com.cyrovio.droid.R
import com.cyrovio.imsdk.WKIM
import users.UserRepository

/**
 * Another user's card ([showUserCard]: the compiled card list UserInfoItemContent → UserInfoContent).
 * Loads again whenever [resumeCount] changes (each return to the screen).
 */
@Composable
fun UserDetailScreen(uid: String, groupId: String, resumeCount: Int, onBack: () -> Unit) =
    showUserCard(uid, groupId, resumeCount, onBack)

/** A result callback: 200 runs [onOk], anything else shows the message. */
internal fun toastOrRun(context: Context, onOk: () -> Unit) = ErrorCallback { code, msg ->
    if (code == 200) onOk() else Toast.makeText(context, if (msg.isNullOrBlank()) "操作失败" else msg, Toast.LENGTH_SHORT).show()
}

/**
 * The member's row of the group on the user card (UserDetailUi.InfoRow). In a group, its owner forbids a manager or member from speaking, a manager a plain member: "禁言群成员" opens the forbid screen, "禁言中" with the time left offers to lift it.
 */
@Composable
internal fun ForbiddenMemberRow(groupId: String, uid: String) {
    val colors = AppTheme.colors
    val manager = WKIM.getInstance().channelMembersManager
    // Looked up once per group: the signed-in user's own membership in channel type 2, whose role
    // decides whether the row shows.
    val me = remember(groupId) { manager.getMember(groupId, 2.toByte(), AppConfig.getUid()) }
    // A one-element array used as the shared holder handed to both the refresher and the click
    // listener. It is remembered per group and user, and it also keys the dispose effect.
    val member = remember(groupId, uid) { arrayOf(manager.getMember(groupId, 2.toByte(), uid)) }
    val target = member[0]
    // Draws nothing when the viewer is missing or has role 0, or the target is missing or has role
    // 1. It also draws nothing when the target has role 2 and the viewer's role isn't 1. For
    // example, viewer role 2 with target role 0 draws the row, but viewer role 2 with target role
    // 2 hides it.
    if (me == null || me.role == 0 || target == null || target.role == 1 || target.role == 2 && me.role != 1) return
    // The listener is added and removed under this same key.
    val key = "user_card_forbidden"
    // Removes the refresh listener when the row leaves composition or the member holder changes,
    // which happens with a new group or user.
    DisposableEffect(member) { onDispose { manager.removeRefreshChannelMemberInfo(key) } }
    AndroidView(
        factory = { ctx ->
            val status = TextView(ctx).apply { textSize = 16f; setTextColor(colors.textPrimary.toArgb()) }
            val left = TextView(ctx).apply { textSize = 13f; setTextColor(colors.textSecondary.toArgb()) }
            LinearLayout(ctx).apply {
                orientation = LinearLayout.VERTICAL
                // These are pixel values, since they go to a plain View and not through dp.
                setPadding(48, 40, 48, 40)
                addView(status)
                addView(left)
                val refresher = ForbiddenStatusRefresher(groupId, uid, member, status, ctx, left)
                // Filled once straight away from the current target, so the row has text before
                // any refresh arrives.
                refresher.onRefresh(target, true)
                // Channel member updates reach the refresher through this registration, which the
                // dispose effect above removes.
                manager.addOnRefreshChannelMemberInfo(key, refresher)
                // A tap hands the shared member holder, the group and the user to the click
                // listener.
                setOnClickListener(ForbiddenMemberClickListener(member, ctx, uid, groupId))
            }
        },
        modifier = Modifier.fillMaxWidth().background(colors.surface),
    )
}

@Composable
internal fun InputDialog(title: String, hint: String, initial: String = "", onDismiss: () -> Unit, onOk: (String) -> Unit) {
    // The initial text is read only on first composition; a later change of initial does not reset
    // the field.
    var text by remember { mutableStateOf(initial) }
    // Typed text is cut at 20 characters, so pasting 25 keeps the first 20. The confirm button
    // hands over the current text untrimmed.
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
    // Starts from the old remark cut to 20 characters, or empty when the old remark is empty.
    val remark: MutableState<String> = remember { mutableStateOf(truncateRemark(oldStr)) }
    // Save is enabled only while the text differs from oldStr. An old remark of 25 characters
    // therefore starts enabled, because its truncated form already differs.
    PageScaffold("设置备注", onBack, background = colors.background, actions = {
        TextButton(onClick = {
            val value = remark.value.trim()
            UserRepository.updateRemark(uid, value, toastOrRun(context) {
                // Runs only after the server answers 200: the trimmed remark is written to the
                // local channel and the screen closes. On any other code the message is toasted
                // and the screen stays.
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
