package com.cyrovio.uikit.user

import android.os.Bundle
import com.cyrovio.base.base.L8ComposeActivity

class UserQrComposeActivity : L8ComposeActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // No extras are read; the screen gets only the back action.
        setL8Content {
            UserQrScreen(
                onBack = ::finish
            )
        }
    }
}
