package com.cyrovio.base.views

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import util.BitmapCallback

/**
 * A Glide target for a loaded bitmap, by [kind]: 1 hands it to [callback] (the avatar save,
 * AvatarQrClick). A failed load hands on nothing.
 */
class BitmapTarget(private val callback: BitmapCallback, private val kind: Int) : CustomTarget<Bitmap>() {

    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        when (kind) {
            1 -> callback.onBitmap(resource)
        }
    }

    override fun onLoadCleared(placeholder: Drawable?) {
    }
}
