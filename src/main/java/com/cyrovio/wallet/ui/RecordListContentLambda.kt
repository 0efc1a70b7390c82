/*
 * Chooses what the record list area shows from the loading flag and whether the list is empty: a
 * centered progress indicator, a centered empty message, or a lazy column filled by a list body
 * from the caller. The two screen wrappers reuse this choice, each passing its own empty message
 * and a list body that renders every record through the matching item helper.
 */
package com.cyrovio.wallet.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import dimens.TextSizes
import app.theme.ThemeColors

/**
 * Composable content for the record list area.
 * Shared by both the recharge and the withdraw record screens.
 *
 * @param isLoading true shows a progress indicator while [records] is still empty;
 *                  otherwise an empty list shows [emptyText].
 */
@Composable
internal fun <T> RecordListContent(
    records: List<T>,
    labels: ThemeColors,
    listState: LazyListState,
    isLoading: Boolean,
    emptyText: String,
    listContent: LazyListScope.() -> Unit,
) {
    // The loading check must come first, or an empty list during loading would show the empty
    // message instead of the progress indicator.
    when {
        isLoading && records.isEmpty() -> {
            Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.Center,
            ) {
                CircularProgressIndicator(
                    color = labels.accent,
                )
            }
        }
        // Only reached when not loading. For example, isLoading=false with 0 records shows the
        // message, while isLoading=true with 3 records skips both boxes and shows the list.
        records.isEmpty() -> {
            Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                Text(
                    text = emptyText,
                    color = labels.textSecondary,
                    fontSize = TextSizes.body,
                )
            }
        }
        else -> {
            // Scroll position is kept in the caller's listState rather than held here.
            LazyColumn(
                state = listState,
                modifier = Modifier.fillMaxSize(),
                content = listContent,
            )
        }
    }
}

/** Record list area of the recharge record screen. */
@Composable
internal fun <T> RechargeRecordListContent(
    records: List<T>,
    labels: ThemeColors,
    listState: LazyListState,
    isLoading: Boolean,
    itemContent: @Composable (T, ThemeColors) -> Unit,
) {
    RecordListContent(
        records = records,
        labels = labels,
        listState = listState,
        isLoading = isLoading,
        emptyText = "\u6682\u65e0\u5145\u503c\u8bb0\u5f55",
    ) {
        // The list body uses the same records this call checked for emptiness, so the column never
        // draws from a different list.
        rechargeRecordItemsContent(records = records, labels = labels, itemContent = itemContent)
    }
}

/** Record list area of the withdraw record screen. */
@Composable
internal fun <T> WithdrawRecordListContent(
    records: List<T>,
    labels: ThemeColors,
    listState: LazyListState,
    isLoading: Boolean,
    itemContent: @Composable (T, ThemeColors) -> Unit,
) {
    RecordListContent(
        records = records,
        labels = labels,
        listState = listState,
        isLoading = isLoading,
        emptyText = "\u6682\u65e0\u63d0\u73b0\u8bb0\u5f55",
    ) {
        withdrawRecordItemsContent(records = records, labels = labels, itemContent = itemContent)
    }
}
