/*
 * Holds a contact card as four string fields, each written to and read from a JSON object under
 * its own key. Decoding fills this same instance in place and returns it, and any missing key
 * becomes an empty string.
 */
package com.cyrovio.uikit.chat.msgmodel

import com.cyrovio.imsdk.msgmodel.WKMessageContent
import org.json.JSONObject

/** Contact card message (type 7): the user's uid, name, avatar and the vercode needed to add them. */
class WKCardContent : WKMessageContent() {
    var name: String = ""
    var uid: String = ""
    var avatar: String = ""
    var vercode: String = ""

    init {
        type = 7
    }

    override fun encodeMsg(): JSONObject {
        val jsonObject = JSONObject()
        jsonObject.put("name", name)
        jsonObject.put("uid", uid)
        jsonObject.put("avatar", avatar)
        jsonObject.put("vercode", vercode)
        return jsonObject
    }

    override fun decodeMsg(jsonObject: JSONObject): WKMessageContent {
        name = jsonObject.optString("name", "")
        uid = jsonObject.optString("uid", "")
        avatar = jsonObject.optString("avatar", "")
        vercode = jsonObject.optString("vercode", "")
        return this
    }

    override fun getDisplayContent(): String = "[名片]"

    /**
     * Search matches on the card's name; a card with no name falls back to the same text as the
     * display content.
     */
    override fun getSearchableWord(): String = name.ifEmpty { "[名片]" }
}
