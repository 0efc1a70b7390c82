package com.cyrovio.uikit.chat

import android.content.Context
import com.cyrovio.base.ui.components.AvatarView
import com.cyrovio.droid.R
import com.cyrovio.imsdk.entity.WKChannel
import com.cyrovio.imsdk.entity.WKMsg

/** Builds the Android views the Compose chat rows host: avatars, images and GIFs. */
object AppUIKit {

    @JvmStatic
    fun createAvatar(context: Context): MessageAvatarView = MessageAvatarView(context)

    @JvmStatic
    fun createImageView(context: Context): ImageAsyncWK =
        ImageAsyncWK(context).apply { setDefaultImageResId(R.drawable.pop_bg) }

    @JvmStatic
    fun createGifView(context: Context): ImageAsyncWK =
        ImageAsyncWK(context).apply { setDefaultImageResId(R.drawable.pop_bg) }
}

/** Sender avatar of a message row. */
class MessageAvatarView(context: Context) : AvatarView(context) {

    /** Shows the cached sender channel, or the sender's uid avatar while its channel is fetched. */
    fun setChannel(channel: WKChannel?, msg: WKMsg) {
        if (channel != null && !channel.channelID.isNullOrEmpty()) {
            showAvatar(channel, false)
        } else {
            showAvatar(msg.fromUID, 1.toByte())
        }
    }
}
