package com.cyrovio.wallet.ui

// Default content type of the trade history items: every item has a null content type.
object WalletHistoryDefaultKey : (Any?) -> Nothing? {
    /**
     * Ignores the item, so every item shares the same null type.
     */
    override fun invoke(item: Any?): Nothing? = null
}
