/*
 * Turns the outcome of a payment-password check into UI. A failure shows a toast; a success opens
 * the wallet home page when a password exists, or the password-creation page when it does not. The
 * gate's weak context reference is read only when the reply arrives, so nothing is shown if that
 * context has been collected by then.
 */
package redpacket

import android.app.Activity
import android.content.Intent
import android.widget.Toast
import com.cyrovio.wallet.ui.CreatePaymentPasswordComposeActivity
import com.cyrovio.wallet.ui.WalletHomeComposeActivity
import app.net.api.ResultCallback
import app.chat.util.SharedInstanceHolder

/**
 * 支付密码状态回调
 * 根据检查结果跳转对应页面
 */
class PaymentPasswordCallback(val owner: PaymentPasswordGate) : ResultCallback {
    override fun onFailure(code: Int, msg: String) {
        owner.contextRef?.get()?.let { ctx ->
            Toast.makeText(ctx, if (msg.isBlank()) "检查支付密码状态失败" else msg, Toast.LENGTH_SHORT).show()
        }
    }

    override fun onSuccess(result: Any?) {
        val hasPassword = result as Boolean
        val ref = owner.contextRef
        if (hasPassword) {
            // 有密码 -> 跳转钱包首页
            ref?.get()?.let { ctx ->
                val intent = Intent(ctx, WalletHomeComposeActivity::class.java)
                // The context may not be an Activity, and Android needs NEW_TASK to start an
                // activity from a non-Activity context.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                ctx.startActivity(intent)
            }
        } else {
            // 无密码 -> 跳转创建支付密码
            ref?.get()?.let { ctx ->
                val intent = Intent(ctx, CreatePaymentPasswordComposeActivity::class.java)
                // Starting from the current activity returns the result for request 1001 to it.
                // Without one, the page opens in a new task with no result delivered.
                val activity = SharedInstanceHolder.currentActivity as Activity?
                if (activity != null) {
                    activity.startActivityForResult(intent, 1001)
                } else {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    ctx.startActivity(intent)
                }
            }
        }
    }
}
