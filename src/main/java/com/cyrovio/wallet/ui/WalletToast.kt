package com.cyrovio.wallet.ui

import android.view.Gravity
import android.widget.Toast
import app.AppContextHolder

/**
 * The wallet's toast under the name its click handlers call (WalletScreens.showToast): a short
 * toast near the top of the screen, 400 px down, on the application context, as the top-level
 * showToast of WalletScreens.kt shows it.
 */
object WalletScreens {
    @JvmStatic
    fun showToast(message: String) {
        val ctx = AppContextHolder.instance.getContext()
        Toast.makeText(ctx, message, Toast.LENGTH_SHORT).apply {
            setGravity(Gravity.TOP, 0, 400)
        }.show()
    }

    /** A message for the user (e.g. how to reset the payment password), as the wallet's toast. */
    @JvmStatic
    fun showMessage(message: String) = showToast(message)
}
