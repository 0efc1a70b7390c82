/*
 * Checks an entered lock-screen password and counts failures. An instance is passed as a (String)
 * -> Unit. Each call hashes the input with the uid and compares the result to the current user's
 * stored value. A persisted count under lock_screen_pwd_count, which defaults to 5, holds the
 * attempts left. The leftHint and resetKey states are shared with the calling screen.
 */
package com.cyrovio.security.ui

import android.content.Context
import android.view.Gravity
import android.widget.Toast
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import com.cyrovio.base.config.AppConfig
import com.cyrovio.base.config.AppConfigStore
import com.cyrovio.droid.R
import app.sort.ConstantsHolder
import provider.ProvideContext
import app.chat.util.UiUtils2

class CheckLockScreenOnComplete(
    private val uid: String,
    private val onUnlock: () -> Unit,
    private val context: Context,
    private val leftHint: MutableState<String>,
    private val resetKey: MutableIntState,
) : (String) -> Unit {
    override operator fun invoke(p0: String) {
        val uid = uid
        // 本地校验：md5(pwd + uid) 与已存储的锁屏密码对比
        val inputMd5 = UiUtils2.md5Hex(p0 + uid)
        val storedMd5 = AppConfig.currentUser().lock_screen_pwd
        if (inputMd5 == storedMd5) {
            // 成功：重置计数并回调 onUnlock
            AppConfigStore.getInstance().putInt("lock_screen_pwd_count", 5)
            val onUnlock = onUnlock
            onUnlock.invoke()
            return
        }
        // Each failure lowers the stored count by one. Starting from the default 5, the first
        // wrong entry leaves 4, and leftHint shows 4.
        val remaining = AppConfigStore.getInstance().getInt("lock_screen_pwd_count", 5) - 1
        if (remaining <= 0) {
            val context = context
            val msg = context.getString(R.string.lock_screen_pwd_err)
            val toast = Toast.makeText(ProvideContext.instance.context(), msg, Toast.LENGTH_SHORT)
            toast.setGravity(Gravity.TOP, 0, 400)
            toast.show()
            // When no attempts remain, a toast appears at the top and the exit_login event is
            // dispatched instead of allowing another try.
            ConstantsHolder.lock.dispatch(null, "exit_login")
            return
        }
        AppConfigStore.getInstance().putInt("lock_screen_pwd_count", remaining)
        val context = context
        val template = context.getString(R.string.lock_screen_pwd_err_and_exit)
        leftHint.value = String.format(template, remaining)
        // 更新 resetKey 以重置输入
        resetKey.intValue = resetKey.intValue + 1
    }
}
