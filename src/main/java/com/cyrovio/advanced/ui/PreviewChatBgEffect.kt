/*
 * Restores a previewed chat background's gradient angle, pattern flag and blur flag from saved
 * settings, then starts an image download. With no channel ID the settings come from the app
 * config store, otherwise from the channel's local extra map, and they apply only when the saved
 * URL equals the previewed one.
 */
package com.cyrovio.advanced.ui

import android.content.Context
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import com.bumptech.glide.Glide
import com.cyrovio.base.config.AppConfig
import com.cyrovio.base.config.AppConfigStore
import com.cyrovio.imsdk.WKIM

/**
 * Restores the saved background options for the previewed image and downloads the image
 * while the preview is not ready yet.
 */
fun applyPreviewChatBg(
    context: Context,
    args: PreviewChatBgParams,
    angle: MutableIntState,
    showPattern: MutableState<Boolean>,
    blurred: MutableState<Boolean>,
    ready: MutableState<Boolean>,
    loadFailed: MutableState<Boolean>,
    path: String,
) {
    if (args.channelId.isEmpty()) {
        AppConfigStore.instance.getString("chat_bg_url")?.takeIf {
            it.isNotEmpty() && it == args.url
        }?.let {
            angle.intValue = AppConfigStore.instance.getInt("chat_bg_gradient_angle")
            showPattern.value =
                AppConfigStore.instance.getInt("chat_bg_show_pattern") == 1
            blurred.value =
                AppConfigStore.instance.getInt("chat_bg_is_blurred") == 1
        }
    } else {
        WKIM.getInstance().channelManager.getChannel(args.channelId, args.channelType)?.let { ch ->
            val extra = ch.localExtra
            if (extra != null &&
                extra["chat_bg_url"] == args.url
            ) {
                // Values are read as any Number; a missing angle becomes 45, and pattern or blur
                // become false unless the stored value is 1.
                angle.intValue = (extra["chat_bg_gradient_angle"] as? Number)?.toInt() ?: 45
                showPattern.value = (extra["chat_bg_show_pattern"] as? Number)?.toInt() == 1
                blurred.value = (extra["chat_bg_is_blurred"] as? Number)?.toInt() == 1
            }
        }
    }
    // Downloads only while not ready, in mode 0 and with a non-empty URL; ImageDownloadListener
    // receives loadFailed, ready and path.
    if (!ready.value) {
        if (args.mode == 0 && args.url.isNotEmpty()) {
            Glide.with(context)
                .downloadOnly()
                .load(AppConfig.resolveUrl(args.url))
                .listener(ImageDownloadListener(loadFailed, ready, path))
                .preload()
        }
    }
}
