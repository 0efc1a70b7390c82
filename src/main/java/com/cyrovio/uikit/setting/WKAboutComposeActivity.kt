/*
 * Hosts the about screen through the base activity's content setter and finishes the activity when
 * the screen asks to go back.
 */
package com.cyrovio.uikit.setting

import android.os.Bundle
import com.cyrovio.base.base.L8ComposeActivity

/** 关于应用页面 Compose Activity */
class WKAboutComposeActivity : L8ComposeActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setL8Content {
            WKAboutScreen(
                onBack = { finish() },
            )
        }
    }
}
