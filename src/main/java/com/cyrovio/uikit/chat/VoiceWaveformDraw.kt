/*
 * Draws a voice waveform as evenly spaced rounded vertical bars, one per amplitude, with bars
 * before the progress point in full color and the rest faded.
 */
package com.cyrovio.uikit.chat

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope

class VoiceWaveformDraw(
    val amplitudes: kotlin.collections.List<*>,
    val progress: kotlin.Float,
    val color: Color
) : (DrawScope) -> Unit {
    override operator fun `invoke`(drawScope: DrawScope) {
        var levels: List<*> = amplitudes
        if (levels.isEmpty()) {
            // With no samples, 28 flat bars at 0.35 are drawn so the bubble still shows a shape.
            levels = List(28) { 0.35f }
        }
        val size = levels.size
        if (size != 0) {
            val width = drawScope.size.width
            val step = width / size.toFloat()
            // A bar takes 45% of its slot but is at least 2px wide; for example, width 280 with 28
            // bars gives step 10 and bar width 4.5.
            val barWidth = (0.45f * step).coerceAtLeast(2f)
            // For example, progress 0.5 with 28 bars gives 14 played bars, indices 0 to 13.
            val played = (progress * size).toInt()
            levels.forEachIndexed { index, value ->
                val normalized = (value as Number).toFloat().coerceIn(0.08f, 1f)
                val barHeight = (drawScope.size.height * normalized)
                    .coerceAtLeast(3f)
                val x = index * step + step / 2f
                val centerY = drawScope.size.height / 2f
                val barColor = if (index < played) {
                    color
                } else {
                    color.copy(alpha = 0.4f)
                }
                drawScope.drawLine(
                    color = barColor,
                    start = Offset(x, centerY - barHeight / 2f),
                    end = Offset(x, centerY + barHeight / 2f),
                    strokeWidth = barWidth,
                    cap = StrokeCap.Round,
                )
            }
        }
    }
}
