package util

import android.graphics.Bitmap

/** Told a bitmap once it is loaded (BitmapTarget, the avatar save). */
interface BitmapCallback {
    fun onBitmap(bitmap: Bitmap)
}
