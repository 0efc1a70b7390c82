/*
 * Wraps one TextView; setMarkdown puts plain text in, and auto-linking turns addresses in it into
 * tappable links.
 */
package com.cyrovio.uikit.chat

import android.content.Context
import android.text.method.LinkMovementMethod
import android.text.util.Linkify
import android.widget.FrameLayout
import android.widget.TextView

/** Text bubble body: a TextView that shows message text with its links made clickable. */
class MarkdownView(context: Context) : FrameLayout(context) {

    val textView: TextView = TextView(context)

    init {
        // The mask applies on each later setText, so it has to be set before any text.
        textView.autoLinkMask = Linkify.WEB_URLS or Linkify.PHONE_NUMBERS or Linkify.EMAIL_ADDRESSES
        textView.movementMethod = LinkMovementMethod.getInstance()
        textView.setTextIsSelectable(false)
        addView(textView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
    }

    fun setMarkdown(text: String) {
        // Equal text is skipped, which avoids a fresh link scan and layout.
        if (textView.text?.toString() != text) textView.text = text
    }

    companion object {
        @JvmStatic
        fun createMarkdownView(context: Context): MarkdownView = MarkdownView(context)
    }
}
