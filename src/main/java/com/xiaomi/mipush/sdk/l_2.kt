package com.xiaomi.mipush.sdk

import android.content.Context
import app.chat.util.PermissionResultListener
import com.cyrovio.base.act.PlayVideoActivity
import com.google.common.reflect.x_2
import msgkit.ReactionEmoji
import java.lang.ref.WeakReference

/**
 * The advanced module's state (reaction.AdvancedHolder.module): [c] the reactions offered on
 * messages, in order, and the chat screen whose screenshots are reported while it is shown.
 * [j] gives the push sync state (android.support.v4.media.session.s kind 4): the configuration
 * commands sent to the push service and not yet answered, by key, their tries and each command's
 * state ("syncing" while one waits).
 * Built as `l_2(activity, path, 14)`: the video player's save action below Android 13, once the
 * storage permissions are answered: granted, the video at path goes into the gallery.
 */
class l_2() : PermissionResultListener {
    private var player: PlayVideoActivity? = null
    private var videoPath: String? = null

    constructor(activity: PlayVideoActivity, path: String, kind: Int) : this() {
        player = activity
        videoPath = path
    }

    override fun onPermissionResult(granted: Boolean) {
        val activity = player ?: return
        if (granted) {
            x_2.saveVideo(activity, videoPath)
        }
    }

    @JvmField
    val c: ArrayList<ReactionEmoji> = ArrayList()

    @JvmField
    var screenshotOwner: WeakReference<Any>? = null

    private val tries = HashMap<String, Int>()
    private val commands = HashMap<String, av>()
    private val states = HashMap<av, String>()

    /** Whether the command sent under [key] still waits. */
    @Synchronized
    fun o(key: String): Boolean = tries.containsKey(key)

    /** How often the command under [key] was sent again. */
    @Synchronized
    fun h(key: String): Int = tries[key] ?: 0

    /** The state of [command]: "syncing" while it waits, "" otherwise. */
    @Synchronized
    fun l(command: av): String = states[command] ?: ""

    /** One more try of the command under [key]. */
    @Synchronized
    fun r(key: String) {
        tries[key] = h(key) + 1
    }

    /** Gives up the command under [key]. */
    @Synchronized
    fun s(key: String) {
        tries.remove(key)
        commands.remove(key)?.let { states.remove(it) }
    }

    /** [command] sent under [key]: it waits for the service's answer. */
    @Synchronized
    fun p(key: String, command: av) {
        if (!tries.containsKey(key)) tries[key] = 0
        commands[key] = command
        states[command] = "syncing"
    }

    companion object {
        private var sync: l_2? = null

        @JvmStatic
        @Synchronized
        fun j(context: Context): l_2 = sync ?: l_2().also { sync = it }
    }
}
