package com.cyrovio.live.viewmodel

import app.lottery.dto.LiveRoomDto
import app.room.RoomInfo
import com.cyrovio.live.entity.RoomType

/**
 * A room as the lobby card and the room screen show it: the bet range as "min-max" (whole amounts without a
 * fraction), live while live_status is 1, and the layout from the room's tags (1 chips, 2 numpad, else the full
 * layout A).
 */
fun LiveRoomDto.toDisplay(): RoomInfo = RoomInfo(
    id = id,
    name = name,
    betRange = "${plainAmount(minBet)}-${plainAmount(maxBet)}",
    type = when (tags) {
        1 -> RoomType.BChips
        2 -> RoomType.BNumpad
        else -> RoomType.A
    },
    isLive = liveStatus == 1,
)

private fun plainAmount(v: Double): String =
    if (v == Math.floor(v) && !v.isInfinite()) v.toLong().toString() else v.toString()
