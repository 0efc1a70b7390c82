/*
 * Hosts `SecurityPrivacyScreen` and counts resumes in `resumeCount`, a Compose int state exposed
 * as a plain JVM field.
 */
package com.cyrovio.security.ui

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.mutableIntStateOf
import com.cyrovio.base.base.L8ComposeActivity

class SecurityPrivacyComposeActivity : L8ComposeActivity() {
    @JvmField
    val resumeCount: MutableIntState = mutableIntStateOf(0)
    override fun onCreate(savedInstanceState: android.os.Bundle?) {
        super.onCreate(savedInstanceState)
        setL8Content {
            SecurityPrivacyScreen(
                onBack = ::finish,
            )
        }
    }

    override fun onResume() {
        super.onResume()
        // The count rises on every resume, including the first one after `onCreate`, so it is 1
        // once the screen first shows.
        resumeCount.intValue++
    }
}
