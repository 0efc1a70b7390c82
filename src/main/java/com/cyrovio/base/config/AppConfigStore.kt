package com.cyrovio.base.config

import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences

/**
 * The app's one SharedPreferences file. Keys that belong to one account carry the uid in front
 * (for example "<uid>_new_friend_count"); the rest are global.
 */
class AppConfigStore private constructor(context: Context) {

    @JvmField
    val prefs: SharedPreferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    /**
     * The same file as [prefs], under the other name callers use.
     */
    @JvmField
    val preferences: SharedPreferences = prefs

    /**
     * One shared editor. Callers end their edits with apply().
     */
    @JvmField
    val editor: SharedPreferences.Editor = prefs.edit()

    /**
     * An absent key reads as "".
     */
    fun readString(key: String): String = prefs.getString(key, "") ?: ""

    fun getString(key: String): String = readString(key)

    /**
     * An absent key reads as 0.
     */
    fun getInt(key: String): Int = prefs.getInt(key, 0)

    fun getInt(key: String, defValue: Int): Int = prefs.getInt(key, defValue)

    fun putString(key: String, value: String?) {
        editor.putString(key, value).apply()
    }

    fun putInt(key: String, value: Int) {
        editor.putInt(key, value).apply()
    }

    /**
     * Value first, key second: the order some callers use.
     */
    fun putInt(value: Int, key: String) {
        putInt(key, value)
    }

    companion object {
        const val PREFS_NAME = "wk_config"

        /**
         * Created on first use from the application context.
         */
        @get:JvmName("instanceValue")
        val instance: AppConfigStore by lazy { AppConfigStore(appContext()) }

        @JvmStatic
        fun getInstance(): AppConfigStore = instance

        @JvmStatic
        fun get(): AppConfigStore = instance

        /**
         * The running application, as the framework records it once the process is bound.
         */
        @SuppressLint("PrivateApi")
        @JvmStatic
        fun appContext(): Context {
            val app = try {
                Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null) as Context?
            } catch (e: Exception) {
                null
            }
            return app ?: throw IllegalStateException("AppConfigStore used before the application was created")
        }
    }
}
