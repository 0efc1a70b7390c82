package com.cyrovio.base.ui.components.l8

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import app.theme.ThemeColors
import com.cyrovio.wallet.entity.WalletInfo

/**
 * Sheet body of the send-red-packet form's currency row: one row a wallet (its currency and
 * balance), the selected one marked; a tap selects that wallet and closes the sheet.
 */
class WalletPickerContent(
    private val wallets: List<*>,
    private val selectedWallet: MutableState<Any?>,
    private val visible: MutableState<Any?>,
    @Suppress("unused") private val colors: ThemeColors
) : (ColumnScope, Composer, Int) -> Unit {

    override fun invoke(scope: ColumnScope, composer: Composer, changed: Int) {
        if ((changed and 17) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        for (item in wallets) {
            val wallet = item as WalletInfo
            composer.startMovableGroup(-1, wallet.id)
            com.bumptech.glide.d_2.f(
                com.bumptech.glide.d_2.e(wallet), "余额 ${wallet.balance}",
                (selectedWallet.value as WalletInfo?)?.id == wallet.id,
                {
                    selectedWallet.value = wallet
                    visible.value = false
                },
                composer, 0
            )
            composer.endMovableGroup()
        }
    }
}
