package com.cyrovio.base.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle

/**
 * Opens a screen by its route name, with extras put into a Bundle by the caller. Screens are named
 * by class name, so the caller's module does not depend on the screen's sources.
 */
object RouteUtils {
    private val routes = mapOf(
        // A user's information page (uid; is_blacklist 1 when opened from the blacklist).
        "personal_my_info" to "com.cyrovio.uikit.user.UserDetailComposeActivity",
    )

    /** Starts the screen of [path]; an unknown path opens nothing. */
    @JvmStatic
    fun route(context: Context, path: String, extras: Bundle.() -> Unit = {}) {
        val className = routes[path] ?: return
        val intent = Intent().setClassName(context, className)
        intent.putExtras(Bundle().apply(extras))
        if (context !is Activity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        context.startActivity(intent)
    }
}
