// Stand-in for the obfuscated Jetpack Compose name androidx.compose.animation.core.j1_2, which
// is androidx.compose.ui.graphics.vector.PathBuilder under a wrong package: built as
// j1_2(0, 1) (the compiled default constructor); b = the nodes; e close, f curveTo, g curveToRelative,
// h horizontalLineTo, i horizontalLineToRelative, j lineTo, k lineToRelative, l moveTo,
// m reflectiveCurveTo, n reflectiveCurveToRelative, o verticalLineTo, p verticalLineToRelative.
package androidx.compose.animation.core

import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.graphics.vector.PathNode

class j1_2(@Suppress("UNUSED_PARAMETER") marker: Byte, @Suppress("UNUSED_PARAMETER") mask: Int) {
    private val path = PathBuilder()

    val b: List<PathNode>
        get() = path.nodes

    fun e() {
        path.close()
    }

    fun f(x1: Float, y1: Float, x2: Float, y2: Float, x3: Float, y3: Float) {
        path.curveTo(x1, y1, x2, y2, x3, y3)
    }

    fun g(dx1: Float, dy1: Float, dx2: Float, dy2: Float, dx3: Float, dy3: Float) {
        path.curveToRelative(dx1, dy1, dx2, dy2, dx3, dy3)
    }

    fun h(x: Float) {
        path.horizontalLineTo(x)
    }

    fun i(dx: Float) {
        path.horizontalLineToRelative(dx)
    }

    fun j(x: Float, y: Float) {
        path.lineTo(x, y)
    }

    fun k(dx: Float, dy: Float) {
        path.lineToRelative(dx, dy)
    }

    fun l(x: Float, y: Float) {
        path.moveTo(x, y)
    }

    fun m(x1: Float, y1: Float, x2: Float, y2: Float) {
        path.reflectiveCurveTo(x1, y1, x2, y2)
    }

    fun n(dx1: Float, dy1: Float, dx2: Float, dy2: Float) {
        path.reflectiveCurveToRelative(dx1, dy1, dx2, dy2)
    }

    fun o(y: Float) {
        path.verticalLineTo(y)
    }

    fun p(dy: Float) {
        path.verticalLineToRelative(dy)
    }
}
