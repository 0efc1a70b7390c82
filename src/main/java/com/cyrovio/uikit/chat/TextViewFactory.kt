/*
 * Builds a coloured TextView for an AndroidView. Android reads both size setters in sp. Modes 0
 * and 1 set no line limit. Any other mode, 2 included, cuts the text to one line with an ellipsis
 * at the end.
 */
package com.cyrovio.uikit.chat

import android.content.Context
import android.text.TextUtils
import android.util.TypedValue
import android.widget.TextView

class TextViewFactory(
    val px: Float,
    val color: Int,
    val mode: Int
) : (Context) -> TextView {
    override fun invoke(ctx: Context): TextView {
        return when (mode) {
            0, 1 -> TextView(ctx).apply {
                setTextColor(color)
                setTextSize(TypedValue.COMPLEX_UNIT_SP, px)
            }
            2 -> TextView(ctx).apply {
                setTextColor(color)
                setTextSize(px)
                maxLines = 1
                ellipsize = TextUtils.TruncateAt.END
            }
            else -> TextView(ctx).apply {
                setTextColor(color)
                setTextSize(px)
                maxLines = 1
                ellipsize = TextUtils.TruncateAt.END
            }
        }
    }
}
