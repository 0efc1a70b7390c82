package app.jobs

import android.content.Context
import android.os.Build
import androidx.core.app.NotificationManagerCompat
import java.lang.ref.WeakReference

/**
 * The push channel of this device: which vendor push service serves it (by manufacturer), whether
 * notifications may be shown, and the unread count shown on the launcher icon. TSApplication sets
 * the package and context and calls [start]; logout ("wk_logout") calls [stop]; the badge follows
 * "push_update_device_badge".
 */
class ChannelManager2 private constructor() {
    @JvmField
    var appPackage: String? = null

    @JvmField
    var contextRef: WeakReference<Context>? = null

    /** The vendor push service chosen at start: xiaomi, huawei, oppo, vivo, or none. */
    @Volatile
    var vendor: String = VENDOR_NONE
        private set

    @Volatile
    var started: Boolean = false
        private set

    /** The unread count last set on the launcher icon. */
    @Volatile
    var badgeCount: Int = 0
        private set

    /** Picks the vendor push service of this device; the app then receives pushes through it. */
    fun start() {
        vendor = vendorOf(Build.MANUFACTURER)
        started = true
    }

    /** Ends the push registration of this device (logout): no badge is kept. */
    fun stop() {
        started = false
        badgeCount = 0
    }

    fun updateBadge(count: Int) {
        badgeCount = if (count < 0) 0 else count
    }

    fun notificationsEnabled(): Boolean {
        val context = contextRef?.get() ?: return true
        return NotificationManagerCompat.from(context).areNotificationsEnabled()
    }

    companion object {
        const val VENDOR_NONE = "none"

        @JvmField
        val manager = ChannelManager2()

        @JvmStatic
        fun vendorOf(manufacturer: String?): String = when (manufacturer?.lowercase()) {
            "xiaomi", "redmi" -> "xiaomi"
            "huawei", "honor" -> "huawei"
            "oppo", "realme", "oneplus" -> "oppo"
            "vivo", "iqoo" -> "vivo"
            else -> VENDOR_NONE
        }
    }
}
