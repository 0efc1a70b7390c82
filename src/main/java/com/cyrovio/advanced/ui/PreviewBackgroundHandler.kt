/*
 * Prepares a chat-background preview, with mode picking one of two jobs. Mode 0 is a draw callback
 * that paints a linear gradient of the colour list through the centre of the DrawScope, at an
 * angle in degrees read from a state holder. The other mode takes an image URL and a preview View,
 * shows the image layer, hides the pattern, loads the image once and toggles the blur. The second
 * constructor argument is read as that angle holder in mode 0 and as a Boolean state otherwise, so
 * callers must pass the kind that matches.
 */
package com.cyrovio.advanced.ui

import android.view.View
import android.widget.ImageView
import androidx.compose.runtime.a1_2
import androidx.compose.runtime.d1_2
import androidx.compose.ui.graphics.drawscope.DrawScope
import com.cyrovio.base.views.blurview.ShapeBlurView
import com.cyrovio.droid.R
import image.ImageLoaderHolder
import kotlin.math.cos
import kotlin.math.hypot
import kotlin.math.sin

class PreviewBackgroundHandler(private val color: Any?, private val isDarkTheme: d1_2, private val mode: Int) : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
    when (mode) {
        0 -> {
            val gradientAngle = isDarkTheme as a1_2
            p1 as DrawScope

            val angleInRad = Math.toRadians(gradientAngle.intValue.toDouble())
            val cosAngle = cos(angleInRad).toFloat()
            val sinAngle = sin(angleInRad).toFloat()

            // Half the diagonal of the two size components, so 300 and 400 give 250.
            val diagonalLength = hypot(z0.e_2.d(p1.size).toDouble(), z0.e_2.b(p1.size).toDouble()).toFloat() / 2.0f
            val centerX = z0.e_2.d(p1.size) / 2.0f
            val centerY = z0.e_2.b(p1.size) / 2.0f

            // At 0 degrees with that 250, dx is 250 and dy is 0, so the end points sit 250 either
            // side of the centre along x; negating and adding the same offset keeps the gradient
            // centred at any angle.
            val dx = diagonalLength * cosAngle
            val dy = diagonalLength * sinAngle

            androidx.compose.runtime.k_2.q(
                p1,
                nb.w_2.s(
                    color as List<*>,
                    of.g_2.k(centerX - dx, centerY - dy),
                    of.g_2.k(centerX + dx, centerY + dy),
                    8
                ),
                0L,
                0L,
                0.0f,
                null,
                126
            )
        }

        else -> {
            val url = color as String
            val updatedView = p1 as View
            // The !! throws if the view lacks any of the three preview children.
            val backgroundImageView = updatedView.findViewById<ImageView>(R.id.previewBgImage)!!
            val patternImageView = updatedView.findViewById<ImageView>(R.id.previewPattern)!!
            val blurView = updatedView.findViewById<ShapeBlurView>(R.id.previewBlur)!!

            patternImageView.visibility = View.GONE
            backgroundImageView.visibility = View.VISIBLE

            // Loading only while no drawable is set keeps repeat calls on the same view from
            // fetching the URL again.
            if (backgroundImageView.drawable == null) {
                ImageLoaderHolder.instance.loadImage(updatedView.context, url, backgroundImageView)
            }

            blurView.visibility = if (isDarkTheme.value as Boolean) View.VISIBLE else View.GONE
        }
    }
    return Unit
}
}
