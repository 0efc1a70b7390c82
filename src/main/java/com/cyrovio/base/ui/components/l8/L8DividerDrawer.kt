/*
 * Draws a horizontal line in the given colour and stroke width.
 */
package com.cyrovio.base.ui.components.l8

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope

class L8DividerDrawer(
    private val color: Color,
    private val strokeWidth: Float
) : (DrawScope) -> Unit {
    override fun invoke(drawScope: DrawScope) {
        // The line runs along y 0 from x 0 to the draw area's current width, so it marks the top
        // edge and stretches with the area.
        drawScope.drawLine(
            color = color,
            start = Offset(0f, 0f),
            end = Offset(drawScope.size.width, 0f),
            strokeWidth = strokeWidth
        )
    }
}
