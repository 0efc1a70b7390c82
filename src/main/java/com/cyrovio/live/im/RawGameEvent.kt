package com.cyrovio.live.im

/**
 * 带来源频道 ID 的游戏事件。
 */
data class RawGameEvent(val channelId: String, val event: ImEventMarker)
