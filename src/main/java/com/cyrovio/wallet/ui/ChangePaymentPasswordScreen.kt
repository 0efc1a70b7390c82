/*
 * Runs a three-step payment password change on one shared keypad screen: the current code is sent
 * for verification, then a new code is entered twice before the change request goes out. The step,
 * both codes and a reset counter are remembered state, and onComplete reads the current step to
 * decide what a finished entry means. Each bump of the counter rebuilds the keypad empty.
 */
package com.cyrovio.wallet.ui

import android.content.Context
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import wallet.WalletModel

@Composable
fun ChangePaymentPasswordScreen(context: Context, onBack: () -> Unit) {
    val step = remember { mutableIntStateOf(0) } // 0=验证旧, 1=输入新, 2=确认新
    val oldPwd = remember { mutableStateOf("") }
    val newPwd = remember { mutableStateOf("") }
    // Bumped after every handled entry; key(resetKey) below then discards the keypad's composition
    // and any digits typed.
    val resetKey = remember { mutableIntStateOf(0) }

    val title = when (step.intValue) { 0 -> "验证支付密码"; 1 -> "新支付密码"; else -> "确认新支付密码" }

    fun onComplete(pwd: String) {
        when (step.intValue) {
            0 -> {
                // 验证旧密码
                WalletModel.subscribeWithCallback(
                    WalletModel.instance.sharedService.verifyPassword(mapOf("password" to pwd)),
                    PaymentPasswordVerifier(pwd, oldPwd, step, resetKey)
                )
            }
            1 -> {
                // A new code equal to the old one is refused and step 1 stays, with the keypad
                // cleared.
                if (pwd == oldPwd.value) {
                    showTopToast("新密码不能与原密码相同")
                    resetKey.intValue++
                } else {
                    newPwd.value = pwd
                    step.intValue = 2
                    resetKey.intValue++
                }
            }
            else -> {
                if (pwd == newPwd.value) {
                    WalletModel.subscribeWithCallback(
                        WalletModel.instance.sharedService.changePayPassword(
                            mapOf("oldPassword" to oldPwd.value, "newPassword" to newPwd.value)
                        ),
                        ChangePaymentPasswordCallback(step, oldPwd, resetKey, newPwd, onBack)
                    )
                } else {
                    // On mismatch the first new code is forgotten and step 1 restarts, so both new
                    // entries must be typed again.
                    showTopToast("两次输入不一致")
                    step.intValue = 1; newPwd.value = ""; resetKey.intValue++
                }
            }
        }
    }

    Box(modifier = Modifier.fillMaxSize().systemBarsPadding()) {
        key(resetKey.intValue) {
            PaymentPasswordScreen(
                context = context,
                title = title,
                onBack = onBack,
                onComplete = ::onComplete
            )
        }
    }
}
