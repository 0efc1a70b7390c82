/*
 * Handles the set-payment-password result using the caller's step, password and retry states. On
 * failure it shows a top-positioned toast, clears the password, returns the card to step 0 and
 * increments the retry counter. On success it opens the success screen before running the caller's
 * callback.
 */
package com.cyrovio.wallet.ui

import android.content.Context
import android.content.Intent
import android.view.Gravity
import android.widget.Toast
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import app.AppContextHolder
import wallet.ResultCallback
import com.cyrovio.base.net.entity.CommonResponse

/**
 * 设置支付密码回调：失败时提示并重置输入；成功后进入成功页并执行 [onSuccessCallback]
 */
class SetPaymentPasswordCallback(
    private val stepState: MutableIntState,
    private val passwordState: MutableState<String>,
    private val retryCountState: MutableIntState,
    private val context: Context,
    private val onSuccessCallback: () -> Unit,
) : ResultCallback<CommonResponse> {

    override fun onFailure(code: Int, msg: String) {
        val message = if (msg.isBlank()) "设置失败" else msg
        // The toast uses the application context from AppContextHolder, not the constructor
        // context, and is offset 400 pixels down from the top.
        Toast.makeText(AppContextHolder.instance.getContext(), message, Toast.LENGTH_SHORT)
            .apply { setGravity(Gravity.TOP, 0, 400) }.show()
        passwordState.value = ""
        // 任何失败都把卡片重置到第一步（输入新密码），并累加失败次数。
        stepState.intValue = 0
        retryCountState.intValue = retryCountState.intValue + 1
    }

    override fun onSuccess(result: CommonResponse) {
        // The constructor context is used only here, to start the success activity.
        context.startActivity(Intent(context, PaymentPasswordSuccessActivity::class.java))
        onSuccessCallback()
    }
}
