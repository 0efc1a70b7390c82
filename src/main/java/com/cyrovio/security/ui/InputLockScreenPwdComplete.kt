/*
 * Handles a completed PIN entry and is passed around as a `(String) -> Unit`. In check mode
 * (`isSetNewPwd` false) it compares `md5Hex(pin + uid)` with the stored `lock_screen_pwd`. On a
 * match it opens `LockScreenPwdComposeActivity` and calls `onBack`. In set mode it runs a
 * two-entry flow held in the caller's `step` and `firstPin` states and sends the hash to `UserApi`
 * once both entries agree. A rejected or advanced entry increments `resetKey`.
 */
package com.cyrovio.security.ui

import android.content.Intent
import account.presenter.AccountModel
import api.ImMessageCallback
import api.UserApi
import com.cyrovio.base.base.WKBaseModel
import com.cyrovio.imsdk.message.PinSetCallback
import java.util.HashMap

internal class InputLockScreenPwdComplete(
    private val isSetNewPwd: Boolean,
    private val uid: String,
    private val context: android.content.Context,
    private val onBack: () -> Unit,
    private val resetKey: androidx.compose.runtime.MutableIntState,
    private val step: androidx.compose.runtime.MutableIntState,
    private val firstPin: androidx.compose.runtime.MutableState<String>,
) : (String) -> Unit {
    override fun invoke(pin: String) {
        if (!isSetNewPwd) {
            // Check mode appends the constructor's `uid` to the PIN, while set mode appends
            // `AppConfig.getUid()`.
            val hash = app.chat.util.UiUtils2.md5Hex(pin + uid)
            if (hash == com.cyrovio.base.config.AppConfig.getUserInfo().lock_screen_pwd) {
                context.startActivity(
                    Intent(
                        context,
                        LockScreenPwdComposeActivity::class.java
                    )
                )
                // `onBack` runs after the new activity is started, so this screen closes behind
                // it.
                onBack()
            } else {
                android.widget.Toast.makeText(
                    common.AppContextHolder.getContext(),
                    "锁屏密码错误",
                    0
                ).apply {
                    setGravity(48, 0, 400)
                }.show()
                // Only the counter changes on a wrong PIN, and no attempt count is kept.
                resetKey.intValue++
            }
            return
        }
        // Example: a first entry of 1234 sets firstPin to 1234 and step to 1. A second entry of
        // 1243 resets them to "" and 0. A second entry of 1234 sends the request.
        if (step.intValue == 0) {
            firstPin.value = pin
            step.intValue = 1
            resetKey.intValue++
        } else {
            if (pin != firstPin.value) {
                android.widget.Toast.makeText(
                    common.AppContextHolder.getContext(),
                    "两次输入不一致",
                    0
                ).apply {
                    setGravity(48, 0, 400)
                }.show()
                step.intValue = 0
                firstPin.value = ""
                resetKey.intValue++
            } else {
                // `step`, `firstPin` and `resetKey` go to `PinSetCallback` unchanged, together
                // with `onBack`.
                val model: WKBaseModel = AccountModel()
                val value = firstPin.value
                val callback = PinSetCallback(uid, onBack, firstPin, step, resetKey)
                val map = HashMap<String, Any>()
                // The `%s%s` format is plain concatenation of the first PIN and the uid.
                map["lock_screen_pwd"] = app.chat.util.UiUtils2.md5Hex(
                    String.format("%s%s", value, com.cyrovio.base.config.AppConfig.getUid())
                )
                model.request(
                    WKBaseModel.createService(UserApi::class.java).setLockScreenPwd(map),
                    ImMessageCallback(callback)
                )
            }
        }
    }
}
