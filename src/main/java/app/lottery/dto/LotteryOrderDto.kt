/*
 * Describes one lottery bet order as exchanged in JSON, with each Kotlin property bound to a
 * snake_case key through Gson's SerializedName. Because every constructor parameter has a default,
 * Kotlin emits a no-argument constructor, so a key absent from the JSON leaves that default in
 * place.
 */
package app.lottery.dto

import com.google.gson.annotations.SerializedName

/**
 * Amounts, odds, commission, settle amount and profit are Doubles, and status and winning_status
 * are plain Ints that read zero when absent. Only the six time and revoke fields are nullable, so
 * null rather than an empty string marks them unset, and the number lists default to empty.
 */
data class LotteryOrderDto(
    @SerializedName("order_id")
    val orderId: String = "",
    @SerializedName("room_id")
    val roomId: String = "",
    @SerializedName("user_id")
    val userId: String = "",
    @SerializedName("issue_number")
    val issueNumber: String = "",
    @SerializedName("betting_play_id")
    val bettingPlayId: String = "",
    @SerializedName("betting_type")
    val bettingType: String = "",
    @SerializedName("betting_amount")
    val bettingAmount: Double = 0.0,
    @SerializedName("betting_odds")
    val bettingOdds: Double = 0.0,
    @SerializedName("betting_number")
    val bettingNumber: List<String> = emptyList(),
    @SerializedName("status")
    val status: Int = 0,
    @SerializedName("winning_status")
    val winningStatus: Int = 0,
    @SerializedName("settle_amount")
    val settleAmount: Double = 0.0,
    @SerializedName("profit")
    val profit: Double = 0.0,
    @SerializedName("drawing_numbers")
    val drawingNumbers: List<String> = emptyList(),
    @SerializedName("winning_numbers")
    val winningNumbers: List<String> = emptyList(),
    @SerializedName("message_id")
    val messageId: String = "",
    @SerializedName("commission_amount")
    val commissionAmount: Double = 0.0,
    @SerializedName("currency")
    val currency: String = "",
    @SerializedName("order_time")
    val orderTime: String? = null,
    @SerializedName("settle_time")
    val settleTime: String? = null,
    @SerializedName("revoke_reason")
    val revokeReason: String? = null,
    @SerializedName("revoked_at")
    val revokedAt: String? = null,
    @SerializedName("created_at")
    val createdAt: String? = null,
    @SerializedName("updated_at")
    val updatedAt: String? = null
)
