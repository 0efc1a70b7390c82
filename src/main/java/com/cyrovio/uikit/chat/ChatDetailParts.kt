package com.cyrovio.uikit.chat

import android.content.Context
import android.view.Gravity
import android.widget.Toast
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.selection.SelectionContainer
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.ThemeColors
import theme.appColors

/**
 * The dialog of a message's text opened from its menu ("选择文字"): the text can be selected in
 * part, or copied whole, after which the dialog says so; closing clears the shown text.
 */
@Composable
fun ChatDialogContent(
    text: String,
    textState: MutableState<String?>,
    context: Context,
    copiedState: MutableState<Boolean>,
) {
    val colors = appColors()
    val clipboard = LocalClipboardManager.current
    Column(
        Modifier
            .padding(24.dp)
            .clip(RoundedCornerShape(12.dp))
            .background(colors.surface)
            .padding(16.dp),
    ) {
        SelectionContainer(Modifier.heightIn(max = 420.dp).verticalScroll(rememberScrollState())) {
            Text(text, color = colors.textPrimary, fontSize = 16.sp)
        }
        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End) {
            if (copiedState.value) {
                Text("已复制", color = colors.textSecondary, fontSize = 13.sp, modifier = Modifier.padding(12.dp))
            }
            TextButton(onClick = {
                clipboard.setText(AnnotatedString(text))
                copiedState.value = true
                Toast.makeText(context, "已复制", Toast.LENGTH_SHORT).apply { setGravity(Gravity.TOP, 0, 400) }.show()
            }) { Text("复制") }
            TextButton(onClick = { textState.value = null }) { Text("关闭") }
        }
    }
}

/** The choose-chat page's confirm action: "确定", with the count once something is chosen. */
@Composable
fun SelectionConfirmAction(
    selectedIds: SnapshotStateList<String>,
    enabled: Boolean,
    colors: ThemeColors,
    onConfirm: () -> Unit,
) {
    val label = if (selectedIds.isEmpty()) "确定" else "确定(${selectedIds.size})"
    TextButton(onClick = onConfirm, enabled = enabled) {
        Text(label, color = if (enabled) colors.primary else colors.textHint)
    }
}

/**
 * The input bar's panel switches (voice mode, kind 0; emoji panel, kind 1): each flips its own
 * flag, and turning one on closes the other two panels.
 */
class TogglePanelAction(
    private val flag: MutableState<Boolean>,
    private val kind: Int,
    private val otherFlag: MutableState<Boolean>,
    private val thirdFlag: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        flag.value = !flag.value
        if (flag.value) {
            otherFlag.value = false
            thirdFlag.value = false
        }
    }
}
