package com.cyrovio.uikit.chat.provider

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.cyrovio.base.msgitem.WKChatIteMsgFromType
import com.cyrovio.imsdk.entity.WKMsg
import com.cyrovio.imsdk.msgmodel.WKMessageContent
import org.json.JSONObject

/** Views shared by the chat row providers: bubbles aligned by side, centred system tips, spacers. */
internal object ProviderViews {

    fun dp(context: Context, value: Int): Int = (value * context.resources.displayMetrics.density + 0.5f).toInt()

    /** A full-width row holding [content] at the start (received), end (sent) or centre (system). */
    fun row(context: Context, content: View, from: WKChatIteMsgFromType): FrameLayout {
        val row = FrameLayout(context)
        row.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        val pad = dp(context, 8)
        row.setPadding(pad, pad / 2, pad, pad / 2)
        val gravity = when (from) {
            WKChatIteMsgFromType.SEND -> Gravity.END
            WKChatIteMsgFromType.RECEIVED -> Gravity.START
            else -> Gravity.CENTER_HORIZONTAL
        }
        row.addView(content, FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, gravity))
        return row
    }

    /** A rounded bubble background, green for sent messages and white for received ones. */
    fun bubble(context: Context, from: WKChatIteMsgFromType): GradientDrawable {
        val bg = GradientDrawable()
        bg.cornerRadius = dp(context, 8).toFloat()
        bg.setColor(if (from == WKChatIteMsgFromType.SEND) Color.parseColor("#95EC69") else Color.WHITE)
        return bg
    }

    fun bubbleText(context: Context, from: WKChatIteMsgFromType): TextView {
        val tv = TextView(context)
        tv.tag = TEXT_TAG
        tv.textSize = 16f
        tv.setTextColor(Color.BLACK)
        tv.maxWidth = dp(context, 240)
        val pad = dp(context, 10)
        tv.setPadding(pad, pad, pad, pad)
        tv.background = bubble(context, from)
        return tv
    }

    /** A grey centred tip (system rows). */
    fun tipText(context: Context): TextView {
        val tv = TextView(context)
        tv.tag = TEXT_TAG
        tv.textSize = 12f
        tv.setTextColor(Color.parseColor("#999999"))
        tv.gravity = Gravity.CENTER
        val pad = dp(context, 6)
        tv.setPadding(pad * 2, pad, pad * 2, pad)
        return tv
    }

    /** A vertical card in a bubble, for cards and merged forwards. */
    fun card(context: Context, from: WKChatIteMsgFromType): LinearLayout {
        val layout = LinearLayout(context)
        layout.orientation = LinearLayout.VERTICAL
        layout.minimumWidth = dp(context, 200)
        val pad = dp(context, 10)
        layout.setPadding(pad, pad, pad, pad)
        layout.background = bubble(context, from)
        return layout
    }

    fun textOf(parentView: View): TextView? = parentView.findViewWithTag(TEXT_TAG)

    /** The message's decoded content, decoding its JSON when the SDK left it unset. */
    fun content(msg: WKMsg): WKMessageContent? {
        msg.baseContentMsgModel?.let { return it }
        if (msg.content.isNullOrEmpty()) return null
        return runCatching {
            com.cyrovio.imsdk.WKIM.getInstance().msgManager.getMsgContentModel(JSONObject(msg.content))
        }.getOrNull()
    }

    /** The "content" text of a local tip row's payload, else its display text. */
    fun tipOf(msg: WKMsg): String {
        val model = msg.baseContentMsgModel
        if (model != null && !model.getDisplayContent().isNullOrEmpty()) return model.getDisplayContent()
        return runCatching { JSONObject(msg.content).optString("content") }.getOrDefault("")
    }

    const val TEXT_TAG = "provider_text"
}
