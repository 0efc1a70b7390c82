package webp

/** A decoded animated WebP: the webp integration's WebpDrawable, under the name its encoder uses. */
typealias WebpImage = com.bumptech.glide.integration.webp.decoder.WebpDrawable
