/*
 * Maps each kind to one action on a shared MutableState. Most kinds only set it to true or false;
 * kind 0 also sends a sendCode request through AccountModel, and kind 4 passes the state's text to
 * checkCode.
 */
package com.cyrovio.security.ui

import androidx.compose.runtime.MutableState
import account.presenter.AccountModel
import api.ForwardingCallback
import api.PasswordUiCallback
import api.UserApi
import com.cyrovio.base.base.WKBaseModel

/**
 * The state holds a Boolean for every kind except 4, which reads it as a String and throws
 * ClassCastException if it holds anything else.
 */
class LockScreenPwdActions(val state: MutableState<Any?>, val kind: Int) : pe.a_2<Any?> {
    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                // The flag is set before the request is built, so it is false even if
                // createService or request throws.
                state.value = false
                val accountModel = AccountModel()
                val userApi = WKBaseModel.createService(UserApi::class.java).sendCode()
                accountModel.request(userApi, ForwardingCallback(SecurityCallback(0)))
            }
            1 -> {
                state.value = false
            }
            2 -> state.value = true
            3 -> state.value = false
            // Submits the entered code unless it is blank
            4 -> {
                // isBlank also rejects whitespace-only text such as "  ", and the state is left
                // unchanged either way.
                if (!(state.value as String).isBlank()) {
                    val accountModel = AccountModel()
                    val code = state.value as String
                    val userApi = WKBaseModel.createService(UserApi::class.java).checkCode(code)
                    accountModel.request(userApi, PasswordUiCallback(SecurityCallback(1)))
                }
            }
            5 -> state.value = true
            6 -> state.value = true
            7 -> state.value = false
            8 -> state.value = false
            else -> state.value = false
        }
        return Unit
    }
}
