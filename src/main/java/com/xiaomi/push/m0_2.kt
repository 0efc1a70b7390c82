package com.xiaomi.push

import android.content.Context
import app.chat.util.PermissionResultListener
import com.cyrovio.base.act.PlayVideoActivity
import com.google.common.reflect.x_2
import java.util.concurrent.ConcurrentLinkedQueue

/**
 * Small app objects told apart by kind. 11: the shared instance SharedInstanceHolder keeps
 * (its activity list and current activity are SharedInstanceHolder's own fields).
 * 0: the push log uploader of the process (c(context)): b holds the upload requests (n0_2) the
 * server sent, j(delay) runs them in order on the push job scheduler after delay ms.
 * s(context, className): whether an activity of that class is open.
 * 7: the download listener of a voice message (voicePath, 7, playKey, autoPlay): once the file is
 * saved it is played under playKey by the shared voice player.
 * 14: the video player's save action from Android 13 on (activity, path, 14), once the media
 * permissions are answered: granted, the video at path goes into the gallery.
 * The other kinds and members are not written yet.
 */
class m0_2(val kind: Int) : download.DownloadListener, PermissionResultListener {

    private var player: PlayVideoActivity? = null

    /** Kind 14: saves the video at [path] shown by [activity] once the permissions are granted. */
    constructor(activity: PlayVideoActivity, path: String, kind: Int) : this(kind) {
        player = activity
        savePath = path
    }

    override fun onPermissionResult(granted: Boolean) {
        val activity = player ?: return
        if (granted) {
            x_2.saveVideo(activity, savePath)
        }
    }

    private var savePath: String? = null
    private var playKey: String? = null
    private var preloadOnly: Boolean = false

    /** Kind 7: plays the downloaded voice at [savePath] under [playKey] (unless only preloading). */
    constructor(savePath: String, kind: Int, playKey: String, preloadOnly: Boolean) : this(kind) {
        this.savePath = savePath
        this.playKey = playKey
        this.preloadOnly = preloadOnly
    }

    override fun onSuccess(savePath: String) {
        val key = playKey ?: return
        if (preloadOnly) return
        voicePlayer?.invoke(this.savePath ?: savePath, key)
    }

    override fun onFail(message: String) {
        android.util.Log.e("WKPlayVoice", "voice download failed: $message")
    }

    /** Upload requests waiting to run (kind 0). */
    @JvmField
    val b: ConcurrentLinkedQueue<Any> = ConcurrentLinkedQueue()

    private var context: Context? = null

    fun j(delayMs: Long) {
        val ctx = context ?: return
        f.a(ctx).d((delayMs / 1000L).toInt(), Runnable {
            while (true) {
                val request = b.poll() ?: break
                (request as? Runnable)?.run()
            }
        })
    }

    /** Receives the result of a font request (ConsumerDispatcher kind 1); set by the requester. */
    var fontCallback: ((request.RequestResult) -> Unit)? = null

    /** Hands a font request's result to [fontCallback]. */
    fun u(result: request.RequestResult) {
        fontCallback?.invoke(result)
    }

    companion object {
        /** Plays a saved voice file under its key (kind 7); set by the chat's voice tap action. */
        @JvmStatic
        var voicePlayer: ((path: String, playKey: String) -> Unit)? = null

        @Volatile
        private var uploader: m0_2? = null

        /** The process's log uploader. */
        @JvmStatic
        fun c(context: Context): m0_2 {
            return uploader ?: synchronized(m0_2::class.java) {
                uploader ?: m0_2(0).also {
                    it.context = context.applicationContext ?: context
                    uploader = it
                }
            }
        }

        /**
         * Whether an activity of [className] is open in the app (created and not finishing), so a
         * screen that must show once (the disconnect screen saver) is not started again.
         */
        @JvmStatic
        fun s(context: Context, className: String): Boolean {
            synchronized(app.chat.util.SharedInstanceHolder.activities) {
                for (activity in app.chat.util.SharedInstanceHolder.activities) {
                    if (activity.javaClass.name == className && !activity.isFinishing &&
                        activity.packageName == context.packageName
                    ) {
                        return true
                    }
                }
            }
            return false
        }
    }
}
