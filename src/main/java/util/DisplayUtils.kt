package util

import android.content.res.Resources

/** Screen unit conversions for sizes computed outside composition (message bubble sizes). */
object DisplayUtils {
    /** dp to whole pixels, rounded to the nearest pixel. */
    @JvmStatic
    fun dp2px(dp: Float): Int = (dp * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
}
