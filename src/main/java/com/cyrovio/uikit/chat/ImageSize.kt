package com.cyrovio.uikit.chat

import util.DisplayUtils

/** An image to load into a bubble's view: its url and the size (px) to decode it at. */
data class ImageSpec(val url: String, val width: Int, val height: Int)

/**
 * Bubble size in pixels of an image or video of the given size: fitted into 200 x 200 dp keeping
 * its ratio, neither side under 60 dp; an unknown size (0) shows as 150 dp square.
 */
fun imageSize(width: Int, height: Int): Pair<Int, Int> {
    val max = DisplayUtils.dp2px(200f)
    val min = DisplayUtils.dp2px(60f)
    if (width <= 0 || height <= 0) {
        val side = DisplayUtils.dp2px(150f)
        return Pair(side, side)
    }
    val scale = minOf(max.toFloat() / width, max.toFloat() / height)
    val w = (width * scale).toInt().coerceIn(min, max)
    val h = (height * scale).toInt().coerceIn(min, max)
    return Pair(w, h)
}
