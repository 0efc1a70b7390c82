package com.cyrovio.base.config

/**
 * Another name of [AppConfig] for the URL members.
 */
object ApiConfig {
    @JvmStatic
    val webBaseUrl: String
        get() = AppConfig.webBaseUrl

    @JvmStatic
    fun avatarUrl(uid: String?): String = AppConfig.avatarUrl(uid)

    @JvmStatic
    fun currentUid(): String = AppConfig.getUid()

    @JvmStatic
    fun getFullUrl(url: String?): String = AppConfig.getFullUrl(url)
}
