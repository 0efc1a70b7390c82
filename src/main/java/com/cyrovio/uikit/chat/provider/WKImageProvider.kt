/*
 * Shows an image message. setData decodes the image content and sizes the ImageView with showSize
 * from the stored width and height, then hands Glide either the local file or the server URL.
 */
package com.cyrovio.uikit.chat.provider

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import chatitem.UiChatMsgItemEntity
import com.bumptech.glide.Glide
import com.cyrovio.base.config.AppConfig
import com.cyrovio.base.msgitem.WKChatBaseProvider
import com.cyrovio.base.msgitem.WKChatIteMsgFromType
import com.cyrovio.imsdk.msgmodel.WKImageContent
import java.io.File

/** Image messages (type 2): the picture scaled to fit 160 dp, from the local file while it exists, else from the server. */
class WKImageProvider : WKChatBaseProvider() {

    override fun getItemViewType(): Int = 2

    override fun getChatViewItem(parentView: ViewGroup, from: WKChatIteMsgFromType): View? {
        val image = ImageView(context)
        image.tag = IMAGE_TAG
        // Center crop fills the computed box. Because the box keeps the image's ratio, little is
        // cropped, except when the size is unknown and a square is used.
        image.scaleType = ImageView.ScaleType.CENTER_CROP
        return ProviderViews.row(context, image, from)
    }

    override fun setData(
        adapterPosition: Int,
        parentView: View,
        uiChatMsgItemEntity: UiChatMsgItemEntity,
        from: WKChatIteMsgFromType,
    ) {
        val msg = uiChatMsgItemEntity.msgModel ?: return
        val content = ProviderViews.content(msg) as? WKImageContent ?: return
        val image = parentView.findViewWithTag<ImageView>(IMAGE_TAG) ?: return
        val size = showSize(content.width, content.height, ProviderViews.dp(context, 160))
        val lp = image.layoutParams
        lp.width = size.first
        lp.height = size.second
        image.layoutParams = lp
        val local = content.localPath
        // The local file is used only when the path is non-empty and the file exists on disk;
        // otherwise AppConfig.getShowUrl builds the address from content.url.
        val source: Any = if (!local.isNullOrEmpty() && File(local).exists()) File(local) else AppConfig.getShowUrl(content.url)
        Glide.with(image).load(source).into(image)
    }

    companion object {
        private const val IMAGE_TAG = "provider_image"

        /** The shown size: the longer side scaled to [max], the ratio kept; a square when the size is unknown. */
        fun showSize(width: Int, height: Int, max: Int): Pair<Int, Int> {
            if (width <= 0 || height <= 0) return Pair(max, max)
            return if (width >= height) {
                // Long arithmetic keeps max times height from overflowing Int. For example,
                // 800x400 with max 480 gives 480 and 480*400/800 = 240, and a very thin image is
                // held to at least 1 pixel.
                Pair(max, (max.toLong() * height / width).toInt().coerceAtLeast(1))
            } else {
                Pair((max.toLong() * width / height).toInt().coerceAtLeast(1), max)
            }
        }
    }
}
