package com.cyrovio.login.ui

import android.os.Bundle
import com.cyrovio.base.base.L8ComposeActivity

class WKWebLoginComposeActivity : L8ComposeActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setL8Content {
            // Passes finish so the screen can close this activity itself.
            WebViewContent(::finish)
        }
    }
}
