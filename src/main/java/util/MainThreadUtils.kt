package util

import android.os.Handler
import android.os.Looper

/**
 * Posts work to the main thread (IM listeners are called on the SDK's threads).
 */
object MainThreadUtils {
    private val handler by lazy { Handler(Looper.getMainLooper()) }

    /** Runs runnable on the main thread: at once when called there, else posted. */
    @JvmStatic
    fun runOnMainThread(runnable: Runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run()
        } else {
            handler.post(runnable)
        }
    }

    /** Queues runnable on the main thread, even when called there (it runs after the current message). */
    @JvmStatic
    fun post(runnable: Runnable) {
        handler.post(runnable)
    }
}
