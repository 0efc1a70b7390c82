package textutil

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.style.RelativeSizeSpan
import android.widget.TextView

/**
 * Sets [text] on [view] with its emoji drawn larger than the letters around them: each emoji
 * (a character outside the letter planes, or a symbol) grows by [ratio] of the text size.
 */
fun Context.dimEmoji(view: TextView, text: String, ratio: Float) {
    val spannable = SpannableString(text)
    var i = 0
    while (i < text.length) {
        val codePoint = text.codePointAt(i)
        val count = Character.charCount(codePoint)
        if (isEmoji(codePoint)) {
            spannable.setSpan(RelativeSizeSpan(1f + ratio), i, i + count, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        i += count
    }
    view.text = spannable
}

private fun isEmoji(codePoint: Int): Boolean =
    codePoint >= 0x1F000 ||
        Character.getType(codePoint) == Character.OTHER_SYMBOL.toInt()
