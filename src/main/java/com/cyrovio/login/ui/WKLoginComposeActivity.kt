package com.cyrovio.login.ui

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import com.cyrovio.base.act.WKWebViewActivity
import com.cyrovio.base.base.L8ComposeActivity
import com.cyrovio.base.config.AppConfig
import com.cyrovio.base.config.AppConfigStore
import com.cyrovio.base.entity.UserInfoEntity
import com.cyrovio.base.ui.components.l8.DispatchingAction
import com.cyrovio.droid.R
import endpoint.EndpointManager
import login.api.LoginPresenter
import login.api.LoginView

/**
 * 登录
 *
 * The sign-in screen (LoginScreen): phone (area code + number) or username with the password, the
 * agreement, links to register, reset the password and the legal pages, and, when the app
 * configuration allows it, editing the API address. A device the account does not know yet is
 * confirmed by SMS first (LoginAuthComposeActivity). Extras: "from" (where the app came from),
 * "phone" (pre-filled number), "expired" (true after the session ran out).
 */
class WKLoginComposeActivity : L8ComposeActivity(), LoginView {

    lateinit var presenter: LoginPresenter

    /** The area code sent with the number, "0086" until another one is chosen. */
    var areaCode: String = "0086"

    /** The area code as shown, e.g. "+86". */
    val areaCodeText: MutableState<String> = mutableStateOf("+86")

    /** The same state under the name the login form reads. */
    val countryCode: MutableState<String>
        get() = areaCodeText

    /** The form's tab: 0 phone, 1 username. */
    val tabState: MutableState<Int> = mutableStateOf(0)

    /** Set when the app configuration says the API address may be edited. */
    val canModifyApiUrl: MutableState<Boolean> = mutableStateOf(false)

    /** The stored API address, "" when the built-in one is used. */
    val baseUrlState: MutableState<String> = mutableStateOf("")

    /** The dialog on screen, null for none. */
    val dialogState: MutableState<String?> = mutableStateOf(null)

    /** A sign-in call is running: the button is disabled and the mask shown. */
    val loading: MutableState<Boolean> = mutableStateOf(false)

    /** The same state under the name the phone form reads. */
    val isLoading: MutableState<Boolean>
        get() = loading

    /** Shows the "login expired" tip above the form. */
    val showExpiredTip: MutableState<Boolean> = mutableStateOf(false)

    val errorMessage: MutableState<String?> = mutableStateOf(null)
    val infoMessage: MutableState<String?> = mutableStateOf(null)

    /** The area-code picker; its result goes to LoginActivityCallbacks. */
    lateinit var areaCodeLauncher: ActivityResultLauncher<Intent>

