package com.cyrovio.live.net.dto

/** 加入房间被拒时抛出。 */
class LiveRoomEnterBannedException(
    override val message: String,
) : RuntimeException(message)
