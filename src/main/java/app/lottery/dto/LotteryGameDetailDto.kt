/*
 * Describes a lottery game with its provider and play categories.
 */
package app.lottery.dto

import com.google.gson.annotations.SerializedName

/**
 * isEnabled defaults to true, so a reply without is_enabled treats the game as enabled; provider
 * is null when absent, and play categories stay untyped.
 */
data class LotteryGameDetailDto(
    @SerializedName("id")
    val id: String = "",

    @SerializedName("provider")
    val provider: LotteryProviderDto? = null,

    @SerializedName("name")
    val name: String = "",

    @SerializedName("logo")
    val logo: String = "",

    @SerializedName("description")
    val description: String = "",

    @SerializedName("is_enabled")
    val isEnabled: Boolean = true,

    @SerializedName("play_categories")
    val playCategories: List<Any> = emptyList()
)
