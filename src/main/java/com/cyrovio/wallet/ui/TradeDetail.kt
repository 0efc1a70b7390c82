package com.cyrovio.wallet.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.vector.ImageVector
import com.cyrovio.base.ui.components.l8.renderIn

/** The trade detail's parts in compiled form, as the security page's detail content calls them. */
object TradeDetail {
    /** Reads the server's trade times ([TradeUiHelpers.isoFormat]). */
    val parseFormat get() = TradeUiHelpers.isoFormat

    /** Shows them as "yyyy-MM-dd HH:mm:ss" ([TradeUiHelpers.dateTimeFormat]). */
    val displayFormat get() = TradeUiHelpers.dateTimeFormat

    /** The trade type's name in the app's language ([TradeUiHelpers.localizeTradeType]). */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun tradeTypeLabel(name: String, composer: Composer): String {
        val label: @Composable () -> String = { TradeUiHelpers.localizeTradeType(name) }
        return (label as (Composer, Int) -> String)(composer, 1)
    }

    /** A label/value row ([TradeUiHelpers.InfoRow]); bit 3 of [defaults] leaves the icon click out. */
    @JvmStatic
    fun detailRow(
        label: String, value: String, icon: ImageVector?, onIconClick: (() -> Unit)?,
        composer: Composer, changed: Int, defaults: Int,
    ) = renderIn(composer) {
        TradeUiHelpers.InfoRow(label, value, if (defaults and 4 != 0) null else icon,
            if (defaults and 8 != 0) null else onIconClick)
    }
}
