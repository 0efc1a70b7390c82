package com.cyrovio.base.ui.components.l8

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items

/**
 * Adds one row per order to the orders sheet list.
 */
internal fun LazyListScope.orderItems(orders: List<OrderItem>, key: ((OrderItem) -> Any)? = null) {
    // With a null key, rows are keyed by position, so they rebind on reorder.
    items(orders, key = key) { order ->
        showBetStatusRow(order)
    }
}
