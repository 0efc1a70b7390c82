/*
 * Draws one recharge record row of a lazy list: it looks up the record at the given index in the
 * captured list, renders it, then draws a divider under it. The divider is inset from the start
 * and colored from the supplied theme colors.
 */
package com.cyrovio.wallet.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.cyrovio.wallet.entity.RechargeRecord
import dimens.AppElevation
import dimens.Dimens
import app.theme.ThemeColors

class RechargeRecordItemContent(
    private val items: List<RechargeRecord>,
    private val colors: ThemeColors,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // The index must fall within items, and an index out of range throws here.
        val record = items[index]

        RechargeRecordItem(record)

        val dividerStartPadding = Dimens.itemSpacing
        HorizontalDivider(
            modifier = Modifier.padding(start = dividerStartPadding),
            thickness = AppElevation.card,
            color = colors.divider,
        )
    }
}
