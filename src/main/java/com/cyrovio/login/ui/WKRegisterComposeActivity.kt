/*
 * Drives the phone-number registration screen. WKRegisterScreen reads the Compose state fields and
 * calls sendVerifyCode and register, and LoginPresenter answers through the LoginView callbacks.
 * The area code is kept as two values that change together: the 00-prefixed areaCode sent to the
 * presenter and the + label shown. A successful code request starts a 60-second countdown in
 * countdown. A loaded user either closes the screen or, when the name is empty, moves on to
 * PerfectUserInfoComposeActivity.
 */
package com.cyrovio.login.ui

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.lifecycleScope
import com.cyrovio.base.base.L8ComposeActivity
import com.cyrovio.base.common.CallbackRegistry
import com.cyrovio.base.entity.UserInfoEntity
import com.cyrovio.droid.R
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import login.api.LoginPresenter
import login.api.LoginView

class WKRegisterComposeActivity : L8ComposeActivity(), LoginView {

    /**
     * Created in onCreate with this activity as its LoginView, so any action called before
     * onCreate throws UninitializedPropertyAccessException.
     */
    lateinit var presenter: LoginPresenter
    var isPhoneEditable = false

    /**
     * Holds the 00-prefixed form the presenter receives; the default matches the +86 label, and
     * both are replaced together whenever a country is picked.
     */
    var areaCode: String = "0086"
    val areaCodeLabel = mutableStateOf("+86")
    val isLoading = mutableStateOf(false)
    val errorMessage = mutableStateOf<String?>(null)
    val isSending = mutableStateOf(false)
    /**
     * Holds the seconds left before another code can be requested, and 0 when no countdown is
     * running; countdownJob keeps the running loop so that a new one can cancel it.
     */
    val countdown = mutableStateOf(0)
    var countdownJob: Job? = null

    /**
     * Registered as a field initializer so it exists before the activity starts, which
     * registerForActivityResult requires. A picked code such as 44 gives the label +44 and
     * areaCode 0044; a cancel or a missing extra leaves both unchanged.
     */
    val resultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        if (result.resultCode == RESULT_OK) {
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
        // Applies the same country result as resultLauncher, for pickers that report through
        // CallbackRegistry instead of this launcher.
        CallbackRegistry.register { result: ActivityResult ->
            if (result.resultCode == RESULT_OK) {
                val data = result.data
                val country = data?.getStringExtra(CountryCodeChooseActivity.RESULT_COUNTRY)
                val code = data?.getStringExtra(CountryCodeChooseActivity.RESULT_CODE)
                if (country != null && code != null) {
                    areaCodeLabel.value = "+$code"
                    areaCode = "00$code"
                }
            }
        }
        setL8Content {
            WKRegisterScreen(this)
        }
    }

    /**
     * Always clears the spinner, but a null or empty msg leaves the current error as it is rather
     * than clearing it.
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

    /** The area code as shown, under the name the result handler sets. */
    val areaCodeText get() = areaCodeLabel

    /** Asks for the register SMS code for phone (the reply starts the countdown). */
    fun sendVerifyCode(phone: String) {
        isLoading.value = true
        presenter.sendRegisterCode(areaCode, phone)
    }

    /**
     * The register button: the two passwords must match, then LoginClickAction (mode 1) checks the
     * fields and registers with the SMS code.
     */
    fun register(phone: String, code: String, pwd: String, confirmPwd: String) {
        // Compared before any trimming, so passwords that differ only in spaces are refused here.
        if (pwd != confirmPwd) {
            showMessage(getString(R.string.pwd_not_same))
            return
        }
        // Phone and code are trimmed and the password is passed as typed; LoginClickAction does
        // the remaining field checks.
        LoginClickAction(
            this,
            mutableStateOf<Any?>(phone.trim()),
            mutableStateOf<Any?>(code.trim()),
            mutableStateOf<Any?>(pwd),
            mutableStateOf<Any?>(""),
            mutableStateOf<Any?>(true),
            1,
        ).invoke()
    }

    companion object {
        /** The Compose stability flag the compiled content lambdas read. */
        @JvmField
        val defaultFlags: Int = 0
    }

    override fun onCodeResult(resultCode: Int, msg: String?) {}

    override fun onRegisterResult(resultCode: Int, isExist: Int, msg: String?) {
        if (resultCode == 200) {
            // A 200 with isExist 1 means the phone already has an account, so no countdown starts.
            if (isExist == 1) {
                showMessage(getString(R.string.account_exist))
                return
            }
            // Cancelling the previous loop first keeps two loops from writing countdown. Each
            // value from 60 down to 1 shows for one second and then 0 is set; lifecycleScope stops
            // the loop if the screen is destroyed.
            countdownJob?.cancel()
            countdownJob = lifecycleScope.launch {
                for (i in 60 downTo 1) {
                    countdown.value = i
                    delay(1000)
                }
                countdown.value = 0
            }
            return
        }
        if (!msg.isNullOrEmpty()) showMessage(msg)
    }

    override fun onAccountResult(resultCode: Int, msg: String?) {}
    override fun onAccountPair(first: String?, second: String?) {}
    override fun onUserInfo(userInfoEntity: UserInfoEntity) {
        isLoading.value = false
        // A user with a name is finished and the screen closes after 500 ms. A null or empty name
        // opens the profile screen to set one, and this screen closes at once so that Back does
        // not return here.
        if (userInfoEntity.name?.isNotEmpty() == true) {
            Handler(Looper.getMainLooper()).postDelayed({ finish() }, 500L)
        } else {
            startActivity(Intent(this, PerfectUserInfoComposeActivity::class.java))
            finish()
        }
    }
    override fun onUserList(users: List<UserInfoEntity>) {}
}

