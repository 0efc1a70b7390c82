package com.cyrovio.uikit.user

import android.os.Bundle
import androidx.compose.runtime.mutableIntStateOf
import com.cyrovio.base.base.L8ComposeActivity

class MyInfoComposeActivity : L8ComposeActivity() {
    /**
     * Starts at 0 and reaches 1 on the first onResume, so each new value marks one return to the
     * foreground.
     */
    val resumeCount = mutableIntStateOf(0)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setL8Content {
            MyInfoScreen(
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
