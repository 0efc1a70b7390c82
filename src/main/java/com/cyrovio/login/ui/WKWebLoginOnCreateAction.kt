package com.cyrovio.login.ui

/** The back action of the web-login page: closes it. */
class WKWebLoginOnCreateAction(private val activity: WKWebLoginComposeActivity) : () -> Unit {
    override fun invoke() {
        activity.finish()
    }
}
