/*
 * Notice of type 1011 saying that a receiver claimed a red packet. encodeMsg also writes a
 * ready-made content string built from receiverName, which decodeMsg never reads back. status is
 * written only when positive, and decodeMsg maps an absent status to 0, so any status of 0 or
 * below comes back as 0.
 */
package com.cyrovio.base.msg

import com.cyrovio.imsdk.msgmodel.WKMessageContent
import org.json.JSONObject

/**
 * 红包已领取通知消息体 (type=1011)
 */
class WKRedPacketOpenContent : WKMessageContent() {

    companion object

    var redPacketId = ""
    var receiverId = ""
    var receiverName = ""
    var claimAmount = ""
    var redPacketStatus = 0

    init {
        type = 1011
    }

    override fun encodeMsg(): JSONObject {
        return JSONObject().apply {
            put("content", "${receiverName}领取了红包")
            put("red_packet_id", redPacketId)
            put("receiver_id", receiverId)
            put("receiver_name", receiverName)
            put("amount", claimAmount)
            if (redPacketStatus > 0) put("status", redPacketStatus)
        }
    }

    override fun decodeMsg(jsonObject: JSONObject): WKMessageContent {
        redPacketId = jsonObject.optString("red_packet_id", "")
        receiverId = jsonObject.optString("receiver_id", "")
        receiverName = jsonObject.optString("receiver_name", "")
        claimAmount = jsonObject.optString("amount", "")
        redPacketStatus = jsonObject.optInt("status", 0)
        return this
    }

    override fun getDisplayContent(): String {
        return receiverName + "领取了红包"
    }

    /**
     * An empty search word adds no searchable text for these notices.
     */
    override fun getSearchableWord(): String = ""
}
