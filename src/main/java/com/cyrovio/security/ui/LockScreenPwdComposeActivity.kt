/*
 * Hosts `LockScreenPwdScreen` in an `L8ComposeActivity`, and the screen's `onBack` finishes the
 * activity.
 */
package com.cyrovio.security.ui

import com.cyrovio.base.base.L8ComposeActivity

class LockScreenPwdComposeActivity : L8ComposeActivity() {
    override fun onCreate(savedInstanceState: android.os.Bundle?) {
        super.onCreate(savedInstanceState)
        setL8Content {
            LockScreenPwdScreen(
                onBack = ::finish,
            )
        }
    }
}
