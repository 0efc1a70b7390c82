/*
 * Video message body: cover and video URLs with pixel width and height.
 */
package com.cyrovio.uikit.chat

data class VideoBody(val coverUrl: String, val videoUrl: String, val wPx: Int, val hPx: Int) :
    MessageBody
