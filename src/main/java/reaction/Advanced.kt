package reaction

import android.content.Context
import android.content.Intent
import android.database.ContentObserver
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import android.widget.TextView
import app.AppContextHolder
import app.sort.Callback
import app.sort.ConstantsHolder
import com.cyrovio.advanced.msg.ScreenshotContent
import com.cyrovio.base.config.AppConfig
import com.cyrovio.droid.R
import com.cyrovio.imsdk.WKIM
import com.cyrovio.imsdk.entity.WKCMD
import com.cyrovio.imsdk.entity.WKChannel
import com.cyrovio.imsdk.entity.WKMsgExtra
import com.cyrovio.imsdk.interfaces.ICMDListener
import com.cyrovio.uikit.chat.ChatDetailActivity
import com.xiaomi.mipush.sdk.l_2
import model.MessageModel
import java.lang.ref.WeakReference

/** The advanced module (reactions, screenshot notices, message edit, receipts, reminders). */
object AdvancedHolder {
    @JvmField
    val module = l_2()
}

/**
 * The advanced module's endpoints, by [kind]: 0 reaction_emoji_res and 6 reaction_sticker (the
 * reactions, or the animation of one key), 1/2 stop/start_screen_shot, 3 msg_remind_view,
 * 4 msg_receipt_view, 5 editMsg.
 */
class AdvancedCallbacks(val module: l_2, val kind: Int) : Callback {
    override fun invoke(value: Any?): Any? = when (kind) {
        0, 6 -> if (value is String) module.c.firstOrNull { it.key == value }?.resourceID else ArrayList(module.c)
        1 -> {
            val owner = module.screenshotOwner?.get()
            if (value == null || owner === value) {
                module.screenshotOwner = null
                ScreenshotObserver.stop()
            }
            null
        }
        2 -> {
            if (value != null) {
                module.screenshotOwner = WeakReference(value)
                ScreenshotObserver.start(module)
            }
            null
        }
        3 -> channelRow(value, R.string.msg_remind) { context, channel ->
            val intent = Intent().setClassName(context.packageName, "com.cyrovio.advanced.ui.MsgRemindComposeActivity")
            intent.putExtra("channelID", channel.channelID)
            intent.putExtra("channelType", channel.channelType)
            intent
        }
        4 -> channelRow(value, R.string.msg_receipt, null)
        5 -> {
            val extra = value as? WKMsgExtra
            if (extra != null) {
                val msg = WKIM.getInstance().msgManager.getWithMessageID(extra.messageID)
                MessageModel.instance.editMessage(extra.messageID, msg?.messageSeq ?: 0, extra.channelID, extra.channelType, extra.contentEdit)
            }
            null
        }
        else -> null
    }

    companion object {
        /** The channel a settings row is for: a WKChannel, a group id, or an embedded view's channel. */
        @JvmStatic
        fun channelOf(value: Any?): WKChannel? = when (value) {
            is WKChannel -> value
            // Mended: the group detail's embedded rows hand over a ChannelViewParam (EmbeddedView).
            is param.ChannelViewParam -> WKIM.getInstance().channelManager.getChannel(value.channelID, value.channelType) ?: WKChannel(value.channelID, value.channelType)
            is String -> WKIM.getInstance().channelManager.getChannel(value, 2.toByte())
                ?: WKChannel().also { it.channelID = value; it.channelType = 2 }
            else -> null
        }

        /**
         * A settings row of a channel: its title, the state in the channel when there is no screen
         * to open (the receipt switch shows 开/关), a tap opening [target].
         */
        @JvmStatic
        fun channelRow(value: Any?, title: Int, target: ((Context, WKChannel) -> Intent)?): View? {
            val channel = channelOf(value) ?: return null
            val context = AppContextHolder.instance.getContext()
            val row = TextView(context)
            val pad = (16 * context.resources.displayMetrics.density).toInt()
            row.setPadding(pad, pad, pad, pad)
            val label = context.getString(title)
            row.text = if (target == null) label + "：" + (if (channel.receipt == 1) "开" else "关") else label
            if (target != null) {
                row.setOnClickListener { v ->
                    val intent = target(v.context, channel)
                    if (v.context !is android.app.Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    v.context.startActivity(intent)
                }
            }
            return row
        }
    }
}

/**
 * CMDs of the advanced module: a message's extra (edit, receipt) changed in a channel, so the chat
 * refreshes it. (Reactions, CMD syncMessageReaction, the IM SDK fetches itself.)
 */
class AdvancedCmdListener : ICMDListener {
    override fun onMsg(cmd: WKCMD?) {
        cmd ?: return
        val param = cmd.paramJsonObject ?: return
        when (cmd.cmdKey) {
            "syncMessageExtra" -> ConstantsHolder.lock.invoke(param, "syncExtraMsg")
        }
    }
}

/**
 * Watches the phone's pictures while a chat screen is recorded as the screenshot owner: a new
 * picture whose path or name holds "screenshot" sends that chat a [ScreenshotContent] with the
 * user's name (the other side sees "对方截屏了" when its screenshot reminder is on).
 */
class ScreenshotObserver(val module: l_2) : ContentObserver(Handler(Looper.getMainLooper())) {
    /** Pictures added before the watch began are not reported (MediaStore's date_added, seconds). */
    private val since = System.currentTimeMillis() / 1000
    private var last = ""

    override fun onChange(selfChange: Boolean, uri: Uri?) {
        val chat = module.screenshotOwner?.get() as? ChatDetailActivity ?: return
        val path = newPicture(chat.applicationContext, uri ?: MediaStore.Images.Media.EXTERNAL_CONTENT_URI) ?: return
        if (path == last || !path.contains("screenshot", ignoreCase = true)) return
        last = path
        val content = ScreenshotContent()
        content.fromName = AppConfig.getName() ?: ""
        chat.sendMessage(content)
    }

    /** The path (or name) of the newest picture under [uri] added since the watch began. */
    private fun newPicture(context: Context, uri: Uri): String? = runCatching {
        val columns = arrayOf(MediaStore.Images.Media.DATA, MediaStore.Images.Media.DISPLAY_NAME, MediaStore.Images.Media.DATE_ADDED)
        context.contentResolver.query(uri, columns, null, null, MediaStore.Images.Media.DATE_ADDED + " DESC")?.use { c ->
            if (!c.moveToFirst() || c.getLong(2) < since) null
            else c.getString(0)?.takeIf { it.isNotEmpty() } ?: c.getString(1)
        }
    }.getOrNull()

    companion object {
        private var current: ScreenshotObserver? = null
        private var resolver: android.content.ContentResolver? = null

        /** Begins the watch (start_screen_shot), replacing one still running. */
        @JvmStatic
        fun start(module: l_2) {
            stop()
            val owner = module.screenshotOwner?.get() as? Context ?: return
            val observer = ScreenshotObserver(module)
            owner.applicationContext.contentResolver
                .registerContentObserver(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, true, observer)
            current = observer
            resolver = owner.applicationContext.contentResolver
        }

        /** Ends the watch (stop_screen_shot). */
        @JvmStatic
        fun stop() {
            val observer = current ?: return
            current = null
            resolver?.unregisterContentObserver(observer)
        }
    }
}
