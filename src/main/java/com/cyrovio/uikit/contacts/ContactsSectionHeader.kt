/*
 * Renders, for the item at index, a box holding the channel's avatar at size 40 and a nested
 * circular badge at size 16, filled with the theme's badgeBackground and holding a 12-size icon.
 * Both boxes go through the same sequence: read cc.P and cc.n(), materialise the modifier, call
 * cc.b0(), create or reuse the node, then apply policy, locals, hash and modifier in that order.
 * Tapping the badge runs a SelectedChannelClick for this item and the shared selectedChannels
 * list; that click is kept across calls while both stay the same.
 */
package com.cyrovio.uikit.contacts

import androidx.compose.runtime.*
import androidx.camera.core.impl.a2_2
import androidx.compose.foundation.layout.x1_2
import androidx.compose.material3.c3_2
import androidx.compose.runtime.o1_2
import androidx.compose.ui.graphics.i0_2
import androidx.compose.ui.graphics.z
import androidx.compose.ui.layout.k0_2
import shapes.CornerShapes
import app.theme.ThemeColors

// Item content: the channel's avatar with a small clickable badge drawn over it.
class ContactsSectionHeader(
    val items: List<ContactItem>,
    val style: ThemeColors,
    val selectedChannels: androidx.compose.runtime.snapshots.SnapshotStateList<String>,
) : (androidx.compose.foundation.lazy.d_2, Int, androidx.compose.runtime.j_2, Int) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(
        scope: androidx.compose.foundation.lazy.d_2,
        index: Int,
        composer: androidx.compose.runtime.j_2,
        changed: Int,
    ) {
        val cc = composer as androidx.compose.runtime.o_2
        var effective = changed
        if ((changed and 0x30) == 0x00) {
            effective = changed or if (cc.e(index)) 0x20 else 0x10
        }
        // This is the same skip test as the list rows: the index bits are folded in only when 0x30
        // is clear, and only 0x90 under mask 0x91 can skip.
        val skip = (effective and 0x91) == 0x90
        if (skip && cc.D()) {
            cc.R()
        } else {
            val item = items[index]
            // Outer box
            val outerPolicy: k0_2 = androidx.compose.foundation.layout.n_2.e(androidx.compose.ui.b_2.c, false)
            val outerHash = cc.P
            val outerLocals: o1_2 = cc.n()
            val modifier = androidx.compose.ui.n_2.a
            val outerModifier = androidx.compose.ui.a_2.c(composer, modifier)
            val factory = androidx.compose.ui.node.g_2.b
            cc.b0()
            // cc.m(factory) is called when cc.O is true and cc.k0() otherwise; the badge box
            // repeats this with the same factory.
            if (cc.O) cc.m(factory) else cc.k0()
            val setPolicy = androidx.compose.ui.node.g_2.f
            androidx.compose.runtime.c_2.W(composer, outerPolicy, setPolicy)
            val setLocals = androidx.compose.ui.node.g_2.e
            androidx.compose.runtime.c_2.W(composer, outerLocals, setLocals)
            val setHash = androidx.compose.ui.node.g_2.g
            // The hash step runs when cc.O is true or when cc.N() differs from outerHash, which
            // was read before cc.b0(); otherwise it is skipped.
            if (cc.O || cc.N() != outerHash) {
                a2_2.A(outerHash, cc, outerHash, setHash)
            }
            val setModifier = androidx.compose.ui.node.g_2.d
            androidx.compose.runtime.c_2.W(composer, outerModifier, setModifier)
            ChannelAvatar(item.channel, 40, composer, 48)
            val badgeModifier = androidx.compose.foundation.f.f(
                androidx.compose.ui.draw.f.a(x1_2.m(modifier, 16), CornerShapes.circle),
                style.badgeBackground, i0_2.a)
            val selected = selectedChannels
            // The click object is rebuilt only when the list or item checks are true or cc.N()
            // gave i_2.a; otherwise the value from cc.N() is reused.
            val invalid = cc.g(selected) or cc.i(item)
            var onClick = cc.N()
            if (invalid || onClick == androidx.compose.runtime.i_2.a) {
                onClick = SelectedChannelClick(selected, item)
                cc.h0(onClick)
            }
            // The click wraps the modifier that is already sized, clipped and coloured, so the
            // whole 16-size circle takes the tap, and the result becomes the badge box's modifier.
            val clickableModifier = androidx.compose.foundation.f.k(7, badgeModifier, null, onClick as () -> Unit, false)
            // Badge box
            val badgePolicy: k0_2 = androidx.compose.foundation.layout.n_2.e(androidx.compose.ui.b_2.e, false)
            val badgeHash = cc.P
            val badgeLocals: o1_2 = cc.n()
            val badgeMaterialized = androidx.compose.ui.a_2.c(composer, clickableModifier)
            cc.b0()
            if (cc.O) cc.m(factory) else cc.k0()
            androidx.compose.runtime.c_2.W(composer, badgePolicy, setPolicy)
            androidx.compose.runtime.c_2.W(composer, badgeLocals, setLocals)
            if (cc.O || cc.N() != badgeHash) {
                a2_2.A(badgeHash, cc, badgeHash, setHash)
            }
            androidx.compose.runtime.c_2.W(composer, badgeMaterialized, setModifier)
            val icon = androidx.camera.core.impl.utils.e_2.n()
            val tint = z.c
            c3_2.b(icon, null, x1_2.m(modifier, 12), tint, composer, 3504, 0)
            // There is one call for each cc.b0() above: the badge box opened last, then the outer
            // box.
            cc.q(true)
            cc.q(true)
        }
    }
}
