package gif

/** A decoded GIF: Glide's GifDrawable, under the name its encoder uses. */
typealias GifImage = com.bumptech.glide.load.resource.gif.GifDrawable
