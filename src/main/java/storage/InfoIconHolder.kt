package storage

import com.cyrovio.base.config.AppConfig
import com.cyrovio.base.config.AppConfigStore
import com.cyrovio.uikit.enity.MailListEntity
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * Small app-wide stores. The phone-book entries the user uploaded are kept per uid in the app's
 * preferences ("{uid}_mail_list").
 */
object InfoIconHolder {
    private val gson = Gson()

    private fun key() = AppConfig.getUid() + "_mail_list"

    @JvmStatic
    @Synchronized
    fun getMailList(): List<MailListEntity> {
        val json = AppConfigStore.getInstance().readString(key())
        if (json.isEmpty()) return emptyList()
        return try {
            gson.fromJson<List<MailListEntity>>(json, object : TypeToken<List<MailListEntity>>() {}.type) ?: emptyList()
        } catch (_: Exception) {
            emptyList()
        }
    }

    /** Adds the entries (by phone: a newer one replaces an older one). */
    @JvmStatic
    @Synchronized
    fun saveMailList(list: List<MailListEntity>) {
        val all = getMailList().toMutableList()
        for (e in list) {
            all.removeAll { it.phone == e.phone }
            all.add(e)
        }
        AppConfigStore.getInstance().putString(key(), gson.toJson(all))
    }
}
