package com.cyrovio.uikit.user

import android.os.Bundle
import com.cyrovio.base.base.L8ComposeActivity

class UserQrComposeActivity : L8ComposeActivity() {
    companion object {
        /** The stability marker the Compose compiler gives the class (0: stable), read by the content lambdas. */
        @JvmField
        val stability = 0
    }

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
