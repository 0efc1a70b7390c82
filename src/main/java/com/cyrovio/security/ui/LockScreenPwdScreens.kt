package com.cyrovio.security.ui

import android.widget.Toast
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import account.presenter.AccountModel
import api.UserApi
import app.net.api.ResultCallback
import app.theme.AppTheme
import com.cyrovio.base.base.WKBaseModel
import com.cyrovio.base.config.AppConfig
import com.cyrovio.base.net.entity.CommonResponse
import com.cyrovio.base.ui.components.l8.BetPanelComponents
import com.cyrovio.droid.R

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
 * The lock-screen password settings, opened once the password is entered: change it, the
 * auto-lock time (LockTimeSetting), and closing the lock (on the server, then locally).
 */
@Composable
fun LockScreenPwdScreen(onBack: () -> Unit) {
    val context = LocalContext.current
    val colors = AppTheme.current()
    BetPanelComponents.betTopBar(stringResource(R.string.lock_screen_password), onBack = onBack, bgColor = colors.background) {
        Column(Modifier.fillMaxWidth()) {
            SecurityScreens.labeledRow(stringResource(R.string.update_lock_screen_pwd)) {
                SecurityScreens.launchLockScreenPwd(context, true)
            }
            LockTimeSetting(onBack = { closeLockScreenPwd(onBack) })
        }
    }
}

/** DELETE user/lockscreenpwd; on success the stored digest and auto-lock time go too. */
fun closeLockScreenPwd(onClosed: () -> Unit) {
    AccountModel().request(WKBaseModel.createService(UserApi::class.java).deleteLockScreenPassword(), object : ResultCallback {
        override fun onSuccess(data: Any?) {
            val user = AppConfig.getUserInfo()
            user.lock_screen_pwd = ""
            user.lock_after_minute = 0
            AppConfig.saveUserInfo(user)
            onClosed()
        }

        override fun onFailure(errCode: Int, errMsg: String?) {
            Toast.makeText(common.AppContextHolder.getContext(), errMsg ?: "", Toast.LENGTH_SHORT).show()
        }
    })
}
