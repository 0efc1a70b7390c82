package com.cyrovio.wallet.ui

// Default content type of the wallet list items: every item has a null content type.
object WalletContentDefaultKey : (Any?) -> Nothing? {
    /**
     * Ignores the item, so every item shares the same null type.
     */
    override fun invoke(item: Any?): Nothing? = null
}
