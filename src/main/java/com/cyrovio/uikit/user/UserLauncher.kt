/*
 * Opens the QR card screen by activity class name from any context, adding the new-task flag when
 * the caller is not an activity.
 */
package com.cyrovio.uikit.user

import android.app.Activity
import android.content.Context
import android.content.Intent

/** Opens the current user's QR card (UserQrComposeActivity). */
object UserLauncher {
    @JvmStatic
    fun startUserQrActivity(context: Context) {
        val intent = Intent().setClassName(context, "com.cyrovio.uikit.user.UserQrComposeActivity")
        // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a non-activity
        // context such as the application context.
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }
}
