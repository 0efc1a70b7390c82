package androidx.media3.exoplayer.analytics

import app.net.api.ErrorCallback
import com.cyrovio.base.config.AppConfig
import com.cyrovio.security.ui.device.DeviceManageComposeActivity

/**
 * The reply to switching the device lock on the device page: once the server agreed, the stored
 * user's device_lock and the page's switch follow; otherwise the page shows the message.
 */
class e_2(private val enabled: Boolean, private val activity: DeviceManageComposeActivity) : ErrorCallback {
    override fun notifyError(errCode: Int, errMsg: String?) {
        if (errCode == 200) {
            val info = AppConfig.getUserInfo()
            info.setting.device_lock = if (enabled) 1 else 0
            AppConfig.saveUserInfo(info)
            activity.setLockState(enabled)
        } else {
            activity.showError(errMsg)
        }
    }
}
