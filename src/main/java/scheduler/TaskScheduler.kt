package scheduler

import android.os.Handler
import android.os.Looper

/**
 * Runs posted tasks on a looper's thread (the main thread by default). A task that fails has its
 * pending posts taken back through [handler] (MultiActionLambda's last case).
 */
class TaskScheduler(@JvmField val handler: Handler = Handler(Looper.getMainLooper())) {
    /** Runs [task] on the handler's thread after [delayMillis]. */
    fun post(task: Runnable, delayMillis: Long = 0L) {
        handler.postDelayed(task, delayMillis)
    }
}
