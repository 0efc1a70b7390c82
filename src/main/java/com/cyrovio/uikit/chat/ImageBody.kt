package com.cyrovio.uikit.chat

/**
 * Image and sticker body: the url to show (a local file while it exists), the shown size in px and
 * the thumbnail; source is the url under the name the media click handlers read. An image message
 * keeps its [content], which its bubble's viewer opens.
 */
data class ImageBody(val url: String, val width: Int, val height: Int, val thumbnail: String?, val content: com.cyrovio.imsdk.msgmodel.WKImageContent? = null) : MessageBody {
    val source: String
        get() = url
}

/** The same image body under the names other chat files use. */
typealias ImageBodyMarker = ImageBody
typealias MediaBody = ImageBody
typealias StickerBody = ImageBody
