/*
 * Builds high-priority notification builders that open an activity intent when tapped and clear
 * themselves. The overload taking a channel config registers that channel on Android 8 and later,
 * then hands off to the channel-id overload, so both share one pending-intent path.
 */
package common

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.app.NotificationChannel
import android.app.NotificationManager
import android.os.Build
import androidx.core.app.NotificationCompat
import java.util.concurrent.atomic.AtomicInteger
import app.chat.util.ChannelConfig

/** Builds the app's notifications: title and text, opening [intent] when tapped, dismissed on tap. */
object NotificationHelper {
    /**
     * Counts up from zero, so the first notification gets request code 1 and each later one a new
     * code; distinct codes keep pending intents apart, so FLAG_UPDATE_CURRENT cannot replace one
     * notification's extras with another's.
     */
    private val requestCodes = AtomicInteger()

    @JvmStatic
    fun createNotificationBuilder(context: Context, channelId: String, title: String?, text: String?, intent: Intent): NotificationCompat.Builder {
        // NEW_TASK is added to the caller's own intent object, because the context here need not
        // be an activity.
        val pending = PendingIntent.getActivity(
            context, requestCodes.incrementAndGet(), intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK),
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE,
        )
        return NotificationCompat.Builder(context, channelId)
            .setContentTitle(title)
            .setContentText(text)
            .setContentIntent(pending)
            .setAutoCancel(true)
            .setPriority(NotificationCompat.PRIORITY_HIGH)
    }

    /** The same, on [channel]; from Android 8 the channel is created first (a no-op once it exists). */
    @JvmStatic
    fun createNotificationBuilder(context: Context, channel: ChannelConfig, title: String?, text: String?, intent: Intent): NotificationCompat.Builder {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notificationChannel = NotificationChannel(channel.channelId, channel.name, channel.importance)
            notificationChannel.lockscreenVisibility = channel.lockScreenVisibility
            // Vibration is switched on only when the config gives a pattern; a null pattern leaves
            // the channel's default.
            channel.vibrationPattern?.let {
                notificationChannel.enableVibration(true)
                notificationChannel.vibrationPattern = it
            }
            channel.sound?.let { notificationChannel.setSound(it, android.media.AudioAttributes.Builder().setUsage(android.media.AudioAttributes.USAGE_NOTIFICATION).build()) }
            context.getSystemService(NotificationManager::class.java)?.createNotificationChannel(notificationChannel)
        }
        return createNotificationBuilder(context, channel.channelId, title, text, intent)
    }
}
