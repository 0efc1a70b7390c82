package usersettings

import account.presenter.AccountModel
import app.net.api.ErrorCallback
import com.cyrovio.base.config.AppConfig

/**
 * The signed-in user's own switches (new_msg_notice, voice_on, shock_on, msg_show_detail, ...):
 * sent to the server as {key: 0|1}; once it agrees, kept in the stored user's setting, where the
 * screens read them back.
 */
object SettingStore {
    fun saveInt(key: String, value: Int, callback: ErrorCallback?) {
        AccountModel().updateIntSetting(key, value) { code, msg ->
            if (code == 200) {
                val info = AppConfig.getUserInfo()
                val setting = info.setting
                when (key) {
                    "new_msg_notice" -> setting.new_msg_notice = value
                    "voice_on" -> setting.voice_on = value
                    "shock_on" -> setting.shock_on = value
                    "msg_show_detail" -> setting.msg_show_detail = value
                    "offline_protection" -> setting.offline_protection = value
                    "search_by_phone" -> setting.search_by_phone = value
                    "search_by_short" -> setting.search_by_short = value
                    "device_lock" -> setting.device_lock = value
                    "mute_of_app" -> setting.mute_of_app = value
                }
                AppConfig.saveUserInfo(info)
            }
            callback?.notifyError(code, msg)
        }
    }
}
