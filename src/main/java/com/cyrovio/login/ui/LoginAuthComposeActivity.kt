/*
 * Runs the confirmation step of a sign-in. The screen reads and writes the state fields here:
 * sendVerifyCode asks for an SMS code, onSendCodeResult moves to the code step and starts a resend
 * countdown, and checkLoginAuth sends the typed code together with the uid taken from the intent.
 * The LoginView overrides below clear isLoading and then either show an error or move on to the
 * profile or home screen.
 */
package com.cyrovio.login.ui

import android.content.Intent
import android.os.Bundle
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.lifecycleScope
import com.cyrovio.base.base.L8ComposeActivity
import com.cyrovio.base.entity.UserInfoEntity
import com.cyrovio.login.entity.CountryCodeEntity
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import login.api.LoginPresenter
import login.api.LoginView
import registry.MenuRegistry
import channel.ChannelPlugin
import endpoint.EndpointManager

class LoginAuthComposeActivity : L8ComposeActivity(), LoginView {

    lateinit var presenter: LoginPresenter
    var uid: String = ""
    var phone: String = ""

    /**
     * Step 1 is the send-code step; onSendCodeResult sets 2 once a code has gone out.
     */
    val stepState: MutableState<Int> = mutableStateOf(1)
    val isLoading: MutableState<Boolean> = mutableStateOf(false)
    val errorMessage: MutableState<String?> = mutableStateOf(null)
    val countdownSeconds: MutableState<Int> = mutableStateOf(0)
    /**
     * Kept so that a repeated send can cancel the running countdown before it starts a new one.
     */
    var countdownJob: Job? = null

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        presenter = LoginPresenter(this)
        uid = intent.getStringExtra("uid") ?: ""
        phone = intent.getStringExtra("phone") ?: ""

        setL8Content {
            LoginAuthScreen(this@LoginAuthComposeActivity)
        }
    }

    override fun onLoginSuccess(userInfoEntity: UserInfoEntity) {
        isLoading.value = false
        if (userInfoEntity.name.isNullOrEmpty()) {
            // Need to set profile
            val intent = Intent(this, PerfectUserInfoComposeActivity::class.java)
            startActivity(intent)
            finish()
        } else {
            // Login menu handlers
            val menus = MenuRegistry.getList(null, "login_menus")
            if (menus != null) {
                // Only entries that are a ChannelPlugin with a non-null callback are run; a null
                // list skips the loop.
                for (menu in menus) {
                    (menu as? ChannelPlugin)?.callback?.onClick()
                }
            }
            // The home opens, as after the login form's own sign-in.
            EndpointManager.instance.dispatch(0, "main_show_home_view")
            // FinishActivityRunnable is posted to run 200 ms later on the main looper instead of
            // finishing here.
            android.os.Handler(android.os.Looper.getMainLooper()).postDelayed(FinishActivityRunnable(this, 0), 200)
        }
    }

    override fun onSendCodeResult(i: Int, s: String?) {
        // 200 means success. Any other status leaves the step unchanged and shows s only when it
        // is non-null and non-empty.
        if (i == 200) {
            stepState.value = 2
            // Start countdown
            countdownJob?.cancel()
            countdownJob = lifecycleScope.launch {
                // Counts 60, 59 … 1 one second apart and then rests at 0; lifecycleScope cancels
                // the loop if the activity is destroyed.
                for (i in 60 downTo 1) {
                    countdownSeconds.value = i
                    delay(1000)
                }
                countdownSeconds.value = 0
            }
        } else {
            s?.let {
                if (it.isNotEmpty()) errorMessage.value = it
            }
        }
    }

    /** Sends the SMS code to the account's phone (LoginAuthAction 0). */
    fun sendVerifyCode() {
        isLoading.value = true
        LoginAuthAction(this, 0).invoke()
    }

    /** Confirms this device with the code and signs in; an empty code is refused here. */
    fun checkLoginAuth(code: String) {
        // Empty input sets an error and returns without touching isLoading or the presenter.
        if (code.isEmpty()) {
            errorMessage.value = getString(com.cyrovio.droid.R.string.input_verf_code)
            return
        }
        isLoading.value = true
        presenter.loginWithCode(uid, code)
    }

    companion object {
        /** The Compose stability flag the compiled content lambdas read. */
        @JvmField
        val DEFAULT_FLAG: Int = 0
    }

    override fun onCountryCodesLoaded(list: MutableList<CountryCodeEntity>?) {}
    override fun onResultWithCode(i: Int, i2: Int, s: String?) {}
    override fun onFailureWithCode(i: Int, s: String?) {}
    override fun onPairResult(s: String?, s2: String?) {}
    /**
     * hideLoading and showError clear the isLoading flag set by sendVerifyCode and checkLoginAuth;
     * an empty error message leaves the previous one on screen.
     */
    override fun hideLoading() {
        isLoading.value = false
    }
    override fun showError(s: String?) {
        isLoading.value = false
        if (!s.isNullOrEmpty()) {
            errorMessage.value = s
        }
    }
}
