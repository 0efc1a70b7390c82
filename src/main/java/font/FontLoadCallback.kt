package font

import android.graphics.Typeface
import androidx.core.content.res.ResourcesCompat

/**
 * A font load's outcome handed on to ResourcesCompat's [callback] (DispatchTask kind 1): a typeface
 * is retrieved, a null one is a failed load.
 */
class FontLoadCallback(val callback: ResourcesCompat.FontCallback) {
    fun onFontRetrieved(typeface: Typeface?) {
        if (typeface != null) {
            callback.onFontRetrieved(typeface)
        } else {
            callback.onFontRetrievalFailed(FAIL_REASON_FONT_LOAD_ERROR)
        }
    }

    companion object {
        /** FontsContractCompat.FontRequestCallback.FAIL_REASON_FONT_LOAD_ERROR. */
        const val FAIL_REASON_FONT_LOAD_ERROR = -3
    }
}
