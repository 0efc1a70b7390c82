package com.cyrovio.base.entity

import com.cyrovio.imsdk.WKIM
import com.cyrovio.imsdk.msgmodel.WKMessageContent
import org.json.JSONObject

/**
 * A message found by the search API: the channel it is in, its ids and time, its payload and the
 * matched text with the keyword marked in HTML.
 */
class GlobalMessage {
    var channel: GlobalChannel = GlobalChannel()
    var message_id: String = ""
    var message_seq: Long = 0
    var client_msg_no: String = ""
    var from_uid: String = ""
    /** Seconds since the epoch. */
    var timestamp: Long = 0
    /** The message content as sent (its "type" field names the content type). */
    var payload: Map<String, Any?>? = null
    /** The matched text, with the keyword wrapped in HTML marks. */
    var htmlText: String = ""

    /** The payload decoded through the IM SDK's registered content types; null when there is none. */
    fun getMessageModel(): WKMessageContent? {
        val p = payload ?: return null
        return runCatching { WKIM.getInstance().msgManager.getMsgContentModel(JSONObject(p)) }.getOrNull()
    }

    val messageModel: WKMessageContent?
        @JvmName("readMessageModel") get() = getMessageModel()
}
