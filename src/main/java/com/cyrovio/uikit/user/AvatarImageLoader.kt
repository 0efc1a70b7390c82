/*
 * Loads an avatar into an ImageView when invoked, picking its URL by a fallback chain. A non-empty
 * avatarKey is loaded as it is. Otherwise the channel looked up for channelId decides the URL:
 * either a sized default URL, or a per-type avatar URL that is loaded together with that channel's
 * cache key.
 */
package com.cyrovio.uikit.user

import android.content.Context
import android.text.TextUtils
import android.widget.ImageView
import com.google.protobuf.f0_2
import com.cyrovio.base.config.AppConfig
import image.ImageLoader

class AvatarImageLoader(
    private val context: Context,
    private val avatarKey: String?,
    private val channelId: String,
    mode: Int,
) : (ImageView) -> Unit {

    override fun invoke(view: ImageView) {
        val ctx = context
        val key = avatarKey
        // Both null and "" fall through to the channel lookup.
        if (!key.isNullOrEmpty()) {
            ImageLoader.loadImage(ctx, key, view)
        } else {
            val channel = f0_2.p(channelId, 1.toByte())
            // A missing channel, or one with an empty channelID, falls back to the user avatar URL
            // for the raw channelId with a 500x500 size query added, loaded without a cache key.
            if (channel == null || TextUtils.isEmpty(channel.channelID)) {
                val defaultUrl = AppConfig.avatarUrl(channelId) + "?width=500&height=500"
                ImageLoader.loadImage(ctx, defaultUrl, view)
            } else {
                val channelIdStr = channel.channelID
                val channelType = channel.channelType
                val cacheKey = channel.avatarCacheKey
                // Type 1 uses the user avatar URL; any other type builds a group path, e.g. id g7
                // gives baseUrl + "groups/g7/avatar".
                val url = if (channelType == 1.toByte()) {
                    AppConfig.avatarUrl(channelIdStr)
                } else {
                    AppConfig.baseUrl + "groups/" + channelIdStr + "/avatar"
                }
                ImageLoader.loadAvatar(ctx, url, cacheKey, view)
            }
        }
    }
}