    private val callbacks = LoginActivityCallbacks(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presenter = LoginPresenter(this)
        areaCodeLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), callbacks)
        baseUrlState.value = AppConfigStore.getInstance().readString("api_base_url")
        showExpiredTip.value = intent.getBooleanExtra("expired", false)
        val user = AppConfig.getUserInfo()
        if (!TextUtils.isEmpty(user.zone) && user.zone!!.length > 2) {
            areaCode = user.zone!!
            areaCodeText.value = "+" + user.zone!!.substring(2)
        }
        val account = intent.getStringExtra("phone") ?: (user.phone ?: "")
        presenter.loadAppConfig(callbacks)
        setL8Content {
            LoginScreen(this, account)
        }
    }

    /** Shows msg in the error dialog; null closes it. */
    fun setErrorMessage(msg: String?) {
        errorMessage.value = msg
    }

    fun setLoading(isLoading: Boolean) {
        loading.value = isLoading
    }

    /**
     * The phone form's button: LoginClickAction checks the fields (tab 0 phone, 1 username) and
     * signs in through the presenter.
     */
    fun onLoginClick(tab: Int, phone: String, username: String, pwd: String, agreed: Boolean) {
        LoginClickAction(
            this,
            mutableStateOf<Any?>(tab),
            mutableStateOf<Any?>(phone.trim()),
            mutableStateOf<Any?>(pwd),
            mutableStateOf<Any?>(agreed),
            mutableStateOf<Any?>(username.trim()),
            0,
        ).invoke()
    }

    /** The phone form that signs in with a number and password (the SMS code is not needed). */
    fun login(phone: String, code: String, pwd: String) {
        onLoginClick(0, phone, "", pwd, true)
    }

    /**
     * Asks for an SMS code that proves phone is the account's (user/sms/forgetpwd); the number must
     * be there. Counting then runs in countdownSeconds (60 down to 0) so the link stays disabled.
     */
    fun sendVerifyCode(phone: String, countdownSeconds: MutableState<Int>) {
        if (phone.isEmpty()) {
            setErrorMessage(getString(R.string.input_phone))
            return
        }
        presenter.sendResetCode(areaCode, phone)
        countdownSeconds.value = 60
        val handler = Handler(Looper.getMainLooper())
        val tick = object : Runnable {
            override fun run() {
                if (countdownSeconds.value <= 0 || isFinishing) return
                countdownSeconds.value = countdownSeconds.value - 1
                if (countdownSeconds.value > 0) handler.postDelayed(this, 1000)
            }
        }
        handler.postDelayed(tick, 1000)
    }

    /**
     * Signed in (the presenter has stored the account). Without a name the profile has to be
     * completed first; otherwise the login_menus plugins run and the screen closes
     * (FinishActivityRunnable kind 1), and the home opens through main_show_home_view.
     */
    override fun onLoginSuccess(userInfoEntity: UserInfoEntity) {
        loading.value = false
        if (TextUtils.isEmpty(userInfoEntity.name)) {
            startActivity(Intent(this, PerfectUserInfoComposeActivity::class.java))
            finish()
            return
        }
        EndpointManager.instance.dispatch(intent.getIntExtra("from", 0), "main_show_home_view")
        Handler(Looper.getMainLooper()).post(FinishActivityRunnable(this, 1))
    }

    /** This device has to be confirmed by an SMS code sent to the account's phone. */
    fun startLoginVerify(uid: String?, phone: String?) {
        loading.value = false
        startActivity(
            Intent(this, LoginAuthComposeActivity::class.java)
                .putExtra("uid", uid)
                .putExtra("phone", phone)
        )
    }

    override fun onPairResult(uid: String?, phone: String?) {
        startLoginVerify(uid, phone)
    }

    override fun onSendCodeResult(status: Int, msg: String?) {
        if (status != 200 && !msg.isNullOrEmpty()) setErrorMessage(msg)
    }

    override fun showError(msg: String?) {
        loading.value = false
        if (!msg.isNullOrEmpty()) setErrorMessage(msg)
    }

    override fun hideLoading() {
        loading.value = false
    }

    /** Stores url as the API address ("" for the built-in one) and points the API root at it. */
    fun updateBaseUrl(url: String) {
        val base = url.trim().trimEnd('/')
        AppConfigStore.getInstance().putString("api_base_url", base)
        applyBaseUrl(base)
        EndpointManager.instance.dispatch(base, "update_base_url")
    }

    /** Clears the stored API address (LoginNavigationAction 7, which then calls onApiBaseUrlReset). */
    fun resetBaseUrl() {
        LoginNavigationAction(this, 7).invoke()
    }

    fun onApiBaseUrlReset() {
        applyBaseUrl("")
        dialogState.value = null
        infoMessage.value = getString(R.string.reset_base_url)
    }

    /** As TSApplication sets it at start: base + "/v1/" and base + "/web/". */
    private fun applyBaseUrl(base: String) {
        baseUrlState.value = base
        val root = base.ifEmpty { DEFAULT_BASE_URL }
        AppConfig.baseAPI = "$root/v1/"
        AppConfig.baseWebAPI = "$root/web/"
    }

    fun chooseCountryCode() {
        LoginNavigationAction(this, 3).invoke()
    }

    /** Opens phone registration from the phone tab, username registration from the username tab. */
    fun gotoRegisterActivity() {
        DispatchingAction(this, tabState, 4).invoke()
    }

    /** Opens the password reset; from the login screen (fromSettings false) the number is editable. */
    fun gotoFindPwdActivity(fromSettings: Boolean) {
        startActivity(Intent(this, WKResetLoginPwdComposeActivity::class.java).putExtra("canEditPhone", !fromSettings))
    }

    fun gotoPrivacyPolicyActivity() {
        startActivity(Intent(this, WKWebViewActivity::class.java).putExtra("url", AppConfig.webBaseUrl + "privacy_policy.html"))
    }

    fun gotoUserAgreementActivity() {
        startActivity(Intent(this, WKWebViewActivity::class.java).putExtra("url", AppConfig.webBaseUrl + "user_agreement.html"))
    }

    companion object {
        /** The Compose stability flag the compiled content lambdas read. */
        @JvmField
        val defaultFlags: Int = 0

        /** The API root when none is stored, as TSApplication uses it. */
        const val DEFAULT_BASE_URL = "https://api.messenger.example"
    }
}
