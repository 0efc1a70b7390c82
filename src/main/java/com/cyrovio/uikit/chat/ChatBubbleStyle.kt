/*
 * Plain holder of a bubble's label, selection, colors, radius and visibility.
 */
package com.cyrovio.uikit.chat

internal class ChatBubbleStyle(
    val label: String?,
    val selected: Boolean,
    val colors: List<Any>,
    val radius: Int,
    val visible: Boolean,
)
