/*
 * Wraps one page of orders from JSON, where missing keys give page 1, a total of 0 and an empty
 * list.
 */
package app.lottery.dto

import com.google.gson.annotations.SerializedName

data class OrderListResponse(
    @SerializedName("list")
    val list: List<LotteryOrderDto> = emptyList(),
    @SerializedName("page")
    val page: Int = 1,
    @SerializedName("total")
    val total: Int = 0
)
