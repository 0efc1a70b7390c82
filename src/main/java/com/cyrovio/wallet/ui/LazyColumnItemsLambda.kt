package com.cyrovio.wallet.ui

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import com.cyrovio.uikit.chat.search.image.ImageSearchLambda2
import app.theme.ThemeColors

/** Recharge record list: one item per record. */
internal fun <T> LazyListScope.rechargeRecordItemsContent(
    records: List<T>,
    labels: ThemeColors,
    itemContent: @Composable (T, ThemeColors) -> Unit,
) {
    // Unkeyed: item state follows position, not the record.
    items(records) { record ->
        itemContent(record, labels)
    }
}

/** Withdraw record list: one item per record. */
internal fun <T> LazyListScope.withdrawRecordItemsContent(
    records: List<T>,
    labels: ThemeColors,
    itemContent: @Composable (T, ThemeColors) -> Unit,
) {
    items(records) { record ->
        itemContent(record, labels)
    }
}

/** Contact selection list: one keyed item per contact. */
internal fun <T> LazyListScope.selectContactItemsContent(
    contacts: List<T>,
    onContactClick: (T) -> Unit,
    itemContent: @Composable (T, (T) -> Unit) -> Unit,
) {
    // Lazy list keys must be unique, so two contacts mapping to the same key fail at layout.
    items(items = contacts, key = ImageSearchLambda2(22) as (T) -> Any) { contact ->
        itemContent(contact, onContactClick)
    }
}
