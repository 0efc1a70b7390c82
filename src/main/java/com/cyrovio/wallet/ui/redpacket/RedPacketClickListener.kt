/*
 * Routes a click on the red-packet screen by the clickType fixed at construction. Types 0 and 1
 * both close the page, type 2 starts a claim, and any other value opens the detail. To claim, it
 * swaps the open button for the loading view and subscribes the claim request for redPacketId with
 * a ClaimRedPacketCallback, which restores the button if the claim fails.
 */
package com.cyrovio.wallet.ui.redpacket

import android.view.View
import com.cyrovio.wallet.entity.ClaimRedPacketRequest
import wallet.WalletModel

/**
 * clickType: 0, 1 → closePage; 2 → claim the red packet; others → openDetail
 */
internal class RedPacketClickListener(
    private val activity: OpenRedPacketActivity,
    private val clickType: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (clickType) {
            0 -> activity.closePage()
            1 -> activity.closePage()
            2 -> {
                // switch to loading, then claim the red packet
                activity.binding.openButton.visibility = View.GONE
                activity.binding.loadingView.visibility = View.VISIBLE
                val walletModel = WalletModel.instance
                val redPacketId = activity.redPacketId
                WalletModel.subscribeWithCallback(walletModel.getApi().claimRedPacket(ClaimRedPacketRequest(redPacketId)), ClaimRedPacketCallback(activity))
            }
            else -> activity.openDetail()
        }
    }
}
