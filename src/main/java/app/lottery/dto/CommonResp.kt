/*
 * Wraps an API reply as a status code, an optional payload and a message.
 */
package app.lottery.dto

import com.google.gson.annotations.SerializedName

/**
 * A missing code reads as -1.
 */
data class CommonResp<T>(
    @SerializedName("code")
    val code: Int = -1,

    @SerializedName("data")
    val data: T? = null,

    @SerializedName("message")
    val message: String? = null
)
