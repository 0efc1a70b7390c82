/*
 * Hosts `DisconnectScreenSaverScreen`, and the screen's `onBack` finishes the activity. A system
 * back press does not finish it and runs `ChatViewHandler(10)` with this activity instead.
 */
package com.cyrovio.security.ui

import androidx.activity.addCallback
import com.cyrovio.advanced.ui.ChatViewHandler
import com.cyrovio.base.base.L8ComposeActivity

class DisconnectScreenSaverComposeActivity : L8ComposeActivity() {
    override fun onCreate(savedInstanceState: android.os.Bundle?) {
        super.onCreate(savedInstanceState)
        // With this activity as lifecycle owner, the callback is active only while the activity is
        // started and is removed on destroy.
        onBackPressedDispatcher.addCallback(
            this,
            onBackPressed = { ChatViewHandler(10).invoke(this) },
        )
        setL8Content {
            DisconnectScreenSaverScreen(
                onBack = ::finish,
            )
        }
    }
}
