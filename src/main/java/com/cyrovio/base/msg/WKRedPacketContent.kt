/*
 * Message content of type 9 for a red packet. encodeMsg writes seven fields under snake_case keys,
 * and decodeMsg reads them back with defaults that match the field initializers. Decoding an empty
 * object therefore yields a lucky-type, claimable packet with the default remark. The status
 * helpers combine the stored status with an expiry check against the local clock.
 */
package com.cyrovio.base.msg

import com.cyrovio.imsdk.WKIM
import com.cyrovio.imsdk.msgmodel.WKMessageContent
import org.json.JSONObject

/**
 * 红包消息体 (type=9)
 */
class WKRedPacketContent : WKMessageContent() {

    companion object {
        const val STATUS_NORMAL = 0      // 可领取
        const val STATUS_RECEIVED = 1    // 已领取
        const val STATUS_FINISHED = 2    // 已领完
        const val STATUS_EXPIRED = 3     // 已过期
        const val TYPE_NORMAL = 0        // 普通红包
        const val TYPE_LUCKY = 1         // 拼手气红包
        const val DEFAULT_REMARK = "恭喜发财，大吉大利"

        /** The content of a stored message payload, built with the class registered for its type; null if unreadable. */
        @JvmStatic
        fun getWKMsgChatContent(content: String?): WKMessageContent? =
            WKIM.getInstance().msgManager.getMsgContentModel(content)
    }

    var redPacketId = ""
    var redPacketType = TYPE_LUCKY
    var status = STATUS_NORMAL
    var currencySymbol = ""
    var remark = DEFAULT_REMARK
    var senderName = ""
    /**
     * Milliseconds compared with System.currentTimeMillis; 0 turns the expiry check off.
     */
    var expiredTime: Long = 0L

    init {
        type = 9
    }

    override fun encodeMsg(): JSONObject {
        return JSONObject().apply {
            put("red_packet_id", redPacketId)
            put("red_packet_type", redPacketType)
            put("status", status)
            put("currency_symbol", currencySymbol)
            put("remark", remark)
            put("sender_name", senderName)
            put("expired_time", expiredTime)
        }
    }

    override fun decodeMsg(jsonObject: JSONObject): WKMessageContent {
        redPacketId = jsonObject.optString("red_packet_id", "")
        // Absent keys fall back to the same values a new instance starts with, so decoding over a
        // reused object leaves no stale values.
        redPacketType = jsonObject.optInt("red_packet_type", TYPE_LUCKY)
        status = jsonObject.optInt("status", STATUS_NORMAL)
        currencySymbol = jsonObject.optString("currency_symbol", "")
        remark = jsonObject.optString("remark", DEFAULT_REMARK)
        senderName = jsonObject.optString("sender_name", "")
        expiredTime = jsonObject.optLong("expired_time", 0L)
        return this
    }

    override fun getDisplayContent(): String {
        val prefix = "[红包] "
        return prefix + remark
    }

    override fun getSearchableWord(): String = "[红包]"

    /** 红包是否已过期（基于本地时间判定） */
    fun isExpired(): Boolean = expiredTime > 0 && System.currentTimeMillis() > expiredTime

    /** 气泡是否置灰显示（非可领取状态或已过期） */
    fun isDimmed(): Boolean = status != STATUS_NORMAL || isExpired()

    /** 获取状态文本 */
    fun getStatusText(): String = when {
        // Local expiry is checked first, so a packet with STATUS_NORMAL whose expiredTime of 1000
        // is passed by a clock at 1001 reads as expired instead of offering to open.
        isExpired() -> "已过期"
        status == STATUS_FINISHED -> "已领完"
        status == STATUS_RECEIVED -> "已领取"
        status == STATUS_EXPIRED -> "已过期"
        else -> "打开红包 →"
    }
}
