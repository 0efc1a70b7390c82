// Stands in for OkHttp's Util (okhttp3.internal.Util) under the name the app's copied OkHttp code uses.
package util

import java.io.Closeable
import okhttp3.internal.closeQuietly

object Util {
    /** Closes [closeable], ignoring any failure but a runtime one. */
    @JvmStatic
    fun closeQuietly(closeable: Closeable) = closeable.closeQuietly()
}
