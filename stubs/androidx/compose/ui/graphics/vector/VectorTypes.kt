// Stand-ins for obfuscated Jetpack Compose vector names: f = ImageVector, f0_2.a = EmptyPath,
// the PathNode constructors m_2 MoveTo, l_2 LineTo, t_2 RelativeLineTo, and i_2.c = Close.
@file:JvmName("VectorStubs")

package androidx.compose.ui.graphics.vector

typealias f = ImageVector

object f0_2 {
    @JvmField
    val a: List<PathNode> = EmptyPath
}

object i_2 {
    @JvmField
    val c: PathNode = PathNode.Close
}

fun m_2(x: Float, y: Float): PathNode = PathNode.MoveTo(x, y)

fun l_2(x: Float, y: Float): PathNode = PathNode.LineTo(x, y)

fun t_2(dx: Float, dy: Float): PathNode = PathNode.RelativeLineTo(dx, dy)
