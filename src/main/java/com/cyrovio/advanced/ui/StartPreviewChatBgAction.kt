/*
 * Opens PreviewChatBgComposeActivity for one chat background, passing the channel ID, channel
 * type, URL and SVG flag as extras, and adds color lists only for SVG backgrounds.
 */
package com.cyrovio.advanced.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.cyrovio.advanced.entity.ChatBgEntity

class StartPreviewChatBgAction(
    @JvmField val context: Context,
    @JvmField val channelID: String,
    @JvmField val channelType: Byte,
    @JvmField val entity: ChatBgEntity
) : () -> Unit {
    override fun invoke() {
        val intent = Intent(context, PreviewChatBgComposeActivity::class.java)
        intent.putExtra("channelID", channelID)
        intent.putExtra("channelType", channelType)
        intent.putExtra("url", entity.url)
        intent.putExtra("isSvg", entity.is_svg)
        // Colors are added only when is_svg is exactly 1, each list joined with commas, so
        // ["a","b"] becomes "a,b".
        if (entity.is_svg == 1) {
            intent.putExtra("lightColors", entity.light_colors.joinToString(","))
            intent.putExtra("darkColors", entity.dark_colors.joinToString(","))
        }
        // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a non-Activity
        // context, and throws without it.
        if (context !is Activity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        context.startActivity(intent)
    }
}
