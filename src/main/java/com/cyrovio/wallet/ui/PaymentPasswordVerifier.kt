/*
 * Handles the reply to a password check. A reply whose success and result flags are both true
 * copies the checked password into verifiedState and sets successFlag to 1. Any other reply, or a
 * failure, shows a top toast instead, using the server text when it is not blank and a fixed
 * message otherwise. attemptCount rises by one on every path.
 */
package com.cyrovio.wallet.ui

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState

import app.net.api.ResultCallback

import com.cyrovio.wallet.entity.VerifyPasswordResponse

class PaymentPasswordVerifier(
    private val password: String,
    private val verifiedState: MutableState<String>,
    private val successFlag: MutableIntState,
    private val attemptCount: MutableIntState
) : ResultCallback {

    override fun onFailure(code: Int, msg: String) {
        showTopToast(
            if (msg.isBlank()) "\u539f\u652f\u4ed8\u5bc6\u7801\u9519\u8bef" else msg
        )
        attemptCount.intValue = attemptCount.intValue + 1
    }

    override fun onSuccess(result: Any?) {
        // The cast is unchecked, so a result of any other type throws ClassCastException before
        // any state changes.
        result as VerifyPasswordResponse
        val succeeded = result.success && result.result
        if (succeeded) {
            verifiedState.value = password
            successFlag.intValue = 1
            attemptCount.intValue = attemptCount.intValue + 1
        } else {
            showTopToast("\u539f\u652f\u4ed8\u5bc6\u7801\u9519\u8bef")
            attemptCount.intValue = attemptCount.intValue + 1
        }
    }
}
