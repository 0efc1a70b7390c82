package com.cyrovio.base.ui.components.l8

import androidx.compose.runtime.Composable

/** One order of the orders sheet: what was bet and when, with the outcome on the right. */
@Composable
internal fun showBetStatusRow(order: L8OrderItem) {
    val outcome = when (val result = order.result) {
        is L8HostWin -> "赢 " + result.amount
        is L8HostLoss -> "输 " + result.amount
        else -> itemText(result)
    }
    UiLabelValue(order.betLabel + "  " + order.timestamp, outcome)
}

/** One viewer of the viewer sheet: the name, marked VIP when the viewer is one. */
@Composable
internal fun showViewerItem(viewer: L8ViewerItem) {
    UiLabelValue(viewer.viewerName, if (viewer.vip) "VIP" else "")
}
