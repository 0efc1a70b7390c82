package com.cyrovio.live.im

import org.json.JSONArray

/** 本期结束：开奖号码与结算数据。 */
data class IssueFinished(
    val lotteryGameId: String,
    val issueNumber: String,
    /** 开奖号码序列。 */
    val drawNumbers: List<Any?>,
    /** 结算 JSON 数组，可为空。 */
    val settlementsJson: JSONArray?,
) : ImEventMarker
