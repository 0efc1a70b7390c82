package util

import android.content.Context
import org.json.JSONObject

/** Text of a message's stored content for lists that show messages outside the chat. */
object MessageContentHelper {
    /**
     * The text a message's content JSON carries ("content" of a text message, type 1); null for
     * any other type or content that isn't JSON, so the caller falls back to the message model's
     * display text.
     */
    @JvmStatic
    fun getContentText(context: Context, content: String?): String? {
        if (content.isNullOrEmpty()) return null
        return try {
            val json = JSONObject(content)
            if (json.optInt("type") == 1) json.optString("content").ifEmpty { null } else null
        } catch (e: Exception) {
            null
        }
    }
}
