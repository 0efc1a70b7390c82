package com.cyrovio.wallet.ui.redpacket

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import kotlin.math.cos
import kotlin.math.sin

/**
 * The fireworks behind the red packet page (OpenRedPacketActivity): shells rise from three launch
 * points and burst into fading fragments. FireworkRunnable starts the frame loop, whose
 * FireworkUpdateListener moves [particles] and asks for a redraw; this view only draws them.
 */
class FireworkView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {

    /** A shell on its way up, or a fragment of one that burst. */
    enum class Phase { RISING, EXPLODING }

    /** When each of the three launch points fires next, in ms of [elapsedTime]. */
    @JvmField
    val launchDelays = LongArray(3)

    /** The launch times under the name the frame loop reads. */
    val nextFireTimes: LongArray
        get() = launchDelays

    /** Shells and fragments on screen. */
    val particles: MutableList<FireworkParticle> = ArrayList()

    /** Animation time since the loop started, in ms. */
    @JvmField
    var elapsedTime: Long = 0L

    /** The running frame loop, if any. */
    @JvmField
    var animator: ValueAnimator? = null

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        strokeWidth = 4f
        strokeCap = Paint.Cap.ROUND
    }

    private val colors = intArrayOf(
        Color.rgb(255, 215, 0), Color.rgb(255, 99, 71), Color.rgb(255, 182, 193), Color.rgb(255, 250, 205)
    )

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        for ((index, p) in particles.withIndex()) {
            paint.color = colors[index % colors.size]
            paint.alpha = (p.alpha.coerceIn(0f, 1f) * 255).toInt()
            when (p.phase) {
                // A rising shell trails a line below it.
                Phase.RISING -> canvas.drawLine(p.x, p.y, p.x - p.velocityX * 0.02f, p.y + p.lineLength, paint)
                // A fragment is a short line pointing away from the burst centre.
                Phase.EXPLODING -> {
                    val dx = cos(p.angle)
                    val dy = sin(p.angle)
                    val endX = p.centerX + dx * p.distance
                    val endY = p.centerY + dy * p.distance
                    val start = (p.distance - p.lineLength).coerceAtLeast(0f)
                    canvas.drawLine(p.centerX + dx * start, p.centerY + dy * start, endX, endY, paint)
                }
            }
        }
    }

    override fun onDetachedFromWindow() {
        // The loop repeats without end; it stops with the page.
        animator?.cancel()
        animator = null
        super.onDetachedFromWindow()
    }
}
