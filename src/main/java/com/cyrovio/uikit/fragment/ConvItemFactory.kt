/*
 * Builds or updates conversation-list views. The mode decides both what the payload is cast to and
 * what the argument must be.
 */
package com.cyrovio.uikit.fragment

import android.content.Context
import android.text.TextUtils
import android.widget.TextView
import androidx.compose.ui.graphics.toArgb
import com.cyrovio.base.ui.components.AvatarView
import com.cyrovio.imsdk.entity.WKChannel
import com.cyrovio.imsdk.entity.WKUIConversationMsg
import metrics.TextSizes
import app.theme.ThemeColors

internal class ConvItemFactory(private val payload: Any, private val mode: Int) :
    (Any?) -> Any {
    override fun invoke(p1: Any?): Any {
        // Mode 0 fills an existing AvatarView from the message's channel and returns Unit. A
        // message without a channel leaves the view as it was.
        if (this.mode == 0) {
            val embeddedMsg = this.payload as WKUIConversationMsg
            val result = p1 as AvatarView
            val channel = embeddedMsg.getWkChannel()
            if (channel != null) {
                result.showChannel(channel, false)
            }
            return Unit
        }
        // Mode 1 creates a new single-line caption TextView, cut off with an ellipsis at the end.
        if (this.mode == 1) {
            val colors = payload as ThemeColors
            val context = p1 as Context
            return TextView(context).apply {
                setTextColor(colors.textSecondary.toArgb())
                setTextSize(2, TextSizes.caption.value)
                maxLines = 1
                ellipsize = TextUtils.TruncateAt.END
            }
        }
        // Any other mode treats the payload as a channel and creates an AvatarView sized 48/24 for
        // it.
        val key = payload as WKChannel
        val context = p1 as Context
        return AvatarView(context).apply {
            setSize(48.0f, 24.0f)
            showChannel(key, true)
        }
    }
}
