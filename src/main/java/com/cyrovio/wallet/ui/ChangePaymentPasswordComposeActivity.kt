/*
 * Hosts the payment password change screen, passing the activity's own finish as the screen's back
 * action.
 */
package com.cyrovio.wallet.ui

import android.os.Bundle
import com.cyrovio.base.base.L8ComposeActivity

class ChangePaymentPasswordComposeActivity : L8ComposeActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setL8Content {
            ChangePaymentPasswordScreen(context = this, onBack = ::finish)
        }
    }
}
