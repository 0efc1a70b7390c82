/*
 * Message content of type 8 carrying a file's url, name and size, written to and read from JSON
 * under the same keys. Keys that are missing decode to an empty string or zero.
 */
package com.cyrovio.base.msg

import com.cyrovio.imsdk.msgmodel.WKMessageContent
import org.json.JSONObject

class WKFileContent : WKMessageContent() {
    var url: String = ""
    var name: String = ""
    var size: Long = 0L

    init {
        type = 8
    }

    override fun encodeMsg(): JSONObject {
        val jsonObject = JSONObject()
        jsonObject.put("url", url)
        jsonObject.put("name", name)
        jsonObject.put("size", size)
        return jsonObject
    }

    override fun decodeMsg(jsonObject: JSONObject): WKMessageContent {
        url = jsonObject.optString("url", "")
        name = jsonObject.optString("name", "")
        size = jsonObject.optLong("size", 0L)
        return this
    }

    override fun getDisplayContent(): String = "[文件]"

    /**
     * Search uses the file name and falls back to the display label when the name is empty.
     */
    override fun getSearchableWord(): String = name.ifEmpty { "[文件]" }
}
