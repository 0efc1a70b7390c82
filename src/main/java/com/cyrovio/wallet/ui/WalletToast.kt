package com.cyrovio.wallet.ui

import android.view.Gravity
import android.widget.Toast
import app.AppContextHolder
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.ui.unit.dp

/**
 * The wallet's toast under the name its click handlers call (WalletScreens.showToast): a short
 * toast near the top of the screen, 400 px down, on the application context, as the top-level
 * showToast of WalletScreens.kt shows it.
 */
object WalletScreens {
    /**
     * A tappable row: [icon] then [label], in compiled form (flags first, then the composer), as
     * the wallet pages list their actions.
     */
    @JvmStatic
    fun IconActionRow(
        changed: Int,
        composer: androidx.compose.runtime.Composer,
        modifier: androidx.compose.ui.Modifier,
        icon: androidx.compose.ui.graphics.vector.ImageVector,
        label: String,
        onClick: () -> Unit
    ) = com.cyrovio.base.ui.components.l8.renderIn(composer) {
        androidx.compose.foundation.layout.Row(
            modifier.clickable(onClick = onClick).padding(vertical = 12.dp),
            verticalAlignment = androidx.compose.ui.Alignment.CenterVertically
        ) {
            androidx.compose.material3.Icon(icon, contentDescription = null)
            androidx.compose.foundation.layout.Spacer(androidx.compose.ui.Modifier.width(12.dp))
            androidx.compose.material3.Text(label)
        }
    }

    /**
     * The rounded card (RoundedCard of WalletScreens.kt) in compiled form: (content, composer,
     * changed), content being a compiled (Composer, Int) lambda.
     */
    @JvmStatic
    fun RoundedCard(content: Any?, composer: androidx.compose.runtime.Composer, changed: Int) =
        com.cyrovio.base.ui.components.l8.renderIn(composer) {
            com.cyrovio.wallet.ui.RoundedCard { com.cyrovio.base.ui.components.l8.Slot(content) }
        }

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
