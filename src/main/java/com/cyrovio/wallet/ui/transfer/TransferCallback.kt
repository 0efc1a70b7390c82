/*
 * Handles the outcome of a transfer request for the activity. It clears the transferring flag and
 * shows a toast at the top of the screen. On success it closes the screen with RESULT_OK.
 * Otherwise it bumps refreshTrigger so the screen can reset. Business rejections arrive through
 * onSuccess with success set to false, and call errors arrive through onFailure.
 */
package com.cyrovio.wallet.ui.transfer

import com.cyrovio.droid.R
import com.cyrovio.wallet.entity.TransferResponse
import context.AppContextHolder
import errors.resolveErrorMessage
import wallet.ResultCallback

/**
 * 转账回调
 */
class TransferCallback(
    private val activity: WalletTransferComposeActivity
) : ResultCallback<TransferResponse> {

    override fun onSuccess(result: TransferResponse) {
        // The flag is cleared first on every path, so doTransfer accepts a new attempt whatever
        // happens next.
        activity.transferring.value = false

        if (!result.success) {
            // The nested error object's code and message are preferred, with the top-level fields
            // used when error is null.
            val code = result.error?.code ?: result.code
            val message = result.error?.message ?: result.message

            // 支付密码错误时立即弹出提示
            if (code?.contains("PaymentPassword") == true || code?.contains("Incorrect") == true) {
                // A code such as "IncorrectPaymentPassword" matches either substring, and a blank
                // server message is replaced by the localized wrong-password text.
                val msg = if (message.isNullOrBlank()) {
                    activity.getString(R.string.incorrect_payment_password)
                } else {
                    message
                }
                android.widget.Toast.makeText(
                    AppContextHolder.getContext(),
                    msg,
                    android.widget.Toast.LENGTH_SHORT
                ).also {
                    it.setGravity(android.view.Gravity.TOP, 0, 400)
                }.show()
            } else {
                // This path reads the resolved code and message and falls back to transfer_failed.
                android.widget.Toast.makeText(
                    AppContextHolder.getContext(),
                    resolveErrorMessage(
                        code,
                        message,
                        activity.getString(R.string.transfer_failed)
                    ),
                    android.widget.Toast.LENGTH_SHORT
                ).also {
                    it.setGravity(android.view.Gravity.TOP, 0, 400)
                }.show()
            }
        } else {
            android.widget.Toast.makeText(
                AppContextHolder.getContext(),
                activity.getString(R.string.transfer_success),
                android.widget.Toast.LENGTH_SHORT
            ).also {
                it.setGravity(android.view.Gravity.TOP, 0, 400)
            }.show()
            activity.setResult(android.app.Activity.RESULT_OK)
            activity.finish()
            // Returning here keeps a successful transfer from bumping refreshTrigger on an
            // activity that is finishing.
            return
        }

        activity.refreshTrigger.intValue++
    }

    override fun onFailure(code: Int, msg: String) {
        activity.transferring.value = false

        // These substring checks are case-sensitive, so a message containing only "Password"
        // matches none of them.
        val errorMsg = if (msg.contains("IncorrectPaymentPassword") || msg.contains("密码错误") || msg.contains("password")) {
            activity.getString(R.string.incorrect_payment_password)
        } else {
            msg.ifBlank {
                activity.getString(R.string.transfer_failed)
            }
        }
        android.widget.Toast.makeText(
            AppContextHolder.getContext(),
            errorMsg,
            android.widget.Toast.LENGTH_SHORT
        ).also {
            it.setGravity(android.view.Gravity.TOP, 0, 400)
        }.show()

        activity.refreshTrigger.intValue++
    }
}
