/*
 * Holds the send-red-packet screen's arguments. When invoked with a composer, it calls d_2.d again
 * with the same values and returns Unit. It passes changed with its lowest bit set through c_2.b0.
 */
package com.cyrovio.wallet.ui

import androidx.compose.runtime.Composer

/** Restart block of the send-red-packet screen (com.bumptech.glide.d_2.d). */
class RedPacketScreenRestart(
    private val type: Int,
    private val wallets: List<*>,
    private val loading: Boolean,
    private val sheetOption: Int,
    private val onConfirm: kotlin.jvm.functions.Function6<com.cyrovio.wallet.entity.WalletInfo, String, Int, String, Int, String, Unit>,
    private val onBack: () -> Unit,
    private val changed: Int
) : (Any?, Any?) -> Any? {

    override fun invoke(composer: Any?, flags: Any?): Any? {
        com.bumptech.glide.d_2.d(
            type, wallets, loading, sheetOption, onConfirm, onBack, composer as Composer,
            androidx.compose.runtime.c_2.b0(changed or 1)
        )
        return Unit
    }
}
