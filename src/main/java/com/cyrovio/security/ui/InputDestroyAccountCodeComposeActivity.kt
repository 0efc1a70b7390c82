/*
 * Hosts `InputDestroyAccountCodeScreen` in an `L8ComposeActivity`, and the screen's `onBack`
 * finishes the activity.
 */
package com.cyrovio.security.ui

import com.cyrovio.base.base.L8ComposeActivity

class InputDestroyAccountCodeComposeActivity : L8ComposeActivity() {
    override fun onCreate(savedInstanceState: android.os.Bundle?) {
        super.onCreate(savedInstanceState)
        setL8Content {
            InputDestroyAccountCodeScreen(
                onBack = ::finish,
            )
        }
    }
}
