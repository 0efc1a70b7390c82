package com.cyrovio.wallet.ui

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import app.theme.ThemeColors
import design.Dimens
import design.FontSizes
import theme.WalletUiState
import theme.walletColors

/** One wallet of the wallet home list. */
typealias Wallet = com.cyrovio.wallet.entity.WalletInfo

/**
 * 钱包首页头部：钱包数量, 以及明细 / 刷新 / 添加 三个入口 (onTabClick 打开明细页, onRefresh 重新加载,
 * onAction 添加钱包)。
 */
@Composable
fun WalletBalanceHeader(
    wallets: List<Wallet>,
    onTabClick: () -> Unit,
    onRefresh: () -> Unit,
    onAction: () -> Unit,
) {
    val colors = walletColors()
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = Dimens.itemHorizontalPadding, vertical = Dimens.itemVerticalPadding),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = "我的钱包(${wallets.size})",
            modifier = Modifier.weight(1f),
            color = colors.textPrimary,
            fontSize = FontSizes.listItem,
            fontWeight = FontWeight.Bold,
        )
        TextButton(onClick = onTabClick) { Text(text = "明细", color = colors.accent) }
        TextButton(onClick = onRefresh) { Text(text = "刷新", color = colors.accent) }
        TextButton(onClick = onAction) { Text(text = "添加", color = colors.accent) }
    }
}

/** The header item of the wallet home list; items that are not wallets are left out of its count. */
@Composable
fun LazyItemScope.WalletHomeListItem(
    items: List<*>,
    onTabClick: () -> Unit,
    onRefresh: () -> Unit,
    onAction: () -> Unit,
) {
    walletHomeListItem(items.filterIsInstance<Wallet>(), onTabClick, onRefresh, onAction)(this)
}

/** The "我的资产" section title of the wallet home list. */
@Composable
fun LazyItemScope.AssetsSectionContent(theme: ThemeColors) {
    assetsSection(WalletUiState(theme), 0)(this)
}

/** The empty-state row of the wallet home list, shown when there is no wallet. */
@Composable
fun LazyItemScope.EmptyContent(theme: ThemeColors) {
    assetsSection(WalletUiState(theme), 1)(this)
}

/** One wallet row: currency name (short name when it has none) and the balance with two decimals. */
@Composable
fun WalletAssetItem(asset: Any?) {
    val wallet = asset as Wallet
    val colors = walletColors()
    val currency = wallet.currency
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = Dimens.itemHorizontalPadding, vertical = Dimens.itemVerticalPadding),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = currency?.name?.takeIf { it.isNotEmpty() } ?: currency?.shortName ?: "",
            modifier = Modifier.weight(1f),
            color = colors.textPrimary,
            fontSize = FontSizes.listItem,
        )
        Text(
            text = "%.2f".format(wallet.balance),
            color = colors.textPrimary,
            fontSize = FontSizes.listItem,
        )
    }
}
