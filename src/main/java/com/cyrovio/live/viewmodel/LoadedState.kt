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

    companion object {
        /**
         * The room actions' (Java) copy: each part whose bit (1 = zones, 2 = overlay, 3 = bet, 4 = channelConfig)
         * is set in [mask] keeps the value of [state]; the others take the value given. Room and issue are kept.
         */
        @JvmStatic
        fun copy(
            state: LoadedState,
            zones: ZoneState?,
            overlay: OverlayState?,
            bet: BetState?,
            channelConfig: ChannelConfigDto?,
            mask: Int,
        ): LoadedState = LoadedState(
            state.room,
            if (mask and 2 != 0) state.zones else zones!!,
            if (mask and 4 != 0) state.overlay else overlay!!,
            if (mask and 8 != 0) state.bet else bet!!,
            if (mask and 16 != 0) state.channelConfig else channelConfig,
            state.issue,
        )
    }
}
