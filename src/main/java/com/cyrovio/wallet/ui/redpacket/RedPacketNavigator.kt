/*
 * Builds the intent for OpenRedPacketActivity from a message and its red-packet content and starts
 * it. Sender details, channel ids and expiry data go into extras under literal string keys, so the
 * activity must read the same keys and value types.
 */
package com.cyrovio.wallet.ui.redpacket

import android.content.Context
import android.content.Intent
import com.cyrovio.base.msg.WKRedPacketContent
import com.cyrovio.imsdk.entity.WKMsg

/**
 * 红包导航工具类
 */
object RedPacketNavigator {

    /**
     * 打开红包页面
     */
    fun startOpenRedPacket(
        context: Context,
        msg: WKMsg,
        content: WKRedPacketContent,
        senderUid: String,
        senderName: String,
        senderAvatar: String?,
    ) {
        // An empty remark is replaced by a fixed greeting text.
        val greeting = content.remark.ifEmpty { "恭喜发财，大吉大利" }
        val isExpired = content.isExpired()
        // A positive expiry time is sent as its decimal string and any other value as null, so the
        // extra is a String, not a number.
        val expiredTime = content.expiredTime.let { if (it > 0) it.toString() else null }

        val intent = Intent(context, OpenRedPacketActivity::class.java)
        intent.putExtra("red_packet_id", content.redPacketId)
        intent.putExtra("sender_uid", senderUid)
        intent.putExtra("sender_name", senderName)
        intent.putExtra("sender_avatar", senderAvatar)
        intent.putExtra("greeting", greeting)
        intent.putExtra("channel_id", msg.channelID)
        intent.putExtra("channel_type", msg.channelType)
        intent.putExtra("is_expired", isExpired)
        intent.putExtra("expire_time", expiredTime)
        context.startActivity(intent)
    }

}
