package com.cyrovio.live.im

/** 倒计时：当前阶段与剩余秒数。 */
data class IssueCountdown(val phase: CountdownPhase, val remainingSeconds: Int) : ImEventMarker
