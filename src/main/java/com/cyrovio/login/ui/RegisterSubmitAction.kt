/*
 * Holds the submit action of two forms in one no-argument function, with index fixed by the
 * constructor used. Index 0 validates the username registration form; on success it sets the
 * loading flag, records the nickname as uid and calls presenter.register. Index 1 sends a
 * member-state update through AccountModels.model when the auth value is non-zero and no request
 * is loading. The six fields are untyped and change meaning with the constructor, so invoke casts
 * them back according to index.
 */
package com.cyrovio.login.ui

import androidx.compose.runtime.IntState
import androidx.compose.runtime.MutableState
import com.cyrovio.droid.R
import com.cyrovio.security.ui.ChatPwdSetCallback
import account.presenter.AccountModels

class RegisterSubmitAction : () -> Any? {
    /**
     * Field roles per constructor: target is the activity or the name string; nameState is the
     * nickname state or the loading flag; secondary is the username state or the password string;
     * pwdState is the password state or the IntState; callback is the agreement checkbox state or
     * the account provider.
     */
    val index: Int
    val target: Any
    val nameState: Any
    val secondary: Any
    val pwdState: Any
    val callback: Any
    constructor(activity: WKUsernameRegisterComposeActivity, nickName: MutableState<String>, username: MutableState<String>, pwd: MutableState<String>, checked: MutableState<Boolean>) {
        index = 0
        target = activity
        nameState = nickName
        secondary = username
        pwdState = pwd
        this.callback = checked
    }
    constructor(name: String, pwd: String, authState: IntState, loadingState: MutableState<Boolean>, accountProvider: () -> Any?) {
        index = 1
        target = name
        secondary = pwd
        pwdState = authState
        nameState = loadingState
        callback = accountProvider
    }
    override fun invoke(): Any? {
        when(index) {
            0 -> {
                val activity = this@RegisterSubmitAction.target as WKUsernameRegisterComposeActivity
                val nickName = nameState as MutableState<String>
                val username = secondary as MutableState<String>
                val pwd = pwdState as MutableState<String>
                val checked = callback  as MutableState<Boolean>

                val name = nickName.value
                val username1 = username.value
                val pwd1 = pwd.value
                val didCheck = checked.value

                // The checks run in this order and the first failure wins: empty nickname, empty
                // username, empty password, unchecked agreement, then password length. An empty
                // password with the box unchecked therefore reports the empty-password message.
                if (name.isEmpty()) {
                    activity.setErrorMessage(activity.getString(R.string.nickname_not_null))
                } else if (username1.isEmpty()) {
                    activity.setErrorMessage(activity.getString(R.string.username_not_null))
                } else if (pwd1.isEmpty()) {
                    activity.setErrorMessage(activity.getString(R.string.pwd_not_null))
                } else if (!didCheck) {
                    activity.setErrorMessage(activity.getString(R.string.agree_auth_tips))
                } else if (pwd1.length < 6 || pwd1.length > 16) {
                    activity.setErrorMessage(activity.getString(R.string.pwd_length_error))
                } else {
                    // The loading flag is set before register is called, and nothing in this
                    // branch clears it.
                    activity.isLoading.value = true
                    activity.uid = name
                    activity.presenter.register(name, username1, pwd1)
                }
            }
            else -> {

                val name = target as String
                val pwd = secondary as String
                // Despite its name, pwdState here holds the IntState from the second constructor.
                // A value of 0 blocks the request; any other value is passed on as the fourth
                // argument.
                val chatPwdEnabled = pwdState as IntState
                val callback = callback as () -> Any?
                // Only one request at a time: the flag is reset by the callback.
                if (chatPwdEnabled.intValue != 0 && !(nameState as MutableState<Boolean>).value) {
                    nameState.value = true
                    // Mended: the shared model's member-state request (group, member, action 1, the chosen key), as GroupManageApi calls it.
                    AccountModels.model.updateMemberState(name, pwd, 1, chatPwdEnabled.intValue, ChatPwdSetCallback(callback, nameState, 1))
                }
            }
        }
        return Unit
    }
}
