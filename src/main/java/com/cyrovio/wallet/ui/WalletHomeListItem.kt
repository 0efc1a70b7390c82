package com.cyrovio.wallet.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

/** 钱包首页列表中的余额头部条目。 */
fun walletHomeListItem(
    wallets: List<Wallet>,
    onTabClick: () -> Unit,
    onRefresh: () -> Unit,
    onAction: () -> Unit,
): @Composable LazyItemScope.() -> Unit = {
    WalletBalanceHeader(
        wallets = wallets,
        onTabClick = onTabClick,
        onRefresh = onRefresh,
        onAction = onAction
    )
}
