// Stands in for p6.a_2, where the shrinker merged helpers of several libraries: the datatransport
// runtime's Logging (r = the tag for a class name, g = debug line with one argument, h = error
// with its cause), OkHttp's HttpMethod.permitsRequestBody (z), and a Material icon (k, the lock
// shown on the blocked-wallet page).
package p6

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Lock
import androidx.compose.ui.graphics.vector.ImageVector
import com.google.android.datatransport.runtime.logging.Logging
import okhttp3.internal.http.HttpMethod

object a_2 {
    /** The log tag the datatransport runtime uses for a class: "TRuntime." + its name, cut to 23 characters. */
    @JvmStatic
    fun r(name: String): String {
        val tag = "TRuntime.$name"
        return if (tag.length > 23) tag.substring(0, 23) else tag
    }

    @JvmStatic
    fun g(name: String, message: String, argument: Any?) {
        Logging.d(name, message, argument)
    }

    @JvmStatic
    fun h(name: String, message: String, cause: Throwable?) {
        Logging.e(name, message, cause)
    }

    @JvmStatic
    fun z(method: String): Boolean = HttpMethod.permitsRequestBody(method)

    @JvmStatic
    fun k(): ImageVector = Icons.Filled.Lock
}
