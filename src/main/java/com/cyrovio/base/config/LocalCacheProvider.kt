package com.cyrovio.base.config

/**
 * Another name of [AppConfigStore]: the same preferences.
 */
object LocalCacheProvider {
    @JvmStatic
    fun getInstance(): AppConfigStore = AppConfigStore.getInstance()
}
