/*
 * Reads the `isSetNewPwd` extra, false when absent, and shows `InputLockScreenPwdScreen` in set or
 * check mode.
 */
package com.cyrovio.security.ui

import com.cyrovio.base.base.L8ComposeActivity

class InputLockScreenPwdComposeActivity : L8ComposeActivity() {
    override fun onCreate(savedInstanceState: android.os.Bundle?) {
        super.onCreate(savedInstanceState)
        // The mode is read once in `onCreate` and stays fixed for this activity instance.
        val isSetNewPwd = intent.getBooleanExtra("isSetNewPwd", false)
        setL8Content {
            InputLockScreenPwdScreen(
                isSetNewPwd = isSetNewPwd,
                onBack = ::finish,
            )
        }
    }
}
