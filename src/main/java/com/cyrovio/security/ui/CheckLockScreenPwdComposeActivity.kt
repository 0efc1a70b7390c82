/*
 * Shows the lock-screen password check and finishes the activity once the screen reports an
 * unlock.
 */
package com.cyrovio.security.ui

import android.os.Bundle
import androidx.activity.addCallback
import com.cyrovio.base.base.L8ComposeActivity

/**
 * 锁屏密码校验页（Compose）
 */
class CheckLockScreenPwdComposeActivity : L8ComposeActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 拦截系统返回键
        onBackPressedDispatcher.addCallback(this) {}
        setL8Content {
            CheckLockScreenPwdScreen(onUnlock = ::finish)
        }
    }
}
