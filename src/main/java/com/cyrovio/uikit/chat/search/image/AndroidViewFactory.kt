package com.cyrovio.uikit.chat.search.image

import android.content.Context
import android.widget.ImageView

/**
 * The image view factories of ImageSearchLambda2 (kind 1: bounds follow the image, kind 2: centre
 * crop) typed as AndroidView's factory.
 */
class AndroidViewFactory(private val kind: Int) : (Context) -> ImageView {
    override fun invoke(context: Context): ImageView = ImageSearchLambda2(kind).invoke(context) as ImageView
}
