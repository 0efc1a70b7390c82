package com.cyrovio.live.im

/** 倒计时阶段。 */
enum class CountdownPhase { Betting, Stopping }
