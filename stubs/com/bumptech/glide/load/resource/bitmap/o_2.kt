// Stands in for com.bumptech.glide.load.resource.bitmap.o_2, Glide's Downsampler.DecodeCallbacks
// as the app's classes implement it: t() = onObtainBounds, a(bitmap, pool) = onDecodeComplete (Glide's own interface
// has package-private use, so the shape is written here with the shrunk name).
package com.bumptech.glide.load.resource.bitmap

import android.graphics.Bitmap
import com.bumptech.glide.load.engine.bitmap_recycle.a_2

interface o_2 {
    fun t()

    fun a(bitmap: Bitmap, pool: a_2)
}
