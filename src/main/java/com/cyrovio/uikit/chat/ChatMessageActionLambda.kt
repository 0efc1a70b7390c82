/*
 * Runs one of four actions chosen by kind, and what the single argument must be depends on that
 * kind. Kind 0 tests whether a ChatMsgUi's key equals text. Kind 1 builds an ImageView showing the
 * drawable EmojiRegistry returns for text. Kind 2 loads text into a given ImageView. Any other
 * kind fills a TextView with emoji-rendered text and wires a copy-only long-press menu.
 */
package com.cyrovio.uikit.chat

import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import app.chat.util.OnLongClickHandler
import app.image.PickerHolder
import com.cyrovio.base.entity.PopupMenuItem
import com.cyrovio.droid.R
import emoji.EmojiRegistry
import emoji.EmojiSpanner

class ChatMessageActionLambda(
    val text: String,
    val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(arg: Any?): Any? = when (kind) {
        // Returns a Boolean, so this kind can act as a predicate over ChatMsgUi items; any other
        // argument type throws ClassCastException.
        0 -> (arg as ChatMsgUi).key == text
        1 -> {
            val context = arg as Context
            val view = ImageView(context)
            view.setImageDrawable(EmojiRegistry.instance.getEmojiDrawable(context, text))
            view
        }
        2 -> {
            val img = arg as ImageView
            app.image.PictureHelper.loadImageSimple(img.context, text, img)
            Unit
        }
        else -> {
            val tv = arg as TextView
            EmojiSpanner.setEmojiText(tv.context, tv, text, 0.6f)
            val fs = arrayListOf(
                PopupMenuItem(tv.context.getString(R.string.copy), R.mipmap.msg_copy, CopyTextClick(tv)),
            )
            // The same array instance goes to both the touch listener and the long-click handler,
            // so the two share its contents.
            val holder = arrayOf(FloatArray(2))
            tv.setOnTouchListener(com.google.android.material.search.f(holder, 2))
            tv.setOnLongClickListener(OnLongClickHandler(holder, tv, fs))
            Unit
        }
    }
}
