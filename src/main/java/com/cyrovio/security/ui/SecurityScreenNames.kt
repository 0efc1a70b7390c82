package com.cyrovio.security.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import app.theme.AppTheme
import com.cyrovio.base.config.AppConfig
import com.cyrovio.base.ui.components.l8.BetPanelComponents
import dimens.Spacing

/*
 * The security screens under the names their activities draw them by, each drawn with the parts
 * of SecurityScreens and joined to the step that does its work.
 */

/**
 * The lock-screen password: set a new one (isSetNewPwd: twice, then POST user/lockscreenpwd) or
 * enter the current one (then the lock settings open); InputLockScreenPwdComplete does each step.
 */
@Composable
fun InputLockScreenPwdScreen(isSetNewPwd: Boolean, onBack: () -> Unit) {
    val context = LocalContext.current
    val c = AppTheme.current()
    val uid = remember { AppConfig.getUid() }
    val resetKey = remember { mutableIntStateOf(0) }
    val step = remember { mutableIntStateOf(0) }
    val firstPin = remember { mutableStateOf("") }
    val onComplete = remember(isSetNewPwd) {
        InputLockScreenPwdComplete(isSetNewPwd, uid, context, onBack, resetKey, step, firstPin)
    }
    val title = if (!isSetNewPwd) "请输入锁屏密码"
        else if (step.intValue == 0) "设置锁屏密码"
        else "请再次输入以确认"
    BetPanelComponents.betTopBar("锁屏密码", onBack = onBack, bgColor = c.surface) {
        Column(Modifier.fillMaxWidth(), horizontalAlignment = Alignment.CenterHorizontally) {
            SecurityScreens.subtitleText(title)
            key(resetKey.intValue) {
                BetPanelComponents.PinInput(onComplete = onComplete)
            }
        }
    }
}

/**
 * The chat password: the login password (checked by the server) and the new six-digit chat
 * password twice; ChatActionTask kind 0 sends it.
 */
@Composable
fun ChatPwdContent(onBack: () -> Unit) {
    val c = AppTheme.current()
    val loginPwd = remember { mutableStateOf("") }
    val chatPwd = remember { mutableStateOf("") }
    val confirmPwd = remember { mutableStateOf("") }
    val canSubmit = loginPwd.value.isNotEmpty() && chatPwd.value.length == 6 && confirmPwd.value.length == 6
    BetPanelComponents.betTopBar("聊天密码", onBack = onBack, bgColor = c.background) {
        Column(Modifier.fillMaxWidth()) {
            SecurityScreens.subtitleText("请设置聊天密码，如忘记密码，需要联系在线客服")
            SecurityScreens.wrappedContent {
                SecurityScreens.passwordTextField("登录密码", loginPwd.value, false) { loginPwd.value = it }
                SecurityScreens.horizontalDivider()
                SecurityScreens.passwordTextField("聊天密码(6位数字)", chatPwd.value, true, 6) { chatPwd.value = it }
                SecurityScreens.horizontalDivider()
                SecurityScreens.passwordTextField("确认聊天密码", confirmPwd.value, true, 6) { confirmPwd.value = it }
            }
            Spacer(Modifier.height(Spacing.large))
            Button(
                onClick = { ChatActionTask(chatPwd, confirmPwd, loginPwd, onBack, 0).invoke() },
                enabled = canSubmit,
                modifier = Modifier.fillMaxWidth().padding(horizontal = Spacing.medium),
            ) {
                Text("确认")
            }
        }
    }
}

/** Cancelling the account: the masked phone, the notice, and the step that sends the code. */
@Composable
fun DestroyAccountContent(onBack: () -> Unit) {
    val context = LocalContext.current
    Box(Modifier.fillMaxSize()) {
        SecurityScreens.accountCancelScreen(onBack)
        Button(
            onClick = { sendDestroyAccountCode(context) },
            modifier = Modifier.align(Alignment.BottomCenter).fillMaxWidth().padding(Spacing.medium),
        ) {
            Text("发送验证码")
        }
    }
}

/** The code sent for cancelling the account; a right one removes the account. */
@Composable
fun InputDestroyAccountCodeScreen(onBack: () -> Unit) {
    val c = AppTheme.current()
    val code = remember { mutableStateOf("") }
    BetPanelComponents.betTopBar("注销账号", onBack = onBack, bgColor = c.surface) {
        Column(Modifier.fillMaxWidth().padding(Spacing.medium)) {
            SecurityScreens.subtitleText("验证码已发送至账号绑定的手机号")
            SecurityScreens.passwordTextField("请输入验证码", code.value, true, 6) { code.value = it }
            Spacer(Modifier.height(Spacing.medium))
            Button(
                onClick = { destroyAccount(code.value) },
                enabled = code.value.length == 6,
                modifier = Modifier.fillMaxWidth(),
            ) {
                Text("确定注销")
            }
        }
    }
}

/**
 * Security and privacy settings. The settings are read again each time the screen's activity
 * comes back (its resume count), so a change made on a screen opened from here shows.
 */
@Composable
fun SecurityPrivacyScreen(onBack: () -> Unit) {
    val resumes = (LocalContext.current as? SecurityPrivacyComposeActivity)?.resumeCount?.intValue ?: 0
    SecurityScreens.securitySettingsScreen(resumes, onBack)
}
