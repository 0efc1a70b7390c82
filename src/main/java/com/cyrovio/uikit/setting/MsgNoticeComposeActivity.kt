/*
 * Notification settings page: onCreate sets its content to SettingsScreenLambda kind 2, built with
 * this activity.
 */
package com.cyrovio.uikit.setting

import android.os.Bundle
import androidx.compose.runtime.currentComposer
import com.cyrovio.base.base.L8ComposeActivity

/** 新消息通知页面 Compose Activity (personal_center "new_msg_notice") */
class MsgNoticeComposeActivity : L8ComposeActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setL8Content { SettingsScreenLambda(this, 2).invoke(currentComposer, 0) }
    }
}
