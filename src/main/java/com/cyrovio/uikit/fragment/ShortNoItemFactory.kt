/*
 * Mode 0 passes the text and a 0.4 factor to dimEmoji for an existing TextView, then returns Unit.
 * Any other mode builds an 88/44 AvatarView for the channel whose ID is the text.
 */
package com.cyrovio.uikit.fragment

import android.content.Context
import android.widget.TextView
import com.cyrovio.base.ui.components.AvatarView
import textutil.dimEmoji

internal class ShortNoItemFactory(private val text: String, private val mode: Int) :
    (Any?) -> Any {
    override fun invoke(p1: Any?): Any {
        if (this.mode == 0) {
            val result = p1 as TextView
            result.context.dimEmoji(result, text, 0.4f)
            return Unit
        }
        val key = p1 as Context
        return AvatarView(key).apply {
            setSize(88.0f, 44.0f)
            showChannelById(text, 1)
        }
    }
}
