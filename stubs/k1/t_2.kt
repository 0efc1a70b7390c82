// Stands in for k1.t_2, Compose text's layout helpers (androidx.compose.ui.text.android, internal
// there): c = the line of an offset, where an offset on a line break belongs to the line before it
// when upstream.
package k1

import android.text.Layout

object t_2 {
    @JvmStatic
    fun c(layout: Layout, offset: Int, upstream: Boolean): Int {
        if (offset <= 0) return 0
        if (offset >= layout.text.length) return layout.lineCount - 1
        val downLine = layout.getLineForOffset(offset)
        val lineStart = layout.getLineStart(downLine)
        val lineEnd = layout.getLineEnd(downLine)
        if (lineStart != offset && lineEnd != offset) return downLine
        if (lineStart == offset) return if (upstream) downLine - 1 else downLine
        return if (upstream) downLine else downLine + 1
    }
}
