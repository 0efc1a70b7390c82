/*
 * Lays out the two-tab wallet screen as a header row, a weighted body and a bottom tab bar.
 * selectedTab 0 shows the wallet view and its header action content, and any other value shows the
 * history list. Taps on the tabs are forwarded through tabContent, so the caller owns the selected
 * index and must pass it back in.
 */
package com.cyrovio.wallet.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import com.cyrovio.base.ui.components.l8.drawHeaderRow
import theme.WalletUiState

@Composable
fun WalletTabsContent(
    selectedTab: Int,
    onBack: () -> Unit,
    tabContent: (Int) -> Unit,
    walletContent: () -> Unit,
    uiState: WalletUiState,
    wallets: List<Wallet>,
    loading: Boolean,
    onRefresh: () -> Unit,
    onAdd: () -> Unit,
    onSearch: () -> Unit,
    records: List<Any?>,
    hasMore: Boolean,
    onItemClick: (Int) -> Unit,
    onLoadMore: () -> Unit,
) {
    Column(modifier = Modifier.fillMaxSize()) {
        // The same test, selectedTab == 0, picks the title, the header content and the body, so
        // all three always switch together.
        val tabTitle = if (selectedTab == 0) "钱包" else "历史"
        // 只有钱包页在标题栏右侧显示操作内容
        val walletHeaderContent: ((Composer, Int) -> Unit)? =
            if (selectedTab == 0) ScaffoldContent(walletContent, uiState.colors, 1) as (Composer, Int) -> Unit else null
        drawHeaderRow(
            title = tabTitle,
            onBack = onBack,
            rightContent = walletHeaderContent,
        )
        // weight(1f) gives the body whatever height the header and tabs leave, which keeps the tab
        // bar at the bottom.
        Box(modifier = Modifier.weight(1f).fillMaxWidth()) {
            if (selectedTab == 0) {
                WalletContent(
                    wallets = wallets,
                    loading = loading,
                    onRefresh = onRefresh,
                    onAdd = onAdd,
                    onSearch = onSearch
                )
            } else {
                WalletHistoryContent(
                    records = records,
                    hasMore = hasMore,
                    onItemClick = onItemClick,
                    onLoadMore = onLoadMore,
                )
            }
        }
        // onTabChange receives the tapped index, and the view switches only once the caller
        // updates selectedTab.
        WalletTabs(
            selectedTab = selectedTab,
            onTabChange = tabContent,
        )
    }
}
