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
     * item's available path, or its own file where that path is a content:// uri (the upload, the
     * crop screen and the GIF check read files); a video mime type makes it a video, anything else
     * an image.
     */
    override fun onResult(result: ArrayList<LocalMedia>?) {
        val callback = completion ?: return
        val picked = ArrayList<SelectedMedia>()
        for (media in result ?: arrayListOf()) {
            val item = SelectedMedia()
            val path = if (media.isCompressed && !media.compressPath.isNullOrEmpty()) media.compressPath else media.availablePath
            item.path = if (PictureMimeType.isContent(path) && !media.realPath.isNullOrEmpty()) media.realPath else path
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

    /** The id the vendor push services know this app by (its package), sent with each push token. */
    @JvmField
    var channelId: Any? = null

    /**
     * The chat waiting behind its chat password (the keypad's data, ui.numpad.PwdTextWatcher): how
     * to open it once the password is right, and the channel whose messages are cleared after the
     * last wrong try.
     */
    @JvmField
    var clickData: app.channel.ChannelClickData? = null

    @JvmField
    var channel: com.cyrovio.imsdk.entity.WKChannel? = null

    /**
     * Before a chat opens: a chat marked with the chat password ("chat_pwd_on" = 1 in its channel's
     * remote extra) shows the keypad instead, which opens it once the password is right; true then.
     */
    fun askChatPwd(data: app.channel.ChannelClickData): Boolean {
        val target = com.cyrovio.imsdk.WKIM.getInstance().channelManager.getChannel(data.channelId, data.channelType)
        if ((target?.remoteExtraMap?.get(com.cyrovio.imsdk.entity.WKChannelExtras.chatPwdOn) as? Number)?.toInt() != 1) return false
        clickData = data
        channel = target
        val dialog = android.app.Dialog(data.context)
        val pad = com.cyrovio.base.views.pwdview.NumPwdView(data.context)
        dialog.setTitle(com.cyrovio.droid.R.string.chat_pwd)
        dialog.setContentView(pad)
        pad.setDialogData(androidx.camera.core.impl.j0_2(pad, 15, this, dialog))
        dialog.show()
        return true
    }

    /**
     * Picks the vendor push service of this device and registers with it; the app then receives
     * pushes through it. The token comes back to the vendor's receiver (Huawei through RegisterTask,
     * OPPO through its register callback), which reports it to the server.
     */
    fun start() {
        vendor = vendorOf(Build.MANUFACTURER)
        channelId = appPackage
        started = true
        when (vendor) {
            "oppo" -> app.push.RegisterTask(this, 0).run()
            "huawei" -> Thread(app.push.RegisterTask(this, 1), "push-register").start()
        }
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

    /** Logins on the push service's channels, by channel id, then by user id. */
    @JvmField
    val channels = java.util.concurrent.ConcurrentHashMap<String, HashMap<String, Channel>>()

    /** Registers (or replaces) a channel login, keyed by its channel id and user id. */
    @Synchronized
    fun addChannel(channel: Channel) {
        channel.syncNames()
        channels.getOrPut(channel.chid ?: "") { HashMap() }[channel.userId ?: ""] = channel
    }

    @Synchronized
    fun removeChannel(chid: String?, userId: String?) {
        val byUser = channels[chid ?: ""] ?: return
        byUser.remove(userId ?: "")
        if (byUser.isEmpty()) {
            channels.remove(chid ?: "")
        }
    }

    /** The login of userId on channel chid; with no user given, the channel's first login. */
    @Synchronized
    fun findChannel(chid: String?, userId: String?): Channel? {
        val byUser = channels[chid ?: ""] ?: return null
        return if (userId.isNullOrEmpty()) byUser.values.firstOrNull() else byUser[userId]
    }

    fun find(chid: String?, userId: String?): Channel? = findChannel(chid, userId)

    /** The channel ids the package is logged in on. */
    @Synchronized
    fun getChannelIds(packageName: String?): ArrayList<String> {
        val ids = ArrayList<String>()
        for ((chid, byUser) in channels) {
            if (byUser.values.any { it.packageName == packageName }) {
                ids.add(chid)
            }
        }
        return ids
    }

    /** Every login on channel chid. */
    @Synchronized
    fun findChannels(chid: String?): Collection<Channel> = ArrayList(channels[chid ?: ""]?.values ?: emptyList())

    companion object {
        const val VENDOR_NONE = "none"

        @JvmField
        val manager = ChannelManager2()

        /** The push service's registry of channel logins (the one manager). */
        @JvmStatic
        fun getInstance(): ChannelManager2 = manager

        /**
         * The cover image of a video: its first frame as a JPEG in the cache directory, made once
         * and reused; "" when no frame can be read.
         */
        @JvmStatic
        fun coverPath(videoPath: String): String {
            val video = java.io.File(videoPath)
            val cover = java.io.File(System.getProperty("java.io.tmpdir"), video.nameWithoutExtension + "_" + video.length() + "_cover.jpg")
            if (cover.exists() && cover.length() > 0) {
                return cover.absolutePath
            }
            val retriever = android.media.MediaMetadataRetriever()
            return try {
                retriever.setDataSource(videoPath)
                val frame = retriever.frameAtTime ?: return ""
                java.io.FileOutputStream(cover).use { frame.compress(android.graphics.Bitmap.CompressFormat.JPEG, 80, it) }
                cover.absolutePath
            } catch (e: Exception) {
                ""
            } finally {
                retriever.release()
            }
        }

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
