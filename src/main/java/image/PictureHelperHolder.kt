package image

import android.content.Context
import android.widget.ImageView
import app.image.PictureHelper

/** The picture helper of the process, under the name the home's group avatar reads it by. */
typealias PictureHelperHolder = app.image.PickerHolder

/** PictureHelper.loadImage reached through the shared instance (it is static in Java). */
fun PictureHelper.loadImage(context: Context, path: String, cacheKey: String?, imageView: ImageView) {
    PictureHelper.loadImage(context, path, cacheKey, imageView)
}
