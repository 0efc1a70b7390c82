/*
 * Carries a channel's descriptive and betting settings; keys missing from the JSON keep the
 * constructor defaults, since every parameter has one.
 */
package app.lottery.dto

import com.google.gson.annotations.SerializedName

/**
 * Only announcement is nullable; missing numbers read as zero, so a zero maxBet can't be told
 * apart from an absent limit.
 */
data class ChannelMetaDto(
    @SerializedName("id")
    val id: String = "",

    @SerializedName("name")
    val name: String = "",

    @SerializedName("category_id")
    val categoryId: String = "",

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
    val maxMicSeats: Int = 0
)
