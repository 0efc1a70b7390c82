/*
 * Sets a payment password from two entries on the shared keypad screen: the first code is kept in
 * remembered state, and the second must equal it before setPayPassword is called. A mismatch shows
 * a toast near the top and starts over from the first entry. Every handled entry bumps resetKey,
 * which through key() rebuilds the keypad empty.
 */
package com.cyrovio.wallet.ui

import android.content.Context
import android.view.Gravity
import android.widget.Toast
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.AppContextHolder
import wallet.WalletModel

@Composable
fun CreatePaymentPasswordScreen(context: Context, onBack: () -> Unit) {
    // 两步: 0=首次输入, 1=再次输入确认
    val step = remember { mutableIntStateOf(0) }
    val firstPwd = remember { mutableStateOf("") }
    val resetKey = remember { mutableIntStateOf(0) }
    val title = if (step.intValue == 0) "设置支付密码" else "再次确认支付密码"

    fun onComplete(pwd: String) {
        if (step.intValue == 0) {
            firstPwd.value = pwd
            step.intValue = 1
            resetKey.intValue++
        } else {
            if (pwd == firstPwd.value) {
                // The result callback gets step, firstPwd, resetKey, context and onBack along with
                // the server's answer.
                WalletModel.subscribeWithCallback(
                    WalletModel.instance.sharedService.setPayPassword(mapOf("password" to pwd)),
                    SetPaymentPasswordCallback(step, firstPwd, resetKey, context, onBack)
                )
            } else {
                 // The toast is placed 400 pixels below the top edge.
                 Toast.makeText(AppContextHolder.app, "两次输入不一致", Toast.LENGTH_SHORT).apply { setGravity(Gravity.TOP, 0, 400); show() }
                 firstPwd.value = ""
                 step.intValue = 0
                 resetKey.intValue++
            }
        }
    }

    Box(modifier = Modifier.fillMaxSize().systemBarsPadding()) {
        key(resetKey.intValue) {
            PaymentPasswordScreen( context = context,
                title = title,
                onBack = onBack, onComplete = ::onComplete
            )
        }
    }

}
