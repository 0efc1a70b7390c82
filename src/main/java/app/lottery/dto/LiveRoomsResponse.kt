/*
 * Holds a list of live rooms and a total count, which are empty or zero when absent.
 */
package app.lottery.dto

import com.google.gson.annotations.SerializedName

data class LiveRoomsResponse(
    @SerializedName("list")
    val list: List<LiveRoomDto> = emptyList(),

    @SerializedName("total")
    val total: Int = 0
)
