package task

import app.channel.ResultListener

/**
 * Tasks handed to a chooser or an executor; [kind] picks which. Kind 1: the listener of a "choose
 * chat" request, handing the chats the user picked on to [listener].
 */
class ExecutorTask(@JvmField val listener: Any?, private val kind: Int) : ResultListener {
    override fun onResult(list: java.util.ArrayList<*>) {
        when (kind) {
            1 -> (listener as ResultListener).onResult(list)
            else -> throw IllegalStateException("ExecutorTask: no kind $kind")
        }
    }
}
