package com.cyrovio.uikit.user

import android.os.Bundle
import androidx.compose.runtime.mutableIntStateOf
import com.cyrovio.base.base.L8ComposeActivity

class MyInfoComposeActivity : L8ComposeActivity() {
    companion object {
        /** The stability marker the Compose compiler gives the class (0: stable), read by the content lambdas. */
        @JvmField
        val stability = 0
    }

    /**
     * Starts at 0 and reaches 1 on the first onResume, so each new value marks one return to the
     * foreground.
     */
    val resumeCount = mutableIntStateOf(0)

    /** The compiled-form content's (UserComposeContent kind 1) refresh key: [resumeCount]. */
    @JvmField
    val intState = resumeCount

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setL8Content {
            MyInfoCardScreen(
                refreshKey = resumeCount.intValue,
                onBack = ::finish
            )
        }
    }

    override fun onResume() {
        super.onResume()
        // Counted so the screen reloads whenever the activity comes back.
        resumeCount.intValue = resumeCount.intValue + 1
    }
}
