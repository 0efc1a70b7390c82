package util

import android.util.Log
import androidx.compose.ui.unit.Constraints

/**
 * Logging of the push/version helpers and the two constraint steps of the text layout sizing in
 * com.bumptech.glide.d_2 (n): the height a given width leaves room for, and packing the four
 * bounds into the Constraints long.
 */
object SupportUtils {
    private const val TAG = "SupportUtils"

    @JvmStatic
    fun logInfo(message: String) {
        Log.i(TAG, message)
    }

    @JvmStatic
    fun logError(message: String) {
        Log.e(TAG, message)
    }

    /**
     * The largest height that fits beside [width] in one packed Constraints: the bits a width
     * takes leave the rest to the height (a width under 8191 leaves 262142).
     */
    @JvmStatic
    fun maxAllowedHeight(width: Int): Int = when {
        width < 0x1FFF -> 0x3FFFE
        width < 0x7FFF -> 0xFFFE
        width < 0xFFFF -> 0x7FFE
        width < 0x3FFFF -> 0x1FFE
        else -> throw IllegalArgumentException("Can't represent a width of $width in Constraints")
    }

    /** Constraints(minWidth, maxWidth, minHeight, maxHeight) in its packed form. */
    @JvmStatic
    fun createConstraints(minWidth: Int, maxWidth: Int, minHeight: Int, maxHeight: Int): Long =
        PackedValue.of(Constraints(minWidth, maxWidth, minHeight, maxHeight))

    private object PackedValue {
        // Constraints keeps its long in a field the library does not publish to Kotlin callers.
        private val field = Constraints::class.java.getDeclaredField("value").apply { isAccessible = true }

        fun of(constraints: Constraints): Long = field.getLong(constraints as Any)
    }
}
