package app.watchdog

import app.chat.util.ChatUtils
import app.io.TimeoutNode

/**
 * Fires the timeouts of the TimeoutNode list as they fall due, and stops once the list has stayed
 * empty for the idle period (awaitTimeout then hands back the head).
 */
class WatchdogThread(name: String) : Thread(name) {
    override fun run() {
        while (true) {
            try {
                var expired: TimeoutNode?
                TimeoutNode.lock.lock()
                try {
                    expired = ChatUtils.awaitTimeout()
                    if (expired === TimeoutNode.head) {
                        TimeoutNode.head = null
                        return
                    }
                } finally {
                    TimeoutNode.lock.unlock()
                }
                expired?.timedOut()
            } catch (ignored: InterruptedException) {
                // keep watching
            }
        }
    }
}
