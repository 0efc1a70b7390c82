/*
 * Adds one tappable row per wallet to a lazy list for picking the wallet and currency to send
 * from. Each row shows d_2.e(wallet) followed by the balance in parentheses. Tapping a row stores
 * that wallet in the caller's selection state and closes the currency sheet by clearing its flag.
 */
package com.cyrovio.wallet.ui.redpacket

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.bumptech.glide.d_2
import com.cyrovio.wallet.entity.WalletInfo
import design.Dimens
import design.FontSizes
import icons.AppIcons
import app.theme.ThemeColors

/** 币种选择列表：显示钱包名称与余额，与当前所选币种相同的行带勾选图标 */
internal fun LazyListScope.walletItems(
    wallets: List<WalletInfo>,
    selectedWallet: MutableState<WalletInfo?>,
    showCurrencySheet: MutableState<Boolean>,
    colors: ThemeColors
) {
    items(wallets) { wallet ->
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable {
                    selectedWallet.value = wallet
                    showCurrencySheet.value = false
                }
                .padding(horizontal = Dimens.horizontalPadding, vertical = Dimens.verticalPadding),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = "${d_2.e(wallet)} (${wallet.balance})",
                modifier = Modifier.weight(1f),
                color = colors.textPrimary,
                fontSize = FontSizes.body
            )
            // Rows are matched by currency id, not by wallet, so every wallet that shares the
            // selected currency gets the check. When the selection is null and a wallet's currency
            // id is also null, null == null is true and that row is checked too.
            if (selectedWallet.value?.currency?.id == wallet.currency?.id) {
                Icon(
                    imageVector = AppIcons.check(),
                    contentDescription = null,
                    modifier = Modifier.size(18.dp),
                    tint = colors.primary
                )
            }
        }
    }
}
