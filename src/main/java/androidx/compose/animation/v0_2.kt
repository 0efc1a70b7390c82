package androidx.compose.animation

import com.cyrovio.imsdk.entity.WKMsg

/**
 * The chat's message orderings, by kind: 5 (an older page), 6 (a newer page) and 8 (the first
 * page) all put a page of IM messages in the order the list shows them, oldest first by orderSeq.
 */
class v0_2(private val kind: Int) : Comparator<WKMsg> {
    override fun compare(a: WKMsg, b: WKMsg): Int = a.orderSeq.compareTo(b.orderSeq)
}
