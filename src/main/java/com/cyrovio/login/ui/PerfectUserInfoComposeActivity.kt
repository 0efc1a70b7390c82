package com.cyrovio.login.ui

import android.os.Bundle
import androidx.compose.runtime.mutableStateOf
import com.cyrovio.base.base.L8ComposeActivity
import com.cyrovio.base.config.AppConfig
import com.cyrovio.droid.R
import channel.ChannelPlugin
import app.net.api.ErrorCallback
import login.api.LoginPresenter
import registry.MenuRegistry

/**
 * Screen state for PerfectUserInfoScreen. userName is a plain var, so changing it does not trigger
 * recomposition.
 */
class PerfectUserInfoComposeActivity : L8ComposeActivity() {

    var userName = ""
    val isLoading = mutableStateOf(false)
    val count = mutableStateOf(0)
    val isSubmitting = mutableStateOf(false)
    val errorMessage = mutableStateOf<String?>(null)

    /**
     * A null msg clears errorMessage.
     */
    fun showMessage(msg: String?) {
        errorMessage.value = msg
    }

    /** The screen's error line, as the submit action sets it. */
    fun setErrorMessage(msg: String?) = showMessage(msg)

    /**
     * The OK button: saves name as the account's name (PUT user/current); then the login_menus
     * plugins run and the screen closes with RESULT_OK. A refusal shows the server's msg.
     */
    fun submitUserInfo(name: String) {
        val nickname = name.trim()
        if (nickname.isEmpty()) {
            showMessage(getString(R.string.nickname_not_null))
            return
        }
        isSubmitting.value = true
        LoginPresenter(ErrorCallback { code, msg ->
            isSubmitting.value = false
            if (code == 200) {
                val user = AppConfig.getUserInfo()
                user.name = nickname
                AppConfig.saveUserInfo(user)
                for (menu in MenuRegistry.getList(null, "login_menus")) {
                    (menu as? ChannelPlugin)?.callback?.onClick()
                }
                setResult(RESULT_OK)
                finish()
            } else {
                showMessage(msg)
            }
        }).updateName(nickname)
    }

    companion object {
        /** The Compose stability flag the compiled content lambdas read. */
        @JvmField
        val defaultFlags: Int = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setL8Content {
            PerfectUserInfoScreen(this@PerfectUserInfoComposeActivity)
        }
    }

}
