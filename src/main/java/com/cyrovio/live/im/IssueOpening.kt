package com.cyrovio.live.im

/** 开盘：开盘时间与封盘时间。 */
data class IssueOpening(
    val lotteryGameId: String,
    val issueNumber: String,
    val openTime: Long,
    val stopTime: Long,
) : ImEventMarker
