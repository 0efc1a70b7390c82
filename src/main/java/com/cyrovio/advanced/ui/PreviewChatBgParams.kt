package com.cyrovio.advanced.ui

/**
 * What the chat background preview shows and saves: the background's url (a local file path when
 * [sourceType] is 1), the channel it is for (an empty id for the global background), whether it
 * is an SVG pattern ([isSvg] 1) and its light/dark colours as comma-separated hex.
 */
class PreviewChatBgParams(
    val url: String,
    val channelId: String,
    val channelType: Byte,
    val isSvg: Int,
    val sourceType: Int,
    val colorLight: String,
    val colorDark: String,
) {
    // The same values under the names the preview screens read them by.
    val is_svg: Int get() = isSvg
    val type: Int get() = sourceType
    val mode: Int get() = sourceType
    val light_colors: String get() = colorLight
    val dark_colors: String get() = colorDark
}
