package cg

import android.os.Handler
import android.os.Looper

/**
 * The reference-counted pool that compat.f's cases 12 and 15 release into, under its shrunk
 * names: c_2 = the pool, b_2 = one pooled resource; d_2.a(delay, task) runs a release step on the
 * main thread after delay ms.
 */
typealias c_2 = cache.RefCountedCache

typealias b_2 = resource.PooledResource

object d_2 {
    private val main = Handler(Looper.getMainLooper())

    @JvmStatic
    fun a(delayMillis: Long, task: Runnable) {
        main.postDelayed(task, delayMillis)
    }
}
