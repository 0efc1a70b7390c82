/*
 * Describes one issue of a lottery game, with its timing, totals and result.
 */
package app.lottery.dto

import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName

/**
 * result stays a raw JsonElement so its shape can vary; totalAmount and totalPayout arrive as
 * strings while totalBets is an Int, and the open, stop and draw times stay unparsed.
 */
data class LotteryIssueDto(
    @SerializedName("issue_number")
    val issueNumber: String = "",

    @SerializedName("lottery_game_id")
    val lotteryGameId: String = "",

    @SerializedName("status")
    val status: Int = 0,

    @SerializedName("result")
    val result: JsonElement? = null,

    @SerializedName("open_time")
    val openTime: String? = null,

    @SerializedName("stop_time")
    val stopTime: String? = null,

    @SerializedName("draw_time")
    val drawTime: String? = null,

    @SerializedName("total_amount")
    val totalAmount: String? = null,

    @SerializedName("total_bets")
    val totalBets: Int = 0,

    @SerializedName("total_payout")
    val totalPayout: String? = null,

    @SerializedName("created_at")
    val createdAt: String? = null,

    @SerializedName("updated_at")
    val updatedAt: String? = null
)
