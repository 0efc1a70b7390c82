package com.cyrovio.live.im

import org.json.JSONArray

/**
 * 结算汇总：订单总数与投注总额。
 */
data class IssueCheckout(
    val lotteryGameId: String,
    val issueNumber: String,
    val totalOrderCount: Int,
    val totalBettingAmount: Double,
    /** 订单 JSON 数组，可为空。 */
    val ordersJson: JSONArray?,
) : ImEventMarker
