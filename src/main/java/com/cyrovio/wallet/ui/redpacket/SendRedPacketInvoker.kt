/*
 * Turns the PIN sheet's confirmation into a red packet request for the activity's group channel
 * and submits it, with SendRedPacketCallback handling the reply.
 */
package com.cyrovio.wallet.ui.redpacket

import androidx.camera.core.impl.utils.executor.j_2
import com.cyrovio.wallet.entity.SendRedPacketRequest
import com.cyrovio.wallet.entity.WalletInfo
import kotlin.jvm.functions.Function6
import wallet.WalletModel

class SendRedPacketInvoker(
    private val activity: SendRedPacketComposeActivity,
) : Function6<WalletInfo, String, Int, String, Int, String, Unit> {

    override fun invoke(
        wallet: WalletInfo,
        amount: String,
        count: Int,
        remark: String,
        selectedIndex: Int,
        password: String,
    ) {
        // step is assigned before the loading check, so it changes even when this call is then
        // dropped.
        activity.step = selectedIndex
        // The loading flag blocks a second request until SendRedPacketCallback clears it on either
        // outcome. A wallet without a currency returns before the flag is set.
        if (activity.loading.value) return
        val currency = wallet.currency ?: return
        activity.loading.value = true

        // Text that does not parse becomes 0.0: "12.5" gives 12.5, but "" or "1.2.3" gives 0.0.
        val totalAmount = amount.toDoubleOrNull() ?: 0.0

        // Type is "Random" only when selectedIndex is 1 and "Normal" otherwise, and the target
        // kind is always "Group".
        val request = SendRedPacketRequest(
            currency.id,
            totalAmount,
            count,
            if (activity.step == 1) "Random" else "Normal",
            "Group",
            activity.channelId,
            remark,
            password,
        )

        WalletModel.subscribeWithCallback(
            j_2.x().getApi().sendRedPacket(request),
            SendRedPacketCallback(activity, currency, remark)
        )
    }
}
