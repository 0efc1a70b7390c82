package com.cyrovio.wallet.ui

import androidx.compose.runtime.Composer

/** The wallet's parts under the names the switch classes call them by. */
object WalletComponents {
    /** The service list page ([WalletScreens.OptionPanel]): title, entries, redraw tick, records, pick, back. */
    @JvmStatic
    fun SelectionList(
        title: String, items: List<*>, selectedIndex: Int, onRecords: () -> Unit,
        onSelect: (Any?) -> Unit, onBack: () -> Unit, composer: Composer, changed: Int,
    ) = WalletScreens.OptionPanel(title, items, selectedIndex, onRecords, onSelect, onBack, composer, changed)
}
