/*
 * Renders one contacts-list entry for the index the lazy list passes in. It looks at the previous
 * and next items to decide whether to draw a letter header above the row and an inset divider
 * below it. The row's click is a SelectToggleAction, which is reused across calls unless one of
 * its inputs changes.
 */
package com.cyrovio.uikit.contacts

import androidx.compose.runtime.*
import androidx.compose.foundation.layout.FillElement
import androidx.compose.foundation.layout.x1_2
import androidx.compose.material3.o7_2
import dimens.AppElevation
import dimens.AppSpacing
import dimens.Dimens
import dimens.TextSizes
import app.theme.ThemeColors

// Row content: a letter header where the letter changes, the contact row, and a divider
// when the next item has the same letter.
class ContactsListItems(
    val items: List<ContactItem>,
    val style: ThemeColors,
    val selectedChannels: androidx.compose.runtime.snapshots.SnapshotStateList<String>,
    val selectionMode: Boolean,
    val onItemClick: Function1<String, Any>,
    val onItemLongClick: Function1<String, Any>,
    val limit: Int,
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
        // When bits 0x30 of changed are clear, the index is folded in: cc.e(index) true adds 0x20,
        // false adds 0x10.
        if ((changed and 0x30) == 0x00) {
            effective = changed or if (cc.e(index)) 0x20 else 0x10
        }
        // Skipping is possible only when effective masked by 0x91 equals 0x90. For example,
        // changed 0x80 with cc.e false gives 0x90, while changed 0 gives 0x10 and never skips.
        val skip = (effective and 0x91) == 0x90
        if (skip && cc.D()) {
            cc.R()
        } else {
            val list = items
            val item = list[index]
            val colors = style
            // A header is drawn for index 0 and wherever the letter differs from the previous
            // item, so letters A, A, B get headers at indexes 0 and 2 only.
            if (index != 0 && list[index - 1].firstLetter == item.firstLetter) {
                cc.X(1941673700)
            } else {
                cc.X(1958426379)
                val letter = item.firstLetter
                val textColor = colors.secondaryText
                val fontSize = TextSizes.caption
                val fillWidth: FillElement = x1_2.a
                val padding = Dimens.horizontalPadding
                o7_2.b(letter, androidx.compose.foundation.layout.b_2.w(fillWidth, padding, padding, 0.0f, Dimens.smallPadding, 4),
                    textColor, fontSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, cc, 0, 0, 131056)
            }
            cc.q(false)
            val channelID = item.channel.channelID
            val selected = selectedChannels
            // The row shows as selected when its channelID appears in selectedChannels.
            val isSelected = selected.contains(channelID)
            val mode = selectionMode
            val click = onItemClick
            val longClick = onItemLongClick
            val max = limit
            // A new SelectToggleAction is built only if any check over mode, click, item,
            // selection list, long click or limit is true, or if cc.N() gave back i_2.a; otherwise
            // the value from cc.N() is used as the click.
            val invalid = cc.h(mode) or cc.g(click) or cc.i(item) or cc.g(selected) or cc.g(longClick) or cc.e(max)
            var onClick = cc.N()
            if (invalid || onClick == androidx.compose.runtime.i_2.a) {
                onClick = SelectToggleAction(mode, click, item, selected, longClick, max)
                cc.h0(onClick)
            }
            com.cyrovio.base.ui.components.l8.renderIn(cc) { ContactRow(item, isSelected, mode, onClick as () -> Unit) }
            // getOrNull keeps the last index in range, and with letters A, A, B a divider follows
            // index 0 only.
            val next = list.getOrNull(index + 1)
            if (next?.firstLetter == item.firstLetter) {
                cc.X(1959291620)
                // The divider's start inset is horizontalPadding, avatarSize and itemSpacing added
                // together, with no padding on the other sides.
                val dividerStart = Dimens.horizontalPadding + AppSpacing.avatarSize + Dimens.itemSpacing
                androidx.compose.material3.e_2.h(
                    androidx.compose.foundation.layout.b_2.w(androidx.compose.ui.n_2.a, dividerStart, 0.0f, 0.0f, 0.0f, 14),
                    AppElevation.dividerThickness, colors.dividerColor, cc, 0, 0)
            } else {
                cc.X(1941673700)
            }
            cc.q(false)
        }
    }
}
