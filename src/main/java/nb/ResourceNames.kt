package nb

import android.os.Handler
import android.os.Looper

/**
 * Names compat.f's case 15 releases a pooled resource by: g_2 = the resource, e_2.k(task) runs the
 * release on the main thread (at once when already there).
 */
typealias g_2 = resource.PooledResource

object e_2 {
    private val main = Handler(Looper.getMainLooper())

    @JvmStatic
    fun k(task: Runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) task.run() else main.post(task)
    }
}
