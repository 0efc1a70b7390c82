// Stands in for androidx.compose.foundation.pager.m_2, Compose's pager layout info (PagerMeasureResult)
// under its shrunk name, read from the library's PagerLayoutInfo: a = the visible pages (as e_2),
// b = page size, c = page spacing, d = after-content padding, d() = the viewport size packed as
// width << 32 | height, e = orientation, f = before-content padding, o = the snap position.
package androidx.compose.foundation.pager

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.snapping.g_2

class m_2(private val info: PagerLayoutInfo) {
    @JvmField val a: List<e_2> = info.visiblePagesInfo.map { e_2(it) }
    @JvmField val b: Int = info.pageSize
    @JvmField val c: Int = info.pageSpacing
    @JvmField val d: Int = info.afterContentPadding
    @JvmField val e: Orientation = info.orientation
    @JvmField val f: Int = info.beforeContentPadding
    @JvmField val o: g_2 = object : g_2 {
        override fun position(layoutSize: Int, itemSize: Int, beforeContentPadding: Int, afterContentPadding: Int, itemIndex: Int, itemCount: Int) =
            info.snapPosition.position(layoutSize, itemSize, beforeContentPadding, afterContentPadding, itemIndex, itemCount)
    }

    fun d(): Long = (info.viewportSize.width.toLong() shl 32) or (info.viewportSize.height.toLong() and 0xffffffffL)
}
