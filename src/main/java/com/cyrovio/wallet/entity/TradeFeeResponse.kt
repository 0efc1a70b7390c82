package com.cyrovio.wallet.entity

/** The fee settings of a currency at a trade provider, as the withdraw form keys them by currency. */
typealias TradeFeeResponse = TradeProviderCurrency
