package com.cyrovio.live.im

/** 停止下注。 */
data class IssueStopping(val lotteryGameId: String, val issueNumber: String) : ImEventMarker
