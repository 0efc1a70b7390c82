package com.cyrovio.uikit.chat

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.cyrovio.imsdk.msgmodel.WKMessageContent

/**
 * Image view of the chat bubbles: loads a message's picture (local file or remote url) with a
 * placeholder shown while it loads or when it fails.
 */
open class ImageAsyncWK @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : AppCompatImageView(context, attrs) {

    private var defaultImageResId = 0
    private var shownUrl: String? = null

    init {
        scaleType = ScaleType.CENTER_CROP
    }

    fun setDefaultImageResId(resId: Int) {
        defaultImageResId = resId
        if (shownUrl == null && resId != 0) setImageResource(resId)
    }

    /** Loads [url] for [content]; the same url twice does not reload. */
    fun setUrl(context: Context, url: String?, content: WKMessageContent?) {
        if (url.isNullOrEmpty()) {
            shownUrl = null
            if (isValidContext(context)) Glide.with(this).clear(this)
            if (defaultImageResId != 0) setImageResource(defaultImageResId)
            return
        }
        if (url == shownUrl) return
        if (!isValidContext(context)) return
        shownUrl = url
        var request = Glide.with(this).load(url).diskCacheStrategy(DiskCacheStrategy.ALL)
        if (defaultImageResId != 0) request = request.placeholder(defaultImageResId).error(defaultImageResId)
        request.into(this)
    }

    private fun isValidContext(context: Context): Boolean {
        val activity = context as? android.app.Activity ?: return true
        return !activity.isDestroyed && !activity.isFinishing
    }
}
