package common

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationCompat

/** Builds the app's notifications: title and text, opening [intent] when tapped, dismissed on tap. */
object NotificationHelper {
    @JvmStatic
    fun createNotificationBuilder(context: Context, channelId: String, title: String?, text: String?, intent: Intent): NotificationCompat.Builder {
        val pending = PendingIntent.getActivity(
            context, 0, intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK),
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE,
        )
        return NotificationCompat.Builder(context, channelId)
            .setContentTitle(title)
            .setContentText(text)
            .setContentIntent(pending)
            .setAutoCancel(true)
            .setPriority(NotificationCompat.PRIORITY_HIGH)
    }
}
