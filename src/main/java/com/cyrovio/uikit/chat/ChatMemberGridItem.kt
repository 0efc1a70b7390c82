/*
 * Fills one emoji grid cell from its index. The emoji code at that index in EmojiRegistry is
 * paired with clickHandler in a ChatTextCallback, which is passed with the cell modifier. A
 * StickerImageLoader built for the same index is given to the viewinterop call together with
 * AppSizes.cellPadding.
 */
package com.cyrovio.uikit.chat

import androidx.compose.runtime.*
import emoji.EmojiRegistry
import theme.AppSizes

/** Emoji grid cell: a clickable box holding an AndroidView built by [StickerImageLoader]. */
class ChatMemberGridItem(
    val clickHandler: Function1<Any?, Any?>
) : Function4<Any, Any, Any, Any, Unit> {
    override fun invoke(p0: Any, p1: Any, p2: Any, p3: Any): Unit {
        // p3 is read as an Int flag word and p1 as the cell index; the bits of t are widened
        // before any test uses them.
        var t: Int = p3 as Int
        var idx = p1 as Int
        var c = p2 as androidx.compose.runtime.o_2
        if ((t and 48) == 0) {
            t = t or (if (c.e(idx)) 32 else 16)
        }
        if ((t and 145) == 144 && c.D()) {
            c.R()
        } else {
            // Emoji at this index, "" when out of range; remembered per index
            val emojiStr: String = run {
                // When (t and 112) equals 32, the emoji is looked up again even if a stored value
                // exists. Otherwise the stored value is reused unless it is i_2.a. An index past
                // the end of the list, such as 200 in a list of 150, gives "".
                val r = ((t and 112) == 32)
                var o: Any? = c.N()
                if (r || o === androidx.compose.runtime.i_2.a) {
                    val emoji = EmojiRegistry.instance.emojis.getOrNull(idx)?.code ?: ""
                    c.h0(emoji)
                    o = emoji
                }
                o as String
            }
            val cellMod = androidx.compose.foundation.f.k(7, androidx.compose.foundation.layout.b_2.f(androidx.compose.ui.n_2.a, 1f), null, run {
                val keyEmoji = emojiStr
                val keyClick = clickHandler
                val nv = c.N()
                // The non-short-circuit or makes both c.g calls run every time, and a new
                // ChatTextCallback is built when either returns true or the stored value is i_2.a.
                if (c.g(keyEmoji) or c.g(keyClick) || nv === androidx.compose.runtime.i_2.a) {
                    ChatTextCallback(keyEmoji, keyClick).also { c.h0(it) }
                } else nv
            } as Function0<Unit>, false)
            val box = androidx.compose.foundation.layout.n_2.e(androidx.compose.ui.b_2.e, false)
            val d2 = c.P
            val locals = c.n()
            val m = androidx.compose.ui.a_2.c(c, cellMod)
            val factory = androidx.compose.ui.node.g_2.b
            c.b0()
            if (c.O) c.m(factory) else c.k0()
            androidx.compose.runtime.c_2.W(c, box, androidx.compose.ui.node.g_2.f)
            androidx.compose.runtime.c_2.W(c, locals, androidx.compose.ui.node.g_2.e)
            val setHash = androidx.compose.ui.node.g_2.g
            if (c.O || c.N() != d2) androidx.camera.core.impl.a2_2.A(d2, c, d2, setHash)
            androidx.compose.runtime.c_2.W(c, m, androidx.compose.ui.node.g_2.d)
            val r2 = ((t and 112) == 32)
            var o2: Any? = c.N()
            // The loader follows the same rule as the emoji string: it is rebuilt for the index
            // only when (t and 112) equals 32 or the stored value is i_2.a.
            if (r2 || o2 === androidx.compose.runtime.i_2.a) {
                o2 = StickerImageLoader(idx, 0)
                c.h0(o2)
            }
            androidx.compose.ui.viewinterop.f.a(o2 as Function1<Any?, Any?>, androidx.compose.foundation.layout.x1_2.m(androidx.compose.ui.n_2.a, AppSizes.cellPadding), null, c, 0, 4)
            c.q(true)
        }
    }
}
