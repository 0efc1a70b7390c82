/*
 * Decides where tapping a red-packet message leads once the detail request returns. On a
 * successful result it derives a status from the claims, state and remaining count. When that
 * status differs from the one stored in the message content, the new status is written in the
 * background. It then opens the open-packet screen for a claimable packet, or passes the id to
 * c_2.C otherwise. A failed request, an unsuccessful flag or a null result all fall back to the
 * open-packet screen.
 */
package com.cyrovio.wallet.ui.redpacket

import android.content.Context
import com.bumptech.glide.c_2
import com.cyrovio.base.msg.WKRedPacketContent
import com.cyrovio.imsdk.entity.WKMsg
import com.cyrovio.wallet.entity.RedPacketDetailResponse
import com.cyrovio.wallet.entity.RedPacketInfo
import wallet.ResultCallback
import redpacket.PaymentPasswordGate

class RedPacketDetailCallback(
    private val content: WKRedPacketContent,
    private val msg: WKMsg,
    private val context: Context,
    private val senderUid: String,
    private val senderName: String,
    private val senderAvatar: String?,
    private val currentUid: String,
) : ResultCallback<RedPacketDetailResponse> {
    /**
     * The error code and text are dropped; the user still goes to the open-packet screen.
     */
    override fun onFailure(code: Int, msg: String) {
        RedPacketNavigator.startOpenRedPacket(context, this.msg, content, senderUid, senderName, senderAvatar)
    }

    override fun onSuccess(result: RedPacketDetailResponse) {
        val detail: RedPacketInfo? = result.result
        if (result.success && detail != null) {
            val claims = detail.redEnvelopeClaims ?: emptyList()
            val hasClaimed = claims.any { it.receiverId == currentUid }
            val isExpired = detail.redEnvelopeState == "Expired"
            // 0 可领取，1 已领取，2 已领完，3 已过期
            val properStatus = when {
                hasClaimed -> 1
                isExpired -> 3
                detail.remainingCount <= 0 -> 2
                else -> 0
            }
            // The status is written only when it changed, so a matching stored status causes no
            // update.
            if (properStatus != content.status) {
                PaymentPasswordGate
                    .updateStatusInBackground(content.redPacketId, msg.channelType, msg.channelID, properStatus)
            }
            if (properStatus == 0) {
                RedPacketNavigator.startOpenRedPacket(context, msg, content, senderUid, senderName, senderAvatar)
            } else {
                c_2.C(context, content.redPacketId)
            }
        } else {
            RedPacketNavigator.startOpenRedPacket(context, msg, content, senderUid, senderName, senderAvatar)
        }
    }
}
