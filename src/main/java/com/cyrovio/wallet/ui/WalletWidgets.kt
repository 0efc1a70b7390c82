package com.cyrovio.wallet.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import com.cyrovio.imsdk.entity.WKChannel

/**
 * The wallet pieces that compiled lambdas call with their own composer, each drawing the page's
 * composable of the same look in that composer.
 */
object WalletWidgets {

    /** The wallet-disabled page: the message, a back action and the page's one button. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun WalletForbiddenScreen(message: String, onBack: () -> Unit, onAction: () -> Unit, composer: Composer, changed: Int) {
        (@Composable { MessagePage(message, onBack, onAction) } as (Composer, Int) -> Unit)(composer, 1)
    }

    /** One channel (avatar and name) of a pick list. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun ChannelRow(channel: WKChannel, onClick: () -> Unit, composer: Composer, changed: Int) {
        (@Composable { ChannelItem(channel, onClick) } as (Composer, Int) -> Unit)(composer, 1)
    }

    /** A row of text that acts when tapped. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun TextActionRow(text: String, onClick: () -> Unit, composer: Composer, changed: Int) {
        (@Composable { ActionRow(text, onClick) } as (Composer, Int) -> Unit)(composer, 1)
    }

    /** A label and its value (InfoRow), in compiled form with the value colour (Color, packed or null) and weight. */
    @JvmStatic
    fun DetailRow(label: String, value: String, valueColor: Any?, bold: Boolean, composer: Composer, changed: Int, defaults: Int) =
        WalletScreens.InfoRow(label, value, valueColor, bold, composer, changed, defaults)
}
