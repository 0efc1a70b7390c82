package com.cyrovio.wallet.ui

import android.os.Bundle
import androidx.compose.runtime.internal.StabilityInferred
import com.cyrovio.base.base.L8ComposeActivity

// Hosts the wallet settings screen in its own activity.
@StabilityInferred(parameters = 0)
class WalletSettingComposeActivity : L8ComposeActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        // The base onCreate must run before the content is set.
        super.onCreate(savedInstanceState)
        // The content receives this activity as a parameter.
        setL8Content { WalletSettingContent(this) }
    }

    companion object {
        /** The compiler's stability flags of this class, as ActivityNavigator reads them. */
        @JvmField
        val stabilityParameters: Int = 0
    }
}
