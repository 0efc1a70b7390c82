package com.cyrovio.uikit.setting

import android.os.Bundle
import androidx.compose.runtime.currentComposer
import com.cyrovio.base.base.L8ComposeActivity

/** 通用设置页面 Compose Activity */
class SettingComposeActivity : L8ComposeActivity() {
    /**
     * Sets the content to SettingsScreenLambda kind 3, built with this activity, in the current
     * composer.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setL8Content { SettingsScreenLambda(this, 3).invoke(currentComposer, 0) }
    }
}
