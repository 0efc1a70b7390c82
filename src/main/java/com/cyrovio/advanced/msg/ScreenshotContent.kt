package com.cyrovio.advanced.msg

import com.cyrovio.imsdk.msgmodel.WKMessageContent
import org.json.JSONObject

/** Notice that the other side took a screenshot of the chat (type 20); it carries who did it. */
class ScreenshotContent : WKMessageContent() {
    var fromName: String = ""

    init {
        type = 20
    }

    override fun encodeMsg(): JSONObject {
        val jsonObject = JSONObject()
        jsonObject.put("from_name", fromName)
        return jsonObject
    }

    override fun decodeMsg(jsonObject: JSONObject): WKMessageContent {
        fromName = jsonObject.optString("from_name", "")
        return this
    }

    override fun getDisplayContent(): String = "对方截屏了"
}
