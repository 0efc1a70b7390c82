/*
 * Holds an entry reply whose only field is an optional, unparsed mute end time.
 */
package app.lottery.dto

import com.google.gson.annotations.SerializedName

data class EnterResultDto(
    @SerializedName("muted_until")
    val mutedUntil: String? = null
)
