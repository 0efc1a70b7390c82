/*
 * Gives the wallet screens their Material icons for the wallet itself and the settings entry, each
 * read from Icons.Filled on every call.
 */
package icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AccountBalanceWallet
import androidx.compose.material.icons.filled.Settings
import androidx.compose.ui.graphics.vector.ImageVector

/** Icons of the wallet screens. */
object WalletIcons {
    @JvmStatic
    fun walletIcon(): ImageVector = Icons.Filled.AccountBalanceWallet

    @JvmStatic
    fun settings(): ImageVector = Icons.Filled.Settings
}
