/*
 * Runs the reset-password screen. WKResetLoginPwdScreen reads the state fields and calls
 * sendVerifyCode and resetPwd, and LoginPresenter answers through the LoginView callbacks. Before
 * the content is set, onCreate fills phone and the area code from the saved user info, so the
 * screen first shows the account's own number. A successful code request runs a 60-second
 * countdown, and a successful reset shows the server's message and closes the screen.
 */
package com.cyrovio.login.ui

import android.app.Activity
import android.os.Bundle
import android.view.Gravity
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.lifecycleScope
import com.cyrovio.base.base.L8ComposeActivity
import com.cyrovio.base.config.AppConfig
import com.cyrovio.base.entity.UserInfoEntity
import core.AppContextHolder
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import login.api.LoginPresenter
import login.api.LoginView

class WKResetLoginPwdComposeActivity : L8ComposeActivity(), LoginView {

    /**
     * Created in onCreate with this activity as its LoginView, and it must exist before any action
     * runs.
     */
    lateinit var presenter: LoginPresenter

    /**
     * Starts as 0086/+86; onCreate replaces it with the account's zone when one is saved.
     */
    var areaCode = "0086"
    val areaCodeLabel = mutableStateOf("+86")
    val isLoading = mutableStateOf(false)
    val errorMessage = mutableStateOf<String?>(null)
    val countdown = mutableStateOf(0)
    var countdownJob: Job? = null
    /**
     * Holds the account's saved phone, or an empty string when none is saved; the screen shows it
     * and allows editing only when canEditPhone is true.
     */
    var phone: String = ""
    var canEditPhone = false

    /** Whether the phone field can be edited (canEditPhone) or shows the account's phone. */
    val nameEditable: Boolean get() = canEditPhone

    /**
     * Registered while the activity is constructed, as registerForActivityResult requires. A
     * picked code such as 44 sets the label +44 and areaCode 0044; a cancel or a missing extra
     * changes nothing.
     */
    val resultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        if (result.resultCode == Activity.RESULT_OK) {
            val data = result.data
            val country = data?.getStringExtra(CountryCodeChooseActivity.RESULT_COUNTRY)
            val code = data?.getStringExtra(CountryCodeChooseActivity.RESULT_CODE)
            if (country != null && code != null) {
                areaCodeLabel.value = "+$code"
                areaCode = "00$code"
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presenter = LoginPresenter(this)
        canEditPhone = intent.getBooleanExtra("canEditPhone", false) // 从跳转页传入
        val userInfo = AppConfig.userInfo()
        phone = userInfo.phone ?: ""
        // 初始化区号
        val zone = userInfo.zone
        // zone is read in the same 00-prefixed form as areaCode, so 0086 becomes the label +86
        // once its first two characters are dropped.
        if (!zone.isNullOrEmpty()) {
            areaCode = zone
            areaCodeLabel.value = "+${zone.substring(2)}"
        }
        setL8Content {
            WKResetLoginPwdScreen(this)
        }
    }

    /**
     * Clears the spinner; a null or empty msg keeps any error that is already showing.
     */
    override fun showError(msg: String?) {
        isLoading.value = false
        if (!msg.isNullOrEmpty()) {
            showMessage(msg)
        }
    }

    override fun hideLoading() {
        isLoading.value = false
    }

    fun showMessage(msg: String?) {
        errorMessage.value = msg
    }

    /** The error dialog under the name the actions use; null closes it. */
    fun setErrorMessage(msg: String?) = showMessage(msg)

    /** The area code as shown, under the names the actions and result handler use. */
    val countryCodeText get() = areaCodeLabel
    /**
     * Property initializers run in declaration order, so resultLauncher is already registered when
     * this alias is set.
     */
    @JvmField
    val areaCodeLauncher: androidx.activity.result.ActivityResultLauncher<android.content.Intent> = resultLauncher

    /** Asks for the reset SMS code of phone (the reply starts the countdown). */
    fun sendVerifyCode(phone: String) {
        isLoading.value = true
        presenter.sendResetCode(areaCode, phone)
    }

    /** The submit button: LoginFormAction checks the fields and resets the password. */
    fun resetPwd(phone: String, code: String, pwd: String) {
        // Phone and code are trimmed and the password is passed as typed.
        LoginFormAction(this, mutableStateOf(phone.trim()), mutableStateOf(code.trim()), mutableStateOf(pwd), 1).invoke()
    }

    companion object {
        /** The Compose stability flag the compiled content lambdas read. */
        @JvmField
        val defaultFlags: Int = 0
    }

    /**
     * Clears the spinner that sendVerifyCode set. A 200 starts the countdown; any other code shows
     * msg when there is one.
     */
    override fun onCodeResult(resultCode: Int, msg: String?) {
        isLoading.value = false
        if (resultCode == 200) {
            countdownJob?.cancel()
            // Cancelling the old loop keeps two loops from writing countdown; the values run from
            // 60 to 1 at one per second and then end at 0.
            countdownJob = lifecycleScope.launch {
                for (i in 60 downTo 1) {
                    countdown.value = i
                    delay(1000)
                }
                countdown.value = 0
            }
        } else {
            if (!msg.isNullOrEmpty()) showMessage(msg)
        }
    }

    override fun onUserInfo(userInfoEntity: UserInfoEntity) {}
    /**
     * Only a 200 closes the screen; other codes just clear the spinner here. The toast uses the
     * application context, so it stays visible after finish, and it sits 400 pixels below the top.
     */
    override fun onAccountResult(resultCode: Int, msg: String?) {
        isLoading.value = false
        if (resultCode == 200) {
            if (!msg.isNullOrEmpty()) {
                val toast = Toast.makeText(AppContextHolder.context(), msg, Toast.LENGTH_SHORT)
                toast.setGravity(Gravity.TOP, 0, 400)
                toast.show()
            }
            finish()
        }
    }

    override fun onRegisterResult(resultCode: Int, isExist: Int, msg: String?) {}
    override fun onAccountPair(first: String?, second: String?) {}
    override fun onUserList(users: List<UserInfoEntity>) {}
}
