package com.cyrovio.login.ui

import androidx.compose.runtime.State

/**
 * The reset-password page's confirm (ResetPwdContent), case 1: resets the password of the phone in
 * [phone] with the SMS code in [code] to the one in [password].
 */
class ResetPwdActions(
    private val activity: WKResetLoginPwdComposeActivity,
    private val phone: State<*>,
    private val code: State<*>,
    private val password: State<*>,
    private val case: Int,
) : () -> Unit {
    override fun invoke() {
        when (case) {
            1 -> activity.resetPwd((phone.value as String).trim(), (code.value as String).trim(), password.value as String)
            else -> throw IllegalArgumentException("ResetPwdActions: no case $case")
        }
    }
}
