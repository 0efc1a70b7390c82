package com.cyrovio.imsdk.message

import android.widget.Toast
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import com.cyrovio.base.config.AppConfig

/**
 * Result of setting the lock-screen password: on 200 the new hash (md5 of pin + uid, as sent) is kept
 * in the user info and the screen goes back; otherwise the message is shown and entry starts again.
 */
class PinSetCallback(
    val uid: String,
    val onBack: () -> Unit,
    val firstPin: MutableState<String>,
    val step: MutableIntState,
    val resetKey: MutableIntState,
) : ImMessageHandler {
    override fun onResult(code: Int, msg: String?) {
        if (code == 200) {
            val userInfo = AppConfig.getUserInfo()
            userInfo.lock_screen_pwd = app.chat.util.UiUtils2.md5Hex(firstPin.value + uid)
            AppConfig.saveUserInfo(userInfo)
            onBack()
            return
        }
        Toast.makeText(common.AppContextHolder.getContext(), msg ?: "", Toast.LENGTH_SHORT).apply {
            setGravity(48, 0, 400)
        }.show()
        step.intValue = 0
        firstPin.value = ""
        resetKey.intValue++
    }
}
