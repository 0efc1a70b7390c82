/*
 * Builds the view for a name, chosen by style, when invoked with a Context. Styles 0 and 1 and any
 * unlisted value give an AvatarView, set up with a style-specific pair of sizes (48/24, 56/28,
 * 64/32). Only style 0 first looks up a channel for the name. Styles 2 and 3 return a FrameLayout
 * that holds whatever view ConstantsHolder dispatches for a ChannelViewParam under a
 * style-specific key, or else stays empty.
 */
package com.cyrovio.uikit.user

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import com.google.protobuf.f0_2
import com.cyrovio.base.ui.components.AvatarView
import app.sort.ConstantsHolder
import param.ChannelViewParam

class AvatarViewFactory(
    private val name: String,
    private val style: Int,
) : (Context) -> View {

    override fun invoke(context: Context): View {
        return when (style) {
            0 -> {
                val view = AvatarView(context)
                view.c(48.0f, 24.0f)
                val channel = f0_2.p(name, 1.toByte())
                // A found channel with a non-empty ID is passed on whole; otherwise the bare name
                // with type 1 is used, as the other AvatarView styles do.
                if (channel != null && !channel.channelID.isNullOrEmpty()) {
                    view.d(channel, false)
                } else {
                    view.e(name, 1.toByte())
                }
                view
            }
            1 -> {
                val conceptView = AvatarView(context)
                conceptView.c(56.0f, 28.0f)
                conceptView.e(name, 1.toByte())
                conceptView
            }
            2, 3 -> {
                val frameLayout = FrameLayout(context)
                try {
                    val key = if (style == 2) "msg_remind_view" else "msg_receipt_view"
                    val cleanView = ChannelViewParam(name, 1.toByte(), frameLayout)
                    val result = ConstantsHolder.instance.dispatch(cleanView, key) as? View
                    // addView throws IllegalStateException for a child that already has a parent,
                    // so an attached result is left out, as is a null or non-View result. Any
                    // Throwable from the dispatch is swallowed and the empty frame is returned.
                    if (result != null && result.parent == null) {
                        frameLayout.addView(result)
                    }
                } catch (_: Throwable) {
                }
                frameLayout
            }
            else -> {
                val defaultView = AvatarView(context)
                defaultView.c(64.0f, 32.0f)
                defaultView.e(name, 1.toByte())
                defaultView
            }
        }
    }
}
