package com.cyrovio.login.ui

import android.os.Bundle
import com.cyrovio.base.base.L8ComposeActivity

class WKWebLoginConfirmComposeActivity : L8ComposeActivity() {

    var authCode = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing auth_code extra leaves authCode empty rather than null.
        authCode = intent.getStringExtra("auth_code") ?: ""
        setL8Content {
            WKWebLoginConfirmContent(this)
        }
    }
}
