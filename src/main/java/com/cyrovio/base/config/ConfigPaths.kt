package com.cyrovio.base.config

/**
 * Local folders, another name of those on [AppConfig].
 */
object ConfigPaths {
    @JvmStatic
    val chatBgDir: String
        get() = AppConfig.chatBgDir
}
