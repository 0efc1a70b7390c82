/*
 * Draws a grid on a canvas, then places road cells into it. It is invoked with a draw scope and
 * derives the column and row counts from the scope's size. It strokes every grid line and then
 * passes each placed cell to L8RoadDrawing.drawCell along with its column and row.
 */
package com.cyrovio.base.ui.components.l8

import app.theme.AccentColors
import androidx.compose.ui.graphics.drawscope.d0
import androidx.compose.ui.graphics.drawscope.h
import geom.SizeOps
import offsets.OffsetOps
import sizes.SizeFactory

class GridCanvasLambda(
    val cellSizeDp: Float,
    val lineColor: Long,
    val roadType: L8RoadType,
    val cells: List<L8RoadCell>,
    val palette: AccentColors,
) : (Any?) -> Any? {
    override fun invoke(o: Any?): Any? {
        val drawScope = o as androidx.compose.ui.graphics.drawscope.e_2
        val cellPx = drawScope.d0(cellSizeDp)
        // Only whole cells count: a 310 px wide scope with cellPx 20 gives 15 columns, so the last
        // 10 px hold no cell.
        val columns: Int = (SizeOps.width(drawScope.h()) / cellPx).toInt()
        val rows: Int = (SizeOps.height(drawScope.h()) / cellPx).toInt()
        val color = lineColor
        // Horizontal grid lines, including the closing one
        for (i in 0..rows) {
            val start = OffsetOps.offset(0f, i * cellPx)
            val lineSize = SizeFactory.size(SizeOps.width(drawScope.h()), 1.0f)
            androidx.compose.runtime.k_2.r(drawScope, color, start, lineSize, 0f, 120)
        }
        // Vertical grid lines, including the closing one
        for (i in 0..columns) {
            val start = OffsetOps.offset(i * cellPx, 0f)
            val lineSize = SizeFactory.size(1.0f, SizeOps.height(drawScope.h()))
            androidx.compose.runtime.k_2.r(drawScope, color, start, lineSize, 0f, 120)
        }
        // Ordinal 4 places cells strictly by position; every other road type groups consecutive
        // cells with the same result into one column.
        when (roadType.ordinal) {
            4 -> {
                // Cells fill column by column in order
                val iterator = cells.iterator()
                var index = 0
                while (iterator.hasNext()) {
                    val next = index + 1
                    val cell = iterator.next()
                    // Guards the division and modulo below against zero rows.
                    if (rows <= 0) break
                    // With 6 rows, index 13 lands in column 2, row 1.
                    val col = index / rows
                    val row = index % rows
                    if (col >= columns) break
                    L8RoadDrawing.drawCell(drawScope, cell, col, row, cellPx, palette)
                    index = next
                }
            }
            else -> {
                // A new column starts when the result changes or the column is full
                var prev: L8RoadResult? = null
                var col = 0
                var row = 0
                val iterator = cells.iterator()
                while (iterator.hasNext()) {
                    val cell = iterator.next()
                    // Results are compared by reference; with 6 rows, a seventh equal result in a
                    // row moves to the next column at row 0.
                    if ((prev != null && (prev !== cell.result)) || row >= rows) {
                        col++
                        row = 0
                    }
                    // Cells beyond the last whole column are not drawn.
                    if (col >= columns) break
                    L8RoadDrawing.drawCell(drawScope, cell, col, row, cellPx, palette)
                    prev = cell.result
                    row++
                }
            }
        }
        return Unit
    }
}
