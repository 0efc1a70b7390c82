package com.cyrovio.live.im

/** 游戏终止（维护 / 管理员停止 / 洗牌）。 */
data class IssueTerminated(
    val lotteryGameId: String,
    val reason: TerminatedReason,
    val message: String?,
) : ImEventMarker
