package com.cyrovio.wallet.entity

import com.google.gson.annotations.SerializedName

/**
 * 扩展属性实体
 */
data class ExtendedProperties(
    @SerializedName("Description") val description: String? = null
)
