/*
 * Hosts the language screen through the base activity's content setter and finishes the activity
 * when the screen navigates back.
 */
package com.cyrovio.uikit.setting

import android.os.Bundle
import com.cyrovio.base.base.L8ComposeActivity

/** 语言设置页面 Compose Activity */
class WKLanguageComposeActivity : L8ComposeActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setL8Content {
            WKLanguageScreen(
                onNavigateBack = { finish() },
            )
        }
    }
}
