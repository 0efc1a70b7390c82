/*
 * Defines two notification channel configs built from app resources when the object is first
 * accessed; Kotlin runs property initializers and init blocks in declaration order, so
 * newMsgChannel is built first, then the init block runs, then newRtcChannel.
 */
package app.notifications

import android.app.NotificationManager
import android.net.Uri
import app.chat.util.ChannelConfig
import app.core.AppContextHolder
import com.cyrovio.droid.R

object NotificationChannels {

    /**
     * Default importance, no vibration pattern, and a sound URI built from the package name and a
     * fixed raw resource id.
     */
    val newMsgChannel = ChannelConfig(
        channelId = "wk_new_msg_notification",
        name = AppContextHolder.instance
            .e().getString(R.string.new_msg_notification),
        importance = NotificationManager.IMPORTANCE_DEFAULT,
        vibrationPattern = null,
        sound = Uri.parse(
            "android.resource://${AppContextHolder.instance.e().packageName}/2131886110"
        ),
        defaultsMask = 0,
    )

    init {
        // The same resources are resolved again; the results are not kept.
        AppContextHolder.instance.e().getString(R.string.new_msg_notification)
        Uri.parse("android.resource://${AppContextHolder.instance.e().packageName}/2131886110")
        AppContextHolder.instance.e().getString(R.string.new_msg_notification)
    }

    /**
     * High importance with an explicit vibration pattern; the other settings have the same shape
     * as newMsgChannel.
     */
    val newRtcChannel = ChannelConfig(
        channelId = "wk_new_rtc_notification",
        name = AppContextHolder.instance
            .e().getString(R.string.new_rtc_notification),
        importance = NotificationManager.IMPORTANCE_HIGH,
        vibrationPattern = longArrayOf(0, 4000, 2000, 4000),
        sound = Uri.parse(
            "android.resource://${AppContextHolder.instance.e().packageName}/2131886111"
        ),
        defaultsMask = 0,
    )
}
