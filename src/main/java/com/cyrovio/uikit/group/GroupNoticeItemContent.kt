/*
 * Lazy item body for a notice. When the flags masked with 0x11 equal 16 and D() returns true, it
 * calls R(). Otherwise it places a GroupTextContent for noticeText in mode 0 inside
 * ContentContainer.Container.
 */
package com.cyrovio.uikit.group

import androidx.compose.runtime.*
import androidx.compose.foundation.lazy.d_2
import androidx.compose.runtime.internal.g_2
import androidx.compose.runtime.j_2
import androidx.compose.runtime.o_2

/** Lazy list item that shows [noticeText] inside the group container. */
class GroupNoticeItemContent(@JvmField val noticeText: String) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(
        p1: Any?,
        p2: Any?,
        p3: Any?
    ): Any? {
        val scope = p1 as d_2
        val composer = p2 as j_2
        val changed = p3 as Int
        if ((changed and 0x11) == 16 && (composer as o_2).D()) {
            composer.R()
        } else {
            containers.ContentContainer.Container(g_2.b(576325013, GroupTextContent(noticeText, 0), composer), composer, 6)
        }
        return Unit
    }

}
