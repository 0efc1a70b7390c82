package com.cyrovio.login.ui

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.compose.runtime.mutableStateOf
import com.cyrovio.base.base.L8ComposeActivity
import com.cyrovio.base.entity.UserInfoEntity
import login.api.LoginPresenter
import login.api.LoginView

class WKUsernameRegisterComposeActivity : L8ComposeActivity(), LoginView {

    lateinit var presenter: LoginPresenter
    val isLoading = mutableStateOf(false)
    val errorMessage = mutableStateOf<String?>(null)
    var username = ""

    /** The name the account registers with (RegisterSubmitAction sets the nickname here). */
    var uid = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presenter = LoginPresenter(this)
        setL8Content {
            WKUsernameRegisterScreen(this)
        }
    }

    /**
     * Always clears loading. A null or empty msg leaves errorMessage unchanged.
     */
    override fun showError(msg: String?) {
        isLoading.value = false
        if (!msg.isNullOrEmpty()) showMessage(msg)
    }

    override fun hideLoading() {
        isLoading.value = false
    }

    fun showMessage(msg: String?) {
        errorMessage.value = msg
    }

    /** The error dialog under the name the actions use; null closes it. */
    fun setErrorMessage(msg: String?) = showMessage(msg)

    /**
     * The register button of the username form: the two passwords must match and be 6 to 16
     * characters; the account is made without a nickname, which the profile screen then asks
     * for (pre-filled with the username).
     */
    fun register(username: String, pwd: String, confirmPwd: String) {
        val name = username.trim()
        when {
            name.isEmpty() -> showMessage(getString(com.cyrovio.droid.R.string.username_not_null))
            pwd.isEmpty() -> showMessage(getString(com.cyrovio.droid.R.string.pwd_not_null))
            pwd != confirmPwd -> showMessage(getString(com.cyrovio.droid.R.string.pwd_not_same))
            pwd.length < 6 || pwd.length > 16 -> showMessage(getString(com.cyrovio.droid.R.string.pwd_length_error))
            else -> {
                this.username = name
                isLoading.value = true
                presenter.register("", name, pwd)
            }
        }
    }

    companion object {
        /** The Compose stability flag the compiled content lambdas read. */
        @JvmField
        val defaultFlags: Int = 0
    }

    override fun onUserInfo(userInfoEntity: UserInfoEntity) {
        isLoading.value = false
        // A non-empty name finishes after 500 ms.
        if (userInfoEntity.name?.isNotEmpty() == true) {
            Handler(Looper.getMainLooper()).postDelayed(
                { finish() }, 500L
            )
        } else {
            // 昵称为空 -> 跳转完善信息页
            startActivity(Intent(this, PerfectUserInfoComposeActivity::class.java).apply {
                putExtra("name", username)
            })
            finish()
        }
    }

    override fun onRegisterResult(resultCode: Int, isExist: Int, msg: String?) {}
    override fun onAccountResult(resultCode: Int, msg: String?) {}
    override fun onAccountPair(first: String?, second: String?) {}
    override fun onCodeResult(resultCode: Int, msg: String?) {}
    override fun onUserList(users: List<UserInfoEntity>) {}
}
