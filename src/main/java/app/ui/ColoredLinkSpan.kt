/*
 * A clickable text span that sends taps to its FriendBadge and draws its text in one fixed color.
 */
package app.ui

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import app.image.SpanConfig

class ColoredLinkSpan(
    val underlined: Boolean,
    val color: Int,
    @Suppress("UNUSED_PARAMETER") config: SpanConfig,
    val listener: FriendBadge
) : ClickableSpan() {
    override fun onClick(widget: View) {
        listener.onClick(widget)
    }

    override fun updateDrawState(ds: TextPaint) {
        // Base styling runs first, so underline, color and the cleared shadow override it.
        super.updateDrawState(ds)
        ds.isUnderlineText = underlined
        ds.color = color
        ds.clearShadowLayer()
    }
}
