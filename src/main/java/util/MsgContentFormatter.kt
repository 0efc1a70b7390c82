package util

import android.content.Context
import com.cyrovio.base.config.AppConfig
import org.json.JSONObject

/**
 * Text of a system notice (group created, members added or removed, ...) from its JSON content:
 * "content" is the sentence, in which "{0}", "{1}", ... stand for the people listed in "extra"
 * ({uid, name}); the signed-in user is shown as "你".
 */
object MsgContentFormatter {
    @JvmStatic
    fun format(context: Context?, content: String?): String {
        if (content.isNullOrEmpty()) return ""
        val json = runCatching { JSONObject(content) }.getOrNull() ?: return ""
        var text = json.optString("content")
        val extra = json.optJSONArray("extra") ?: return text
        val loginUid = AppConfig.getUid()
        for (i in 0 until extra.length()) {
            val person = extra.optJSONObject(i) ?: continue
            val uid = person.optString("uid")
            val name = if (uid.isNotEmpty() && uid == loginUid) "你" else person.optString("name", uid)
            text = text.replace("{$i}", name)
        }
        return text
    }
}
