package app.ui

import com.cyrovio.base.entity.AppInfo

/**
 * Hears the answer to a web page's request for an app's details: [code] 200 with [info], or
 * another status with its [msg].
 */
interface AppInfoCallback {
    fun onAppInfo(code: Int, msg: String?, info: AppInfo?)
}
