/*
 * Holds a lottery provider's id and name, read from JSON by Gson, with empty strings when the keys
 * are missing.
 */
package app.lottery.dto

import com.google.gson.annotations.SerializedName

data class LotteryProviderDto(
    @SerializedName("id")
    val id: String = "",
    @SerializedName("name")
    val name: String = ""
)
