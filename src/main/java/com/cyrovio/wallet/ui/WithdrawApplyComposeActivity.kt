package com.cyrovio.wallet.ui

import android.os.Bundle
import androidx.compose.runtime.internal.StabilityInferred
import com.cyrovio.base.base.L8ComposeActivity

// Hosts the withdraw application screen in its own activity.
@StabilityInferred(parameters = 0)
class WithdrawApplyComposeActivity : L8ComposeActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        // The base onCreate must run before the content is set.
        super.onCreate(savedInstanceState)
        // The content receives this activity as a parameter.
        setL8Content { WithdrawApplyContent(this) }
    }
}
