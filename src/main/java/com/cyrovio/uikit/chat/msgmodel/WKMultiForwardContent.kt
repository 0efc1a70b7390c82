/*
 * Packs a list of messages and their senders into one JSON record, and unpacks it again. encodeMsg
 * writes channel_type, a users array and a msgs array whose items carry the id, sender, timestamp
 * and inner payload of each message. decodeMsg replaces both lists with fresh ones built from that
 * JSON, so decoding never merges with what the object held before.
 */
package com.cyrovio.uikit.chat.msgmodel

import com.cyrovio.imsdk.WKIM
import com.cyrovio.imsdk.entity.WKChannel
import com.cyrovio.imsdk.entity.WKMsg
import com.cyrovio.imsdk.msgmodel.WKMessageContent
import org.json.JSONArray
import org.json.JSONObject

/**
 * Merged forward (type 11): several messages sent as one record, with the channel type they came
 * from and the senders' names and avatars.
 */
class WKMultiForwardContent : WKMessageContent() {
    var channelType: Byte = 1
    var userList: MutableList<WKChannel> = ArrayList()
    var msgList: MutableList<WKMsg> = ArrayList()

    init {
        type = 11
    }

    override fun encodeMsg(): JSONObject {
        val jsonObject = JSONObject()
        jsonObject.put("channel_type", channelType.toInt())
        val users = JSONArray()
        for (user in userList) {
            users.put(JSONObject().put("uid", user.channelID).put("name", user.channelName).put("avatar", user.avatar))
        }
        jsonObject.put("users", users)
        val msgs = JSONArray()
        for (msg in msgList) {
            // The payload comes from the decoded model when there is one. Otherwise the raw
            // content string is parsed, and if parsing fails an empty object is written, so one
            // unreadable message does not fail the whole record.
            val payload = msg.baseContentMsgModel?.toPayload() ?: runCatching { JSONObject(msg.content) }.getOrDefault(JSONObject())
            msgs.put(
                JSONObject()
                    .put("message_id", msg.messageID)
                    .put("from_uid", msg.fromUID)
                    .put("timestamp", msg.timestamp)
                    .put("payload", payload)
            )
        }
        jsonObject.put("msgs", msgs)
        return jsonObject
    }

    override fun decodeMsg(jsonObject: JSONObject): WKMessageContent {
        // A missing channel_type defaults to 1, the same as the field's initial value.
        channelType = jsonObject.optInt("channel_type", 1).toByte()
        userList = ArrayList()
        val users = jsonObject.optJSONArray("users")
        if (users != null) {
            for (i in 0 until users.length()) {
                val user = users.optJSONObject(i) ?: continue
                // Each sender is rebuilt as a channel of type 1 keyed by its uid; array entries
                // that are not JSON objects are skipped.
                val channel = WKChannel(user.optString("uid"), 1)
                channel.channelName = user.optString("name")
                channel.avatar = user.optString("avatar")
                userList.add(channel)
            }
        }
        msgList = ArrayList()
        val msgs = jsonObject.optJSONArray("msgs")
        if (msgs != null) {
            for (i in 0 until msgs.length()) {
                val item = msgs.optJSONObject(i) ?: continue
                val msg = WKMsg()
                msg.messageID = item.optString("message_id")
                msg.fromUID = item.optString("from_uid")
                msg.timestamp = item.optLong("timestamp")
                val payload = item.optJSONObject("payload")
                // A message without a payload object is still added, with only its id, sender and
                // timestamp set, so its type and content model stay at WKMsg's defaults.
                if (payload != null) {
                    msg.content = payload.toString()
                    msg.type = payload.optInt("type")
                    // The inner type is read from the payload's "type" key. The SDK's message
                    // manager decodes the content model, which the preview lines later read their
                    // display text from.
                    msg.baseContentMsgModel = WKIM.getInstance().msgManager.getMsgContentModel(payload)
                }
                msgList.add(msg)
            }
        }
        return this
    }

    override fun getDisplayContent(): String = "[聊天记录]"
}
