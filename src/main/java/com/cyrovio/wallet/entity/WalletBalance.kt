/*
 * Holds one wallet's balance split into total, available and frozen amounts, each bound to its
 * JSON key through Gson.
 */
package com.cyrovio.wallet.entity

import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

/**
 * Amounts are nullable BigDecimal, so callers must still handle null despite the zero defaults.
 */
data class WalletBalance(
    // 总余额
    @SerializedName("total")
    val total: BigDecimal? = BigDecimal.ZERO,
    
    // 可用余额 - 用户可以使用的余额
    @SerializedName("available")
    val available: BigDecimal? = BigDecimal.ZERO,
    
    // 冻结余额 - 暂时无法使用的余额
    @SerializedName("frozen")
    val frozen: BigDecimal? = BigDecimal.ZERO,
    
    // 货币类型
    @SerializedName("currency")
    val currency: String? = null,
    
    // 更新时间
    @SerializedName("updated_at")
    val updatedAt: Long? = null
)
