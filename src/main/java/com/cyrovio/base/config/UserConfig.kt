package com.cyrovio.base.config

/**
 * Another name of [AppConfig] for the signed-in user.
 */
object UserConfig {
    @JvmStatic
    fun getNickname(): String? = AppConfig.getUserInfo().name
}
