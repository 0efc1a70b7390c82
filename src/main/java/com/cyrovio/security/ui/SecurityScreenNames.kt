package com.cyrovio.security.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext

/*
 * The security screens under the names their activities draw them by; each is the screen of
 * SecurityScreens.
 */

/** The lock-screen password: set a new one (isSetNewPwd) or enter it. */
@Composable
fun InputLockScreenPwdScreen(isSetNewPwd: Boolean, onBack: () -> Unit) =
    SecurityScreens.screenLockPasswordScreen(isSetNewPwd, onBack)

/** The chat password: old, new and confirmed. */
@Composable
fun ChatPwdContent(onBack: () -> Unit) = SecurityScreens.chatPasswordScreen(onBack)

/** Cancelling the account: the masked phone and the step to the code. */
@Composable
fun DestroyAccountContent(onBack: () -> Unit) = SecurityScreens.accountCancelScreen(onBack)

/** The code sent for cancelling the account. */
@Composable
fun InputDestroyAccountCodeScreen(onBack: () -> Unit) = SecurityScreens.destroyAccountCodeScreen(onBack)

/**
 * Security and privacy settings. The settings are read again each time the screen's activity
 * comes back (its resume count), so a change made on a screen opened from here shows.
 */
@Composable
fun SecurityPrivacyScreen(onBack: () -> Unit) {
    val resumes = (LocalContext.current as? SecurityPrivacyComposeActivity)?.resumeCount?.intValue ?: 0
    SecurityScreens.securitySettingsScreen(resumes, onBack)
}
