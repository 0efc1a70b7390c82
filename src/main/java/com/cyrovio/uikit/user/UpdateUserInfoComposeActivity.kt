package com.cyrovio.uikit.user

import android.os.Bundle
import com.cyrovio.base.base.L8ComposeActivity

class UpdateUserInfoComposeActivity : L8ComposeActivity() {
    companion object {
        /** The stability marker the Compose compiler gives the class (0: stable), read by the content lambdas. */
        @JvmField
        val stability = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing updateType defaults to 1.
        val updateType = intent.getIntExtra("updateType", 1)
        // Line breaks are removed from the old value, so "a\nb" arrives as "ab".
        val oldStr = intent.getStringExtra("oldStr").orEmpty().replace("\n", "")
        setL8Content {
            UpdateUserInfoScreen(
                updateType = updateType,
                oldStr = oldStr,
                onBack = ::finish
            )
        }
    }
}
