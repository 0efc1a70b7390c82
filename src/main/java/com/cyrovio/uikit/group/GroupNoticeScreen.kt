/*
 * Shows a group's notice and lets permitted users edit it. Whether the current user may edit is
 * worked out once per group from that user's member role. The typed text lives in a state seeded
 * from the notice the screen opened with, and an effect tied to that permission asks for input
 * focus. The header's done action receives the permission, whether the text changed, the group,
 * the close callback and the text state.
 */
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
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.AppTheme
import com.cyrovio.base.config.AppConfig
import com.cyrovio.imsdk.WKIM

/**
 * 群公告: shows [oldNotice]; the owner and the managers may edit it and save it with 完成 (the group's
 * "notice" setting), after which [destroy] closes the screen. Other members only read it.
 */
@Composable
fun GroupNoticeScreen(groupNo: String, oldNotice: String, destroy: () -> Unit) {
    val colors = AppTheme.current()
    // Keyed on groupNo, so the lookup runs once per group and not on every recomposition. A user
    // with no member record gets role 0 and can only read.
    val editable = remember(groupNo) {
        val role = WKIM.getInstance().channelMembersManager.getMember(groupNo, 2.toByte(), AppConfig.getUid())?.role ?: 0
        role != 0
    }
    // Not keyed, so edits survive recomposition, and a different oldNotice passed later would not
    // replace them.
    val text = remember { mutableStateOf(TextFieldValue(oldNotice)) }
    val focusRequester = remember { FocusRequester() }
    val keyboard = LocalSoftwareKeyboardController.current
    // Restarts only if editable flips. The requester it receives is the one the text field below
    // attaches, and that modifier is in place by the time the effect first runs after composition.
    LaunchedEffect(editable) { focusNoticeInput(editable, focusRequester, keyboard) }

    Column(Modifier.fillMaxSize().background(colors.background).statusBarsPadding()) {
        Row(
            Modifier.fillMaxWidth().padding(horizontal = 8.dp, vertical = 10.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Icon(
                androidx.compose.material.icons.Icons.AutoMirrored.Filled.ArrowBack, null,
                Modifier.size(32.dp).clickable(onClick = destroy),
                tint = colors.textPrimary,
            )
            // The weight gives the title the spare width, which pushes the done action to the
            // row's right end.
            Text("群公告", Modifier.weight(1f).padding(start = 8.dp), color = colors.textPrimary, fontSize = 17.sp)
            // 完成 (the owner's and the managers'): saved only when the text differs from the notice
            // the screen was opened with.
            BlacklistConfirmContent(editable, text.value.text != oldNotice, groupNo, destroy, text, colors)
                .invoke(androidx.compose.runtime.currentComposer, 0)
        }
        Box(Modifier.fillMaxWidth().padding(16.dp)) {
            // Drawn before the field so the field sits on top of it in the Box. Readers see a
            // different hint than editors.
            if (text.value.text.isEmpty()) {
                Text(if (editable) "请输入群公告" else "暂无群公告", color = colors.textHint, fontSize = 15.sp)
            }
            BasicTextField(
                value = text.value,
                onValueChange = { text.value = it },
                modifier = Modifier.fillMaxWidth().focusRequester(focusRequester),
                readOnly = !editable,
                textStyle = TextStyle(color = colors.textPrimary, fontSize = 15.sp),
                cursorBrush = SolidColor(colors.accent),
            )
        }
    }
}
