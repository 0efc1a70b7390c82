package com.cyrovio.wallet.entity

/** One wallet as the wallet home lists it: the payment API's WalletInfo. */
typealias WalletSummary = WalletInfo
