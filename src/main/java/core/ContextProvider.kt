package core

import android.content.Context
import app.AppContextHolder

/** Hands out the application context (the app.AppContextHolder one). */
object ContextProvider {
    @JvmField
    val instance: AppContextHolder = AppContextHolder.instance

    @JvmStatic
    fun from(context: Context?): Context = AppContextHolder.from(context)
}
