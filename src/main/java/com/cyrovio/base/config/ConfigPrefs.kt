package com.cyrovio.base.config

/**
 * Another name of [AppConfigStore]: the same preferences.
 */
object ConfigPrefs {
    @JvmStatic
    fun getInstance(): AppConfigStore = AppConfigStore.getInstance()
}
