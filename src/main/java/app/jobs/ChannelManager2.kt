package app.jobs

import android.app.Activity
import android.content.Context
import android.os.Build
import androidx.core.app.NotificationManagerCompat
import app.image.ResultCallback
import app.image.SelectedMedia
import com.cyrovio.base.glide.ChooseResultModel
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import java.lang.ref.WeakReference

/**
 * The push channel of this device: which vendor push service serves it (by manufacturer), whether
 * notifications may be shown, and the unread count shown on the launcher icon. TSApplication sets
 * the package and context and calls [start]; logout ("wk_logout") calls [stop]; the badge follows
 * "push_update_device_badge".
 *
 * Built with the picture helper, it is also the gallery picker's result listener: the picked media
 * go to completion in picking order. Built bare, it holds the context and the queued sources of one
 * compression run (MultiTypeHandler kind 7).
 */
class ChannelManager2() : OnResultCallbackListener<LocalMedia> {
    /** The PictureHelper that opened the picker. */
    @JvmField
    var helper: Any? = null

    @JvmField
    var activityRef: WeakReference<Activity>? = null

    @JvmField
    var completion: ResultCallback? = null

    @JvmField
    var context: Context? = null

    @JvmField
    var sources: ArrayList<Any>? = null

    constructor(helper: Any, activity: Activity, completion: ResultCallback) : this() {
        this.helper = helper
        this.activityRef = WeakReference(activity)
        this.completion = completion
    }

    /**
     * Each picked item becomes a SelectedMedia: the compressed file when there is one, else the
     * item's available path; a video mime type makes it a video, anything else an image.
     */
    override fun onResult(result: ArrayList<LocalMedia>?) {
        val callback = completion ?: return
        val picked = ArrayList<SelectedMedia>()
        for (media in result ?: arrayListOf()) {
            val item = SelectedMedia()
            item.path = if (media.isCompressed && !media.compressPath.isNullOrEmpty()) media.compressPath else media.availablePath
            item.result = if (PictureMimeType.isHasVideo(media.mimeType)) ChooseResultModel.video else ChooseResultModel.image
            picked.add(item)
        }
        callback.onResult2(picked)
    }

    /** Cancelling the picker hands nothing on. */
    override fun onCancel() {
    }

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
