package com.cyrovio.base.common

import com.cyrovio.base.entity.WKAPPConfig

/**
 * Hears the app configuration (WKAPPConfig: can_modify_api_url, register_invite_on, ...) loaded
 * for a login or register screen: status 200 with the config, or the failure's status and msg.
 * The screens name it two ways; the loader calls [onAppConfigLoaded], which hands on to
 * [onRegisterResult], so a screen overrides whichever it uses.
 */
interface ResultListener {
    fun onAppConfigLoaded(code: Int, message: String, config: WKAPPConfig?) {
        onRegisterResult(code, message, config)
    }

    fun onRegisterResult(resultCode: Int, retMsg: String?, resultData: WKAPPConfig?) {
    }
}
