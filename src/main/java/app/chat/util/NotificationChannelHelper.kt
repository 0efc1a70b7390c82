package app.chat.util

import android.app.NotificationChannel
import android.os.Build
import androidx.annotation.RequiresApi

/** Notification channel touches UiUtils2 makes before it registers a channel. */
object NotificationChannelHelper {
    /** The app's message channels carry no description text. */
    @JvmStatic
    @RequiresApi(Build.VERSION_CODES.O)
    fun clearDescription(channel: NotificationChannel) {
        channel.description = null
    }
}
