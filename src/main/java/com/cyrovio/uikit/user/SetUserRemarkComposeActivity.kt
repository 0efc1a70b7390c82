/*
 * Opens the remark-editing screen for the "uid" extra, prefilled with the "oldStr" extra; going
 * back finishes the activity.
 */
package com.cyrovio.uikit.user

import android.os.Bundle
import com.cyrovio.base.base.L8ComposeActivity

class SetUserRemarkComposeActivity : L8ComposeActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Absent extras become empty strings, so the screen never receives null.
        val uid = intent.getStringExtra("uid").orEmpty()
        val oldStr = intent.getStringExtra("oldStr").orEmpty()
        setL8Content {
            SetUserRemarkScreen(
                uid = uid,
                oldStr = oldStr,
                onBack = ::finish
            )
        }
    }
}
