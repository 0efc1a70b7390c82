package foreground

import android.app.NotificationManager
import android.content.Context
import app.AppContextHolder

/** Work done when the app comes back to the foreground. */
object ForegroundTask {
    /** The user is looking at the app again: its message and call notifications are taken down. */
    fun onForeground() {
        val context = AppContextHolder.instance.contextOrNull() ?: return
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager? ?: return
        manager.cancelAll()
    }
}
