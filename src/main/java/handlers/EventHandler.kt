package handlers

import android.content.Context

/** Handles an app-awake event of the push layer: f sends it on, g logs it, h reports it. */
interface EventHandler {
    fun f(context: Context, params: HashMap<String, String>)

    fun g(context: Context, map: HashMap<String, String>)

    fun h(context: Context, map: HashMap<String, String>)
}
