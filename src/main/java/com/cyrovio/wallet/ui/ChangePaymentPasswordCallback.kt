/*
 * Handles the result of a payment-password change request by driving the caller's Compose states
 * for the change-password card. A failure shows a toast (a default message when msg is blank),
 * returns the card to step 0, clears both password inputs and bumps the retry counter. Success
 * shows a toast and then runs the caller's completion lambda.
 */
package com.cyrovio.wallet.ui

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import wallet.ResultCallback
import com.cyrovio.wallet.entity.BaseResponse

/**
 * 修改支付密码回调：失败时提示并重置输入；成功后提示并执行 [onSuccessCallback]
 */
class ChangePaymentPasswordCallback(
    private val stepState: MutableIntState,
    private val passwordState: MutableState<String>,
    private val retryCountState: MutableIntState,
    private val confirmPasswordState: MutableState<String>,
    private val onSuccessCallback: () -> Unit,
) : ResultCallback<BaseResponse> {

    override fun onFailure(code: Int, msg: String) {
        val message = if (msg.isBlank()) "修改失败" else msg
        showTopToast(message)
        // 任何失败都把卡片重置到第一步（输入新密码），清空输入并累加失败次数。
        stepState.intValue = 0
        passwordState.value = ""
        confirmPasswordState.value = ""
        retryCountState.intValue = retryCountState.intValue + 1
    }

    override fun onSuccess(result: BaseResponse) {
        showTopToast("支付密码修改成功")
        onSuccessCallback()
    }
}
