package com.cyrovio.wallet.ui

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import app.theme.ThemeColors

/** Wallet history list: one item per record, each rendered with [onItemClick] and [labels]. */
internal fun <T> LazyListScope.WalletHistoryItems(
    records: List<T>,
    onItemClick: (T) -> Unit,
    labels: ThemeColors,
    itemContent: @Composable (T, (T) -> Unit, ThemeColors) -> Unit,
) {
    // No key is given, so each item is identified by its position; reordering records moves item
    // state with the index.
    items(records) { record ->
        itemContent(record, onItemClick, labels)
    }
}
