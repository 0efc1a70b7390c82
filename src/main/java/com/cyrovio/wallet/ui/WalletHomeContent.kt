package com.cyrovio.wallet.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import com.cyrovio.wallet.entity.TradeRecord
import com.cyrovio.wallet.entity.WalletInfo

/**
 * 钱包首页内容 as WalletHomeComposeActivity calls it: the full home screen with the tab and the
 * actions wired to the activity's own handlers (WalletHomeActions: 0 settings, 1 transfer via the
 * contact picker, 2 recharge, 3 withdraw; WalletHomeTradeCallback: 0 tab change, 1 record detail).
 */
@Composable
fun WalletHomeScreen(
    walletItems: List<WalletInfo>,
    isLoadingWallets: Boolean,
    tradeRecords: List<TradeRecord>,
    isLoadingRecords: Boolean,
    onBack: () -> Unit,
    onLoadMore: () -> Unit
) {
    val activity = LocalContext.current as WalletHomeComposeActivity
    WalletHomeScreen(
        selectedTab = activity.tabIndex.intValue,
        onTabChange = WalletHomeTradeCallback(0, activity),
        wallets = walletItems,
        isWalletLoading = isLoadingWallets,
        records = tradeRecords,
        isRecordLoading = isLoadingRecords,
        onBack = onBack,
        onMoreClick = WalletHomeActions(0, activity),
        onTransfer = WalletHomeActions(1, activity),
        onRecharge = WalletHomeActions(2, activity),
        onWithdraw = WalletHomeActions(3, activity),
        onRecordClick = WalletHomeTradeCallback(1, activity),
        onLoadMore = onLoadMore
    )
}
