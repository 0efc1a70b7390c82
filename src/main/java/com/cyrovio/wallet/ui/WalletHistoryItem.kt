/*
 * Draws one row of the trade history list: the trade record at a given index, followed by a
 * divider inset from the start edge. The items list, click callback and colors are fixed when the
 * object is built.
 */
package com.cyrovio.wallet.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.cyrovio.wallet.entity.TradeRecord
import app.theme.ThemeColors
import theme.AppElevation
import theme.Dimens

// Item content of the trade history list: one record followed by a divider.
class WalletHistoryItem(
    private val items: List<Any?>,
    private val onItem: (TradeRecord) -> Unit,
    private val colors: ThemeColors,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // The cast throws unless the item at this index is a TradeRecord.
        val record = items[index] as TradeRecord
        // Keyed on onItem and record, the click lambda stays the same instance across
        // recompositions until either changes.
        val inner = remember(onItem, record) { { onItem(record) } }
        TradeRecordItem(record, inner)
        HorizontalDivider(
            modifier = Modifier.padding(start = Dimens.contentPadding),
            thickness = AppElevation.dividerThickness,
            color = colors.divider,
        )
    }
}
