package com.cyrovio.live.viewmodel

import app.lottery.dto.ChannelConfigDto
import app.room.RoomInfo

/**
 * Every overlay or zone change in RoomViewModel replaces this whole object through copy.
 */
data class LoadedState(
    val room: RoomInfo,
    val zones: ZoneState,
    val overlay: OverlayState,
    val bet: BetState,
    val channelConfig: ChannelConfigDto?,
    val issue: IssueState
) : LoadState {
    /**
     * Prints as "Loaded(...)" instead of the class name; channelConfig may show as null.
     */
    override fun toString(): String =
        "Loaded(room=$room, zones=$zones, overlay=$overlay, bet=$bet, channelConfig=$channelConfig, issue=$issue)"
}
