package app.sync

import app.chat.CmdDispatchTask
import app.chat.CmdMessage
import app.chat.util.ChatUtils
import java.util.Timer

/**
 * Replays the offline revoke commands [cmds] of ChatUtils.syncOfflineCmds one by one, a short
 * interval apart, through CmdDispatchTask (which stops its timer after the last one).
 */
class SyncTask(val chatUtils: ChatUtils, val cmds: ArrayList<CmdMessage?>) : Runnable {
    override fun run() {
        val messages = ArrayList(cmds)
        if (messages.isEmpty()) return
        val timers = arrayOf<Timer?>(Timer("cmd-replay", true))
        timers[0]!!.schedule(CmdDispatchTask(intArrayOf(0), messages, timers), 0L, INTERVAL_MS)
    }

    companion object {
        const val INTERVAL_MS = 100L
    }
}
