package com.cyrovio.live.viewmodel

/** 一期的阶段。 */
enum class IssuePhase { Idle, Betting, Stopping, Drawing, Finished, Terminated }
