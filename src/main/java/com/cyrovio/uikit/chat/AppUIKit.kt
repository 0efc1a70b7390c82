package com.cyrovio.uikit.chat

import android.content.Context
import com.cyrovio.base.ui.components.AvatarView
import com.cyrovio.droid.R

/** Builds the Android views the Compose chat rows host: avatars, images and GIFs. */
object AppUIKit {

    @JvmStatic
    fun createAvatar(context: Context): AvatarView = AvatarView(context)

    @JvmStatic
    fun createImageView(context: Context): ImageAsyncWK =
        ImageAsyncWK(context).apply { setDefaultImageResId(R.drawable.pop_bg) }

    @JvmStatic
    fun createGifView(context: Context): ImageAsyncWK =
        ImageAsyncWK(context).apply { setDefaultImageResId(R.drawable.pop_bg) }
}
