/*
 * Builds lazy-list item content for the assets section, chosen by an integer kind. Kind 0 yields
 * the bold section title, and any other value yields a centered empty-state hint. Text colors come
 * from the passed WalletUiState, and sizes and spacing come from the shared design objects.
 */
package com.cyrovio.wallet.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import design.AppColors
import design.Dimens
import theme.WalletUiState

/** 资产区域条目：区域标题 / 空态 */
fun assetsSection(
    uiState: WalletUiState,
    kind: Int,
): @Composable LazyItemScope.() -> Unit = {
    when (kind) {
        // Kind 0 is the title row: left-aligned with the start padding, with one item gap above
        // it.
        0 -> Text(
            text = "我的资产",
            fontSize = AppColors.bodyTextSize,
            fontWeight = FontWeight.Bold,
            color = uiState.headerTextColor,
            modifier = Modifier.padding(start = Dimens.startPadding, top = Dimens.itemGap)
        )
        else -> Box(
            modifier = Modifier.fillMaxWidth().padding(top = Dimens.sectionGap),
            contentAlignment = Alignment.Center
        ) {
            // Every other kind, for example 1 or -1, lands here and shows the no-wallet hint
            // centered across the full width.
            Text(
                text = "暂无钱包信息",
                fontSize = AppColors.hintTextSize,
                color = uiState.secondaryTextColor
            )
        }
    }
}
