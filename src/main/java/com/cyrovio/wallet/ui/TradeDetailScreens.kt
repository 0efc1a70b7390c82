package com.cyrovio.wallet.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import com.cyrovio.wallet.entity.TradeRecord

/** The trade detail page, for compiled lambdas that call it with their own composer. */
object TradeDetailScreens {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun TradeDetailScreen(record: TradeRecord, onBack: () -> Unit, composer: Composer, changed: Int) {
        (@Composable { TradeUiHelpers.TradeDetailScreen(record, onBack) } as (Composer, Int) -> Unit)(composer, 1)
    }
}
