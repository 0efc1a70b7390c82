/*
 * Renders one row of a lazy list of withdraw records: given the item scope, an index, the composer
 * and change flags, it looks up items[index], composes WithdrawRecordItem for it, then calls e_2.h
 * with the start padding, the divider thickness and colors.divider. Before composing, it folds
 * whether itemScope and index changed into the flags, so an unchanged row can be skipped.
 */
package com.cyrovio.wallet.ui

import androidx.compose.runtime.*
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.o_2 as ComposerImpl
import androidx.compose.ui.Modifier
import app.theme.ThemeColors
import com.cyrovio.wallet.entity.WithdrawRecord
import theme.AppElevation
import theme.Dimens

private class ItemContentLambda(
    private val items: List<WithdrawRecord>,
    private val colors: ThemeColors
) : (LazyItemScope, Int, Composer?, Int) -> Unit {
    override fun invoke(
        itemScope: LazyItemScope,
        index: Int,
        composer: Composer?,
        changed: Int
    ) {
        // 按 changed 位判断参数是否变化，未变化且可跳过时直接跳过本项
        val index2 = if ((changed and 6) == 0) changed or (if ((composer as ComposerImpl).changed(itemScope)) 4 else 2) else changed
        // Bits 0x30 record index the same way: 32 when the composer reports it changed and 16 when
        // not. Bits the caller already set are kept.
        val c = if ((changed and 0x30) == 0) index2 or (if ((composer as ComposerImpl).changed(index)) 32 else 16) else index2
        // The row is skipped only when the masked bits equal exactly 146 and the composer is
        // skipping. For example, changed = 128 with neither argument changed gives 128|2|16 = 146,
        // so skipToGroupEnd runs.
        val cond = (c and 0x93) != 146
        if ((cond) || !(composer as ComposerImpl).skipping) {
            // The index must lie within items, or the lookup throws.
            val record = items[index]
            (composer as ComposerImpl).X(-283206386)
            WithdrawRecordItem(record, composer, 0)
            androidx.compose.material3.e_2.h(
                Modifier.padding(start = Dimens.startPadding),
                AppElevation.dividerThickness,
                colors.divider,
                composer, 0, 0
            )
            composer.q(false)
        } else {
            (composer as ComposerImpl).skipToGroupEnd()
        }
    }
}
