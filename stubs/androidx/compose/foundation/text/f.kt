// Stand-in for the obfuscated Jetpack Compose name androidx.compose.foundation.text.f
// (r = ceilToIntPx: a float size rounded up to whole pixels).
package androidx.compose.foundation.text

import kotlin.math.ceil
import kotlin.math.roundToInt

object f {
    @JvmStatic
    fun r(value: Float): Int = ceil(value).roundToInt()
}
