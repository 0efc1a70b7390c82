/*
 * A link span that calls back with its own link on tap.
 */
package com.cyrovio.uikit.chat

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

internal class ClickableLinkSpan(private val color: Int, private val link: String, private val onLinkClick: (String) -> Unit) : ClickableSpan() {
    override fun onClick(widget: View) = onLinkClick(link)

    /**
     * Draws the link in the given color, with the underline turned off.
     */
    override fun updateDrawState(ds: TextPaint) {
        ds.color = color
        ds.isUnderlineText = false
    }
}
