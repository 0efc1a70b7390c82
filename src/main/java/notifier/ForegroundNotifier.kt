package notifier

import java.util.concurrent.ConcurrentHashMap

/**
 * Tells the parts of the app that asked (by key) that the app came to the foreground, and keeps
 * whether and when it did.
 */
object ForegroundNotifier {
    private val listeners = ConcurrentHashMap<String, Runnable>()

    @Volatile
    var lastForegroundAt: Long = 0L
        private set

    fun addListener(key: String, listener: Runnable) {
        listeners[key] = listener
    }

    fun removeListener(key: String) {
        listeners.remove(key)
    }

    fun notifyForeground() {
        lastForegroundAt = System.currentTimeMillis()
        for (listener in listeners.values) listener.run()
    }
}
