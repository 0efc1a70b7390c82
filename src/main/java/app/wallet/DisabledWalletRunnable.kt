/*
 * Runnable that, for kind 0, opens the wallet-forbidden screen over the current activity with a
 * fade; for any other kind, it deletes the message whose client message number is message.
 */
package app.wallet

import android.app.Activity
import android.content.Intent
import com.cyrovio.imsdk.WKIM
import com.cyrovio.wallet.ui.WalletForbiddenComposeActivity
import app.chat.util.SharedInstanceHolder

// kind 为 0 时跳转到钱包禁止页面，否则按客户端消息编号删除消息
class DisabledWalletRunnable(val message: String?, val kind: Int) : Runnable {
    override fun run() {
        when(kind) {
            0 -> {
                // 跳转到钱包禁止页面
                val activity = SharedInstanceHolder.currentActivity
                // If there is no activity, or it is finishing, nothing is shown.
                if (activity != null && !activity.isFinishing) {
                    val intent = Intent(activity, WalletForbiddenComposeActivity::class.java)
                    // For kind 0, message must be non-null or this throws; an empty reason adds no
                    // extra.
                    if (message!!.isNotEmpty()) {
                        intent.putExtra("reason", message) // 传递禁用原因
                    }
                    activity.startActivity(intent)
                    activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
                }
            }
            else -> {
                // 按客户端消息编号删除消息
                WKIM.getInstance().msgManager.deleteWithClientMsgNO(message)
            }
        }
    }
}
