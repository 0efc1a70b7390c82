package com.cyrovio.base.ui.components.l8

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import app.theme.AccentColors

/** The cells of the road sheet's grid (路单): one ring a round, in its side's colour. */
object L8RoadDrawing {
    /**
     * Draws [cell] in column [col], row [row] of a grid of [cellPx] squares: a ring for banker and
     * player, a filled dot for a tie, each in the palette's colour of that side.
     */
    fun drawCell(scope: DrawScope, cell: L8RoadCell, col: Int, row: Int, cellPx: Float, palette: AccentColors) {
        val center = Offset(col * cellPx + cellPx / 2f, row * cellPx + cellPx / 2f)
        val radius = cellPx * 0.38f
        when (cell.result) {
            L8RoadResult.Banker -> scope.drawCircle(palette.banker, radius, center, style = Stroke(cellPx * 0.12f))
            L8RoadResult.Player -> scope.drawCircle(palette.player, radius, center, style = Stroke(cellPx * 0.12f))
            L8RoadResult.Tie -> scope.drawCircle(palette.tie, radius * 0.6f, center)
        }
    }
}
