/*
 * Carries a room token and a LiveKit server URL parsed by Gson, each blank when its key is absent.
 */
package app.lottery.dto

import com.google.gson.annotations.SerializedName

data class RoomTokenDto(
    @SerializedName("token")
    val token: String = "",
    @SerializedName("livekit_url")
    val livekitUrl: String = ""
)
