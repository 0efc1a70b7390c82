package com.cyrovio.wallet.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.cyrovio.wallet.entity.WalletInfo

// Item content of the wallet list: one card per wallet.
class WalletContentItem(
    private val items: List<Any?>,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // Every item must be a non-null WalletInfo, or this cast throws.
        val currency = items[index] as WalletInfo
        WalletCurrencyCard(currency)
    }
}
