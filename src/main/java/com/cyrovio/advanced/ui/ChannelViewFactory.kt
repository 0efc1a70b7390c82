package com.cyrovio.advanced.ui

import android.content.Context
import android.view.View
import com.cyrovio.base.ui.components.AvatarView
import com.cyrovio.imsdk.entity.WKChannel

/**
 * Builds the native avatar of a channel for AndroidView: [size] in dp, round (radius size / 2).
 * Kind 3 is the contact picker's avatar; other kinds show the online dot too.
 */
class ChannelViewFactory(
    private val size: Int,
    private val channel: WKChannel,
    private val kind: Int,
) : (Context) -> View {
    override fun invoke(context: Context): View = AvatarView(context).apply {
        setSize(size.toFloat(), size / 2f)
        showAvatar(channel, kind != 3)
    }
}
