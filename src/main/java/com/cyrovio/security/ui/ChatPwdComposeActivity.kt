/*
 * Hosts ChatPwdContent as the whole screen, and its back action finishes the activity.
 */
package com.cyrovio.security.ui

import android.os.Bundle
import com.cyrovio.base.base.L8ComposeActivity

/**
 * 聊天密码页
 */
class ChatPwdComposeActivity : L8ComposeActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setL8Content {
            ChatPwdContent(onBack = ::finish)
        }
    }
}
