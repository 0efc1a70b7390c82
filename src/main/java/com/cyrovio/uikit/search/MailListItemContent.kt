/*
 * Per-index body for a lazy contact list. It reads items[index] as a MailListEntity and draws
 * SearchUiKt.MailListItem with two click lambdas. Each lambda is a MailListItemClick kept in a
 * composer slot and rebuilt only when g on its handler or i on the entity returns true, or when
 * the slot holds the i_2.a marker.
 */
package com.cyrovio.uikit.search

import androidx.compose.runtime.*
import androidx.compose.foundation.lazy.d_2
import androidx.compose.runtime.i_2
import androidx.compose.runtime.j_2
import androidx.compose.runtime.o_2
import com.cyrovio.uikit.enity.MailListEntity
import kotlin.jvm.internal.Lambda

/** Row of the contact list; the add and invite callbacks are remembered per entity. */
class MailListItemContent(
    private val items: List<*>,
    private val onAdd: (Any?) -> Any?,
    private val onInvite: (Any?) -> Any?,
) : Lambda<Unit>(4), (Any?, Any?, Any?, Any?) -> Unit {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?) {
        invoke(p1 as d_2, (p2 as Number).toInt(), p3 as j_2?, (p4 as Number).toInt())
    }

    fun invoke(scope: d_2, index: Int, composer: j_2?, changed: Int) {
        // When bits 6 of changed are zero, 4 or 2 is ORed in depending on g(scope). Bits 0x30 are
        // filled the same way with 32 or 16 from e(index).
        val dirty = if ((changed and 6) == 0) {
            (if ((composer as o_2).g(scope)) 4 else 2) or changed
        } else {
            changed
        }
        // The row is skipped only when the masked value is exactly 146 and D() returns true. For
        // example, changed 0 with g and e both false gives 2|16 = 18, and 18 and 0x93 = 18, so the
        // row is drawn.
        if (((if ((changed and 0x30) == 0) dirty or (if ((composer as o_2).e(index)) 32 else 16) else dirty)
                and 0x93) == 146) {
            val composerImpl = composer as o_2
            if (composerImpl.D()) {
                composerImpl.R()
                return
            }
        }
        // An element that is not a MailListEntity, or an index outside items, throws here.
        val entity = items[index] as MailListEntity
        val composerImpl = composer as o_2
        composerImpl.X(-52029737)
        val addChanged = composerImpl.g(onAdd) or composerImpl.i(entity)
        var rememberedAdd = composerImpl.N()
        val empty = i_2.a
        if (addChanged || rememberedAdd === empty) {
            rememberedAdd = MailListItemClick(onAdd, entity, 0)
            composerImpl.h0(rememberedAdd)
        }
        val onAddClick = rememberedAdd as () -> Unit
        val inviteChanged = composerImpl.g(onInvite) or composerImpl.i(entity)
        var rememberedInvite = composerImpl.N()
        if (inviteChanged || rememberedInvite === empty) {
            // Mode 1 of MailListItemClick wraps onInvite, while mode 0 above wraps onAdd; both use
            // the same entity.
            rememberedInvite = MailListItemClick(onInvite, entity, 1)
            composerImpl.h0(rememberedInvite)
        }
        SearchUiKt.MailListItem(entity, onAddClick, rememberedInvite as () -> Unit, composerImpl, 0)
        composerImpl.q(false)
    }

}
