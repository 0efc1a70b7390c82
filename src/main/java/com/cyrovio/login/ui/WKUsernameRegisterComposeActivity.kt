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
