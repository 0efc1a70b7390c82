/*
 * Handles the server reply to the send request started by SendRedPacketInvoker. Both paths first
 * clear the activity's loading flag. A successful reply with a result sends a red-packet chat
 * message to the activity's channel, shows a success toast and finishes the activity. A rejected
 * reply or a failed call shows an error toast and advances pageIndex by one.
 */
package com.cyrovio.wallet.ui.redpacket

import android.view.Gravity
import android.widget.Toast
import com.cyrovio.base.config.AppConfig
import com.cyrovio.base.msg.WKRedPacketContent
import com.cyrovio.droid.R
import com.cyrovio.imsdk.WKIM
import com.cyrovio.imsdk.entity.WKChannel
import com.cyrovio.imsdk.entity.WKMsg
import com.cyrovio.wallet.entity.CurrencyInfo
import com.cyrovio.wallet.entity.SendRedPacketResponse
import common.AppContextHolder
import wallet.ResultCallback

class SendRedPacketCallback(
    private val activity: SendRedPacketComposeActivity,
    private val currency: CurrencyInfo,
    private val remark: String,
) : ResultCallback<SendRedPacketResponse> {

    override fun onSuccess(result: SendRedPacketResponse) {
        activity.loading.value = false
        // success is compared with true, so a null flag counts as failure, and so does a null
        // result.
        if (result.success == true && result.result != null) {
            val packetId = result.result!!.id
            // An empty symbol falls back to the currency id, so id "X1" with symbol "" shows "X1".
            val symbol = currency.symbol.ifEmpty { currency.id }
            try {
                val content = WKRedPacketContent()
                content.redPacketId = packetId
                // step holds the choice stored by SendRedPacketInvoker, where 1 was sent as
                // "Random".
                content.redPacketType = activity.step
                content.status = 0
                content.currencySymbol = symbol
                // The default greeting only fills the chat message; the request carried the remark
                // as typed.
                content.remark = remark.ifEmpty { "恭喜发财，大吉大利" }
                content.senderName = AppConfig.getUserName() ?: ""

                val message = WKMsg()
                message.channelID = activity.channelId
                message.channelType = activity.channelType
                message.type = content.type
                message.baseContentMsgModel = content
                val channel = WKChannel(activity.channelId, activity.channelType)
                channel.channelName = activity.channelName
                message.setChannelInfo(channel)
                WKIM.getInstance().msgManager.sendMessage(message)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            Toast.makeText(AppContextHolder.getContext(), activity.getString(R.string.red_packet_send_success), Toast.LENGTH_SHORT).apply { setGravity(Gravity.TOP, 0, 400); show() }
            activity.finish()
        } else {
            // A null or empty server message is replaced by the localized failure text.
            val msg = result.message?.takeIf { it.isNotEmpty() } ?: activity.getString(R.string.red_packet_send_failed)
            Toast.makeText(AppContextHolder.getContext(), msg, Toast.LENGTH_SHORT).apply { setGravity(Gravity.TOP, 0, 400); show() }
            activity.pageIndex.intValue++
        }
    }

    override fun onFailure(code: Int, msg: String) {
        activity.loading.value = false
        val text = if (msg.isEmpty()) activity.getString(R.string.red_packet_send_failed) else msg
        Toast.makeText(AppContextHolder.getContext(), text, Toast.LENGTH_SHORT).apply { setGravity(Gravity.TOP, 0, 400); show() }
        activity.pageIndex.intValue++
    }
}
