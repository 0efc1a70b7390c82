package w

import android.content.Context
import com.xiaomi.push.f3_2
import java.io.File

/**
 * A job picked by kind, its inputs in a, b and c.
 * 28: uploads the push tiny-data cache: b is the context, c the uploader (de.x0_2). The cached
 * file tiny_data.data is handed to the uploader and removed, the time of the upload (seconds) is
 * kept as last_tiny_data_upload_timestamp, and the process-wide "upload queued" flag is cleared
 * whatever happens, so a later ping can queue the next upload.
 * 3 and 4: the two steps an activity recreation posts around its relaunch (compat/s.kt kind 8):
 * 3 gives the lifecycle callbacks (a) the recreation's token (b); 4 takes the callbacks (b) off
 * the application (a) again.
 */
class g_2(@JvmField var a: Any?, @JvmField var b: Any?, @JvmField val kind: Int) : Runnable {

    @JvmField
    var c: Any? = null

    constructor(kind: Int) : this(null, null, kind)

    override fun run() {
        when (kind) {
            28 -> {
                val context = b as Context
                val uploader = c as de.x0_2
                try {
                    val cache = File(context.filesDir, "tiny_data.data")
                    if (cache.exists()) {
                        uploader.a(context, cache.readBytes())
                        cache.delete()
                        // Mode 4 is Context.MODE_MULTI_PROCESS, as the ping side reads it.
                        context.getSharedPreferences("mipush_extra", 4).edit()
                            .putLong("last_tiny_data_upload_timestamp", System.currentTimeMillis() / 1000L)
                            .apply()
                    }
                } finally {
                    f3_2.d = false
                }
            }
            3 -> (a as androidx.core.app.h_2).setCurrentlyRecreatingToken(b)
            4 -> (a as android.app.Application).unregisterActivityLifecycleCallbacks(b as androidx.core.app.h_2)
            else -> throw IllegalStateException("no job of kind $kind")
        }
    }
}
