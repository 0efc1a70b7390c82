// Stand-in for ShapeBlurView, a blur view of an outside library that the app's base module
// carried (no registry serves it). Only what the app uses: inflation from XML and visibility. It
// really blurs: on each draw it paints its parent (without itself) into a bitmap scaled down by
// DOWN_SAMPLE, box-blurs that, and draws it back over its own bounds.
package com.cyrovio.base.views.blurview

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View

class ShapeBlurView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val paint = Paint(Paint.FILTER_BITMAP_FLAG)
    private val bounds = Rect()
    private var bitmap: Bitmap? = null
    // Set while the parent is painted into the bitmap, so this view draws nothing into its own copy.
    private var capturing = false

    override fun onDraw(canvas: Canvas) {
        val parentView = parent as? View ?: return
        if (capturing || width == 0 || height == 0) return
        val w = maxOf(1, width / DOWN_SAMPLE)
        val h = maxOf(1, height / DOWN_SAMPLE)
        val target = bitmap?.takeIf { it.width == w && it.height == h }
            ?: Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888).also { bitmap = it }
        target.eraseColor(0)
        val copy = Canvas(target)
        copy.scale(w.toFloat() / width, h.toFloat() / height)
        copy.translate(-left.toFloat(), -top.toFloat())
        capturing = true
        try {
            parentView.draw(copy)
        } finally {
            capturing = false
        }
        boxBlur(target, RADIUS)
        bounds.set(0, 0, width, height)
        canvas.drawBitmap(target, null, bounds, paint)
    }

    private companion object {
        const val DOWN_SAMPLE = 8
        const val RADIUS = 3

        /** Two passes of a box blur (rows, then columns) over the bitmap's pixels. */
        fun boxBlur(bitmap: Bitmap, radius: Int) {
            val w = bitmap.width
            val h = bitmap.height
            val pixels = IntArray(w * h)
            bitmap.getPixels(pixels, 0, w, 0, 0, w, h)
            val out = IntArray(pixels.size)
            blurLine(pixels, out, w, h, radius, 1, w)
            blurLine(out, pixels, h, w, radius, w, 1)
            bitmap.setPixels(pixels, 0, w, 0, 0, w, h)
        }

        /** Averages each pixel with its neighbours along one direction ([step] apart; lines [lineStep] apart). */
        private fun blurLine(src: IntArray, dst: IntArray, length: Int, lines: Int, radius: Int, step: Int, lineStep: Int) {
            for (line in 0 until lines) {
                val base = line * lineStep
                for (i in 0 until length) {
                    var a = 0; var r = 0; var g = 0; var b = 0; var n = 0
                    for (k in maxOf(0, i - radius)..minOf(length - 1, i + radius)) {
                        val c = src[base + k * step]
                        a += c ushr 24; r += (c shr 16) and 0xFF; g += (c shr 8) and 0xFF; b += c and 0xFF
                        n++
                    }
                    dst[base + i * step] = ((a / n) shl 24) or ((r / n) shl 16) or ((g / n) shl 8) or (b / n)
                }
            }
        }
    }
}
