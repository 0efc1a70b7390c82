package com.cyrovio.login.ui

import android.os.Bundle
import com.cyrovio.base.base.L8ComposeActivity

class WKWebLoginConfirmComposeActivity : L8ComposeActivity() {

    @JvmField
    var authCode = ""

    /** Lets the web side in (GET user/grant_login); 200 closes the screen, else the msg shows. */
    fun onLoginAllow() {
        WKWebLoginConfirmAction(this, 1).invoke()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing auth_code extra leaves authCode empty rather than null.
        authCode = intent.getStringExtra("auth_code") ?: ""
        setL8Content {
            WKWebLoginConfirmContent(this)
        }
    }
}
