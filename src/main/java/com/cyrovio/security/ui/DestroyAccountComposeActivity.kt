/*
 * Hosts DestroyAccountContent as the screen's content, and its back action finishes this activity.
 */
package com.cyrovio.security.ui

import android.os.Bundle
import com.cyrovio.base.base.L8ComposeActivity

/**
 * 注销账号页
 */
class DestroyAccountComposeActivity : L8ComposeActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setL8Content {
            DestroyAccountContent(onBack = ::finish)
        }
    }
}
