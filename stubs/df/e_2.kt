// Stands in for df.e_2, the shrunk OkHttp duration check: b(seconds) is the timeout in milliseconds.
package df

import java.util.concurrent.TimeUnit

object e_2 {
    @JvmStatic
    fun b(seconds: Long): Int {
        require(seconds >= 0) { "timeout < 0" }
        val millis = TimeUnit.SECONDS.toMillis(seconds)
        require(millis <= Int.MAX_VALUE) { "timeout too large." }
        return millis.toInt()
    }
}
