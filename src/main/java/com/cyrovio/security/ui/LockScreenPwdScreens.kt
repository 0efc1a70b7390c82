package com.cyrovio.security.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import app.theme.AppTheme
import com.cyrovio.base.config.AppConfig
import com.cyrovio.base.ui.components.l8.DispatchingAction
import com.cyrovio.base.ui.components.l8.Slot
import com.cyrovio.droid.R
import com.cyrovio.live.ui.ComposeSlotLambda

/** The completion step that LockScreenPwdContent builds under its compiled name. */
@Suppress("ClassName")
typealias `CheckLockScreenPwdScreenKt$CheckLockScreenPwdScreen$1$1$3$1` = CheckLockScreenOnComplete

/** The PIN step of InputLockScreenPwdScreen that LockScreenPwdContent2 builds under its compiled name. */
@Suppress("ClassName")
internal typealias `InputLockScreenPwdScreenKt$InputLockScreenPwdScreen$1$1$1$1` = InputLockScreenPwdComplete

/** The security page's list content, as LockScreenPwdContent2 names it. */
typealias SettingListContent = LazyListContent

/**
 * The lock check shown when the app comes back after the auto-lock time: the user's avatar and
 * name, the six-digit pad (LockScreenPwdContent) checked locally against the stored digest, and
 * the link to a forgotten password, whose dialog sends a code to the account's phone.
 */
@Composable
fun CheckLockScreenPwdScreen(onUnlock: () -> Unit) {
    val context = LocalContext.current
    val colors = AppTheme.current()
    val leftHint = remember { mutableStateOf("") }
    val resetKey = remember { mutableIntStateOf(0) }
    val forgetDialogVisible = remember { mutableStateOf(false) }
    val uid = remember { AppConfig.getUid() }
    val content = LockScreenPwdContent(colors, onUnlock, context, uid, leftHint, resetKey, forgetDialogVisible)
    Box(Modifier.fillMaxSize()) {
        @Suppress("UNCHECKED_CAST")
        (content as (androidx.compose.runtime.Composer, Int) -> Any?)(androidx.compose.runtime.currentComposer, 1)
    }
    if (forgetDialogVisible.value) {
        @Suppress("UNCHECKED_CAST")
        val dialogState = forgetDialogVisible as androidx.compose.runtime.MutableState<Any?>
        AlertDialog(
            onDismissRequest = { LockScreenPwdActions(dialogState, 1).invoke() },
            confirmButton = {
                TextButton(onClick = { LockScreenPwdActions(dialogState, 0).invoke() }) { Text("确定", color = colors.accent) }
            },
            dismissButton = {
                TextButton(onClick = { LockScreenPwdActions(dialogState, 3).invoke() }) { Text("取消", color = colors.textSecondary) }
            },
            text = { Text(stringResource(R.string.forge_lock_screen_pwd), color = colors.textPrimary) },
        )
    }
}

/**
 * The lock-screen password settings (LockScreenSettingsContent 0: change it, the auto-lock time,
 * closing the lock): the time sheet's entries (ComposeSlotLambda 4) send the chosen minutes
 * (DeferredAction 0), the close dialog clears the password on the server (DispatchingAction 8).
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun LockScreenPwdScreen(onBack: () -> Unit) {
    val context = LocalContext.current
    val colors = AppTheme.current()
    val minutes = remember { mutableIntStateOf(AppConfig.getUserInfo().lock_after_minute) }
    val sheetVisible = remember { mutableStateOf<Any?>(false) }
    val closeVisible = remember { mutableStateOf<Any?>(false) }
    val label = lockTimeOptions.find { it.first == minutes.intValue }?.second ?: R.string.now
    Slot(LockScreenSettingsContent(onBack, colors, label, context, sheetVisible, closeVisible))
    if (sheetVisible.value == true) {
        ModalBottomSheet(onDismissRequest = { sheetVisible.value = false }, containerColor = colors.surface) {
            Slot(ComposeSlotLambda(colors, 4, minutes, sheetVisible), this)
        }
    }
    if (closeVisible.value == true) {
        AlertDialog(
            onDismissRequest = { closeVisible.value = false },
            confirmButton = { TextButton(onClick = DispatchingAction(closeVisible, onBack, 8)) { Slot(PwdDialogText(colors, 0)) } },
            dismissButton = {
                TextButton(onClick = { closeVisible.value = false }) { Text(stringResource(R.string.cancel), color = colors.textSecondary) }
            },
            title = { Slot(PwdDialogText(colors, 1)) },
            text = { Slot(PwdDialogText(colors, 2)) },
        )
    }
}
