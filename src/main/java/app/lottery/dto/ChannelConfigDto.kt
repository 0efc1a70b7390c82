/*
 * Groups a channel's metadata, game detail and rule lists read from one JSON object.
 */
package app.lottery.dto

import com.google.gson.annotations.SerializedName

/**
 * Rule entries are untyped, so Gson fills them with generic maps, lists and primitives.
 */
data class ChannelConfigDto(
    @SerializedName("channel")
    val channel: ChannelMetaDto = ChannelMetaDto(),

    @SerializedName("lottery_game")
    val lotteryGame: LotteryGameDetailDto = LotteryGameDetailDto(),

    @SerializedName("point_rules")
    val pointRules: List<Any> = emptyList(),

    @SerializedName("cashback_rules")
    val cashbackRules: List<Any> = emptyList()
)
