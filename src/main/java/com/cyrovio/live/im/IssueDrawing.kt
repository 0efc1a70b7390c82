package com.cyrovio.live.im

/** 开奖中：已出的号码。 */
data class IssueDrawing(
    val lotteryGameId: String,
    val issueNumber: String,
    val drawNumbers: List<Any?>,
) : ImEventMarker
