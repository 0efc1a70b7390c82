/*
 * Starts a payment-password check through the wallet model and passes the answer to a
 * PaymentPasswordCallback. It also offers a helper that updates a red packet's status off the
 * calling thread. Callers set contextRef before checking, and the callback reads it again when the
 * reply arrives.
 */
package redpacket

import android.content.Context
import androidx.camera.core.impl.utils.executor.j_2
import java.lang.ref.WeakReference
import wallet.HasPaymentPasswordCallback
import wallet.WalletModel

/**
 * 检查支付密码状态并跳转钱包相关页面
 */
class PaymentPasswordGate {
    @JvmField
    var contextRef: WeakReference<Context>? = null

    /**
     * 检查支付密码状态
     */
    fun checkPaymentPassword() {
        // With no live context there is nowhere to show a result, so no request is sent.
        if (contextRef?.get() == null) return
        WalletModel.lazyInstance
        val model = j_2.x()
        val callback = PaymentPasswordCallback(this)
        WalletModel.subscribe(model.service().hasPaymentPassword(), HasPaymentPasswordCallback(callback))
    }

    companion object {
        @JvmField
        val lazyInstance: Lazy<PaymentPasswordGate> = lazy { PaymentPasswordGate() } // ServiceFactory(0)

        /** The shared gate. */
        @JvmStatic
        val instance: PaymentPasswordGate
            get() = lazyInstance.value

        /**
         * 在新线程中更新红包状态
         */
        @JvmStatic
        fun updateStatusInBackground(
            redPacketId: String,
            channelType: Byte,
            channelId: String,
            newStatus: Int
        ) {
            // Each call starts a new thread, and nothing is returned or awaited.
            Thread(RedPacketStatusUpdater(channelId, channelType, redPacketId, newStatus)).start()
        }
    }
}
