/*
 * Describes one live room entry, as held in LiveRoomsResponse.list, combining channel settings
 * with status flags and timestamps; every field has a default, so missing keys don't fail parsing.
 */
package app.lottery.dto

import com.google.gson.annotations.SerializedName

/**
 * Unlike in ChannelMetaDto, categoryId is an Int here; status, gameStatus, liveStatus and tags
 * stay raw integers, and the three timestamps stay unparsed nullable strings.
 */
data class LiveRoomDto(
    @SerializedName("id")
    val id: String = "",

    @SerializedName("name")
    val name: String = "",

    @SerializedName("status")
    val status: Int = 0,

    @SerializedName("category_id")
    val categoryId: Int = 0,

    @SerializedName("lottery_game_id")
    val lotteryGameId: String = "",

    @SerializedName("cover_url")
    val coverUrl: String = "",

    @SerializedName("announcement")
    val announcement: String? = null,

    @SerializedName("currency")
    val currency: String = "",

    @SerializedName("min_bet")
    val minBet: Double = 0.0,

    @SerializedName("max_bet")
    val maxBet: Double = 0.0,

    @SerializedName("max_mic_seats")
    val maxMicSeats: Int = 0,

    @SerializedName("commission_rate")
    val commissionRate: Double = 0.0,

    @SerializedName("game_status")
    val gameStatus: Int = 0,

    @SerializedName("live_status")
    val liveStatus: Int = 0,

    @SerializedName("tags")
    val tags: Int = 0,

    @SerializedName("started_at")
    val startedAt: String? = null,

    @SerializedName("created_at")
    val createdAt: String? = null,

    @SerializedName("updated_at")
    val updatedAt: String? = null
)
