package image

import android.content.Context
import android.widget.ImageView
import app.image.PictureHelper

/**
 * Image loading into a view under the names the user, chat and login screens call; the loads are
 * PictureHelper's (an Activity that is not destroyed, Glide with the app's default options).
 */
object ImageLoader {
    /** Loads [url] into [view]. */
    @JvmStatic
    fun loadImage(context: Context, url: String?, view: ImageView) {
        PictureHelper.loadImageSimple(context, url, view)
    }

    /** Loads [url] keyed by [cacheKey] (an empty key: none), as the reaction list loads avatars. */
    @JvmStatic
    fun loadImage(context: Context, url: String?, cacheKey: String?, view: ImageView) {
        PictureHelper.loadImage(context, url, cacheKey, view)
    }

    /** Loads an avatar [url]; [cacheKey] changes when the avatar does, so a new one is fetched. */
    @JvmStatic
    fun loadAvatar(context: Context, url: String?, cacheKey: String?, view: ImageView) {
        PictureHelper.loadImage(context, url, cacheKey, view)
    }
}

/** The loader under the holder name some callers reach it by (ImageLoaderHolder.instance). */
object ImageLoaderHolder {
    @JvmField
    val instance: ImageLoader = ImageLoader
}
