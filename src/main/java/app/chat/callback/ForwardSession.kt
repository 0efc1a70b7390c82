package app.chat.callback

import android.content.Context
import android.os.SystemClock
import android.text.TextUtils
import android.util.Log
import com.cyrovio.base.config.AppConfig
import com.cyrovio.imsdk.WKIM
import com.cyrovio.imsdk.WKIMApplication
import com.cyrovio.imsdk.entity.WKChannel
import com.cyrovio.imsdk.entity.WKSendOptions
import com.cyrovio.imsdk.msgmodel.WKMessageContent
import com.cyrovio.uikit.enity.SensitiveWords
import forward.ChannelSelectedListener
import java.lang.ref.WeakReference

/**
 * The chat kit's session: the IM start-up ([initIM]), the state of a pending "choose chat" / forward
 * ([payload], [callback], [pending], [pendingTargets], [pendingTask]) and the sensitive-word list.
 */
class ForwardSession {
    /** The Application, set by TSApplication before [initIM]. */
    @JvmField
    var contextRef: WeakReference<Context>? = null

    @JvmField
    var sensitiveWords: SensitiveWords? = null

    /** What the chooser was opened for, and who gets the chosen channels. */
    @JvmField
    var payload: Any? = null

    @JvmField
    var callback: Any? = null

    /** A chooser waiting for a result: [PendingTarget.target] is its listener. */
    @JvmField
    var pending: PendingTarget? = null

    /** Contents to forward to the channels the user picks next. */
    @JvmField
    var pendingTargets: List<WKMessageContent>? = null

    /**
     * A task waiting for the picked channels ([PendingTask.listener]): the [callback] a
     * "chat_show_choose_chat" request left (the message menu's forward: send to the picked chats).
     */
    var pendingTask: PendingTask?
        get() = callback?.let { PendingTask(it) }
        set(value) {
            callback = value?.listener
        }

    class PendingTarget(@JvmField val target: Any?)

    class PendingTask(@JvmField val listener: Any?)

    /** The Application as a weak reference (empty before TSApplication set [contextRef]). */
    val appReference: WeakReference<Context>
        get() = contextRef ?: WeakReference<Context>(null)

    /**
     * Starts the IM SDK for the signed-in user: opens that uid's store and, when a token is saved,
     * connects. The SDK reads uid and token again from AppConfig before each connect, so a later
     * sign-in only needs `WKIM.getInstance().connectionManager.connection()`.
     */
    fun initIM() {
        val context = contextRef?.get() ?: return
        WKIM.getInstance().isDebug = isDebug
        WKIM.getInstance().init(context, AppConfig.getUid(), AppConfig.getToken())
        WKIMApplication.getInstance().setLoginInfo(object : WKIMApplication.ILoginInfo {
            override fun getUid(): String = AppConfig.getUid()

            override fun getToken(): String = AppConfig.getToken()
        })
        if (!TextUtils.isEmpty(AppConfig.getToken())) {
            WKIM.getInstance().connectionManager.connection()
        }
    }

    /**
     * A sign-in saved a new token (AppConfig.saveUserInfo): connects as that user. The SDK rereads
     * uid and token, so it opens that uid's store first. Nothing happens before TSApplication set
     * [contextRef] and ran [initIM].
     */
    fun onSignedIn() {
        if (contextRef?.get() != null) {
            WKIM.getInstance().connectionManager.connection()
        }
    }

    /**
     * Sends every content to every channel (a receipt is asked for where the channel has receipts
     * on), then tells [listener] which channels got them.
     */
    fun forward(context: Context, channels: List<WKChannel>, contents: List<WKMessageContent>, listener: ChannelSelectedListener?) {
        for (channel in channels) {
            for (content in contents) {
                val options = WKSendOptions()
                options.setting.receipt = channel.receipt
                WKIM.getInstance().msgManager.sendWithOptions(content, channel, options)
            }
        }
        pendingTargets = null
        listener?.onSelected(ArrayList(channels), emptyList())
    }

    companion object {
        @JvmField
        var isDebug: Boolean = false

        /** Logs the time since [start] under [label] (debug builds) and returns the current time. */
        @JvmStatic
        fun logCost(start: Long, label: String): Long {
            val now = SystemClock.uptimeMillis()
            if (isDebug) {
                Log.d("ForwardSession", label + " " + (now - start) + "ms")
            }
            return now
        }
    }
}
