package com.cyrovio.login.ui

import android.os.Bundle
import com.cyrovio.base.base.L8ComposeActivity

class WKWebLoginComposeActivity : L8ComposeActivity() {

    companion object {
        /** The Compose stability flag the compiled content lambdas read. */
        @JvmField
        val defaultFlags: Int = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setL8Content {
            // Passes finish so the screen can close this activity itself.
            WebViewContent(::finish)
        }
    }
}
