/*
 * Drives each login screen as a Robolectric activity against a StubServer that is started fresh
 * for every test and served on the API root the app reads from AppConfig. Each test calls the
 * screen's handlers directly and then pumps the main looper through waitFor until the screen's
 * state, its finishing or its next started activity shows the outcome. AppConfig's API roots and
 * saved user are reset in setUp and cleared again in tearDown, so no session carries over between
 * tests. Accounts are made straight in the server's store through phoneAccount or
 * registerByUsername, and the screens' results are checked against that store.
 */
package com.cyrovio.login.ui

import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.cyrovio.base.config.AppConfig
import com.cyrovio.base.config.AppConfigStore
import com.cyrovio.base.entity.UserInfoEntity
import com.cyrovio.login.entity.CountryCodeEntity
import com.cyrovio.MainActivity
import com.cyrovio.uikit.setting.ScreenProbe
import com.cyrovio.uikit.setting.SettingComposeActivity
import com.google.gson.Gson
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import server.StubServer

/**
 * The login jobs through the login screens as the app opens them, against the backend stand-in on
 * loopback: sign in by phone, the server's refusal on screen, phone registration with the SMS code,
 * username registration and the profile, password reset, the SMS check of a new device, the
 * area-code list, the web login grant with the PC sign-out, sign in by username and sign out.
 */
@RunWith(RobolectricTestRunner::class)
class LoginJobsTest {
    /**
     * Replaced in every setUp and stopped in tearDown, so accounts, SMS codes and settings made by
     * one test never reach the next.
     */
    private lateinit var server: StubServer

    @Before
    fun setUp() {
        // A new server per test keeps uids and phone numbers from clashing across tests that reuse
        // the same store calls.
        server = StubServer.start().quiet(true)
        // As TSApplication does: the API root is the stored api_base_url plus /v1/.
        val store = AppConfigStore.getInstance()
        // commit writes synchronously, so the readString calls on the next lines see the server's
        // root.
        store.prefs.edit().putString("api_base_url", server.apiBaseUrl()).commit()
        // For a stored root R, the app calls R/v1/ for the API and R/web/ for web pages.
        AppConfig.baseAPI = store.readString("api_base_url") + "/v1/"
        AppConfig.baseWebAPI = store.readString("api_base_url") + "/web/"
        // Starts every test signed out, so AppConfig.getToken() is "" until a screen signs in.
        AppConfig.saveUserInfo(null)
    }

    @After
    fun tearDown() {
        // Clears any session a test made before the server behind it goes away.
        AppConfig.saveUserInfo(null)
        server.stop()
    }

    @Test
    fun phoneLoginLandsSignedInAndAWrongPasswordShowsTheServersMessage() {
        val uid = phoneAccount("13800000001", "secret123", "Ann")
        val login = Robolectric.buildActivity(WKLoginComposeActivity::class.java).setup().get()
        // Runs pending main-thread work so the Compose content is composed before its texts are
        // read.
        shadowOf(Looper.getMainLooper()).idle()
        // The labels are read from the Compose semantics tree through texts, not from Android
        // TextViews.
        assertTrue(texts(login.window.decorView).containsAll(listOf("手机号登录", "用户名登录", "+86", "登录", "注册", "忘记密码")))

        // The leading 0 goes with the phone field and the username is empty; tab 1 is used with
        // the username field in the username test.
        login.onLoginClick(0, "13800000001", "", "wrong-pass", true)
        // The refusal arrives asynchronously, so the error is awaited rather than read at once.
        waitFor { login.errorMessage.value != null }
        assertEquals("用户名或密码错误", login.errorMessage.value)
        // A refused sign-in must store no token.
        assertEquals("", AppConfig.getToken())

        login.onLoginClick(0, "13800000001", "", "secret123", true)
        // A successful sign-in finishes the login screen, and the saved uid and token must match
        // the server's record for the account.
        waitFor { login.isFinishing }
        assertEquals(uid, AppConfig.getUid())
        assertEquals(server.store().user(uid).token, AppConfig.getToken())
    }

    @Test
    fun usernameLoginLandsSignedIn() {
        // The account is made directly in the server's store, and the uid is read from the JSON it
        // returns.
        val uid = server.store().registerByUsername("Hal", "hal_01", "secret123", "other-device").get("uid").asString
        val login = Robolectric.buildActivity(WKLoginComposeActivity::class.java).setup().get()
        login.onLoginClick(1, "", "hal_01", "secret123", true)
        waitFor { login.isFinishing }
        assertEquals(uid, AppConfig.getUid())
        assertEquals(server.store().user(uid).token, AppConfig.getToken())
    }

    @Test
    fun signOutFromTheSettingsButtonAfterItsConfirmShowsTheLoginScreen() {
        // signIn = true saves the session, as if the login screen had already run.
        phoneAccount("13800000007", "secret123", "Ivy", signIn = true)
        AppConfigStore.getInstance().prefs.edit().putBoolean("show_agreement_dialog", false).commit()
        val settings = Robolectric.buildActivity(SettingComposeActivity::class.java).setup().get()
        // 通用's button asks first: a cancel keeps the session, the confirm ends it.
        for (button in listOf(DialogInterface.BUTTON_NEGATIVE, DialogInterface.BUTTON_POSITIVE)) {
            // Checked on each pass: after the cancel on the first pass the token must still be
            // there, and only the confirm on the second pass clears it.
            assertTrue(AppConfig.getToken().isNotEmpty())
            ScreenProbe.click(settings, "退出登录")
            (ShadowDialog.getLatestDialog() as AlertDialog).getButton(button).performClick()
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertEquals("", AppConfig.getToken())
        val app = RuntimeEnvironment.getApplication()
        // The sign-out starts MainActivity through the application, so the application's queue is
        // read rather than the settings activity's.
        val start = shadowOf(app).nextStartedActivity
        assertEquals(MainActivity::class.java.name, start.component!!.className)
        // Built from the started intent, MainActivity finds no session, finishes itself and starts
        // the login screen.
        val main = Robolectric.buildActivity(MainActivity::class.java, start).setup().get()
        assertTrue(main.isFinishing)
        assertEquals(WKLoginComposeActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }

    @Test
    fun phoneRegistrationWithTheSmsCodeThenTheProfileName() {
        val register = Robolectric.buildActivity(WKRegisterComposeActivity::class.java).setup().get()
        // countdown rising above 0 is the sign that the code request succeeded.
        register.sendVerifyCode("13800000002")
        waitFor { register.countdown.value > 0 }
        // The SMS code is looked up by the number with its area code prefixed, 0086 plus
        // 13800000002.
        register.register("13800000002", server.lastSmsCode("008613800000002"), "secret123", "secret123")
        waitFor { register.isFinishing }
        // The server keys phone accounts by that same prefixed number.
        val uid = server.store().findUid("008613800000002")
        assertEquals(uid, AppConfig.getUid())
        val next = shadowOf(register).nextStartedActivity
        assertEquals(PerfectUserInfoComposeActivity::class.java.name, next.component!!.className)

        // Built from the intent the register screen started, so the profile screen gets its
        // extras.
        val profile = Robolectric.buildActivity(PerfectUserInfoComposeActivity::class.java, next).setup().get()
        profile.submitUserInfo("Bea")
        waitFor { profile.isFinishing }
        assertEquals("Bea", server.store().user(uid).name)
        // The new name must reach both the server and the locally saved user.
        assertEquals("Bea", AppConfig.getUserInfo().name)
    }

    @Test
    fun usernameRegistrationAsksForTheProfileWithTheUsername() {
        server.store().registerByUsername("Dan", "dan_01", "secret123", "other-device")
        // 注册 on the 用户名登录 tab opens username registration.
        val login = Robolectric.buildActivity(WKLoginComposeActivity::class.java).setup().get()
        // The tab index decides which registration screen gotoRegisterActivity opens; 1 leads to
        // username registration.
        login.tabState.value = 1
        login.gotoRegisterActivity()
        val opened = shadowOf(login).nextStartedActivity
        assertEquals(WKUsernameRegisterComposeActivity::class.java.name, opened.component!!.className)
        val register = Robolectric.buildActivity(WKUsernameRegisterComposeActivity::class.java, opened).setup().get()
        register.register("dan_01", "secret123", "secret123")
        waitFor { register.errorMessage.value != null }
        // This error comes from the server, because dan_01 was registered above.
        assertEquals("用户名已存在", register.errorMessage.value)

        // No waitFor is needed here: the mismatch is set synchronously, before any request is
        // made.
        register.register("cara_01", "secret123", "other123")
        assertEquals("两次输入的密码不一致", register.errorMessage.value)

        register.register("cara_01", "secret123", "secret123")
        waitFor { register.isFinishing }
        assertEquals(server.store().findUid("cara_01"), AppConfig.getUid())
        val next = shadowOf(register).nextStartedActivity
        // The new username is handed on to the profile screen as its "name" extra.
        assertEquals("cara_01", next.getStringExtra("name"))
    }

    @Test
    fun passwordResetWithTheSmsCode() {
        phoneAccount("13800000003", "secret123", "Dan")
        val intent = Intent(Intent.ACTION_MAIN).putExtra("canEditPhone", true)
        val reset = Robolectric.buildActivity(WKResetLoginPwdComposeActivity::class.java, intent).setup().get()
        reset.sendVerifyCode("13800000003")
        waitFor { reset.countdown.value > 0 }
        // No waitFor is needed before this call, because the code was stored when countdown became
        // positive.
        reset.resetPwd("13800000003", server.lastSmsCode("008613800000003"), "newpass99")
        waitFor { reset.isFinishing }

        // Signing in with the new password shows that the reset took effect on the server.
        val login = Robolectric.buildActivity(WKLoginComposeActivity::class.java).setup().get()
        login.onLoginClick(0, "13800000003", "", "newpass99", true)
        waitFor { login.isFinishing }
        assertEquals(server.store().findUid("008613800000003"), AppConfig.getUid())
    }

    @Test
    fun aNewDeviceOfALockedAccountIsConfirmedBySms() {
        val uid = phoneAccount("13800000004", "secret123", "Eve")
        // With device_lock set, a sign-in from this device goes to SMS confirmation instead of
        // signing in.
        server.store().user(uid).setting["device_lock"] = 1
        AppConfig.saveUserInfo(null)
        val login = Robolectric.buildActivity(WKLoginComposeActivity::class.java).setup().get()
        login.onLoginClick(0, "13800000004", "", "secret123", true)
        var next: Intent? = null
        // nextStartedActivity removes the intent it returns, so it is kept in next on the pass
        // that finds it; a second call would return null.
        waitFor { shadowOf(login).nextStartedActivity?.also { next = it } != null }
        assertEquals(LoginAuthComposeActivity::class.java.name, next!!.component!!.className)
        assertEquals(uid, next!!.getStringExtra("uid"))

        // Built from the started intent, so LoginAuthComposeActivity receives the uid extra
        // checked above.
        val auth = Robolectric.buildActivity(LoginAuthComposeActivity::class.java, next).setup().get()
        auth.sendVerifyCode()
        // stepState 2 follows a successful code request.
        waitFor { auth.stepState.value == 2 }
        auth.checkLoginAuth(server.lastSmsCode("008613800000004"))
        waitFor { AppConfig.getToken().isNotEmpty() }
        assertEquals(uid, AppConfig.getUid())
        // It ends in the home, as the login form's own sign-in does.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200))
        assertTrue(auth.isFinishing)
        assertEquals(MainActivity::class.java.name, shadowOf(auth).nextStartedActivity.component!!.className)
    }

    @Test
    fun areaCodesComeSortedAndTheChoiceGoesBack() {
        val picker = Robolectric.buildActivity(ChooseAreaCodeComposeActivity::class.java).setup().get()
        waitFor { picker.countryCodes.value.isNotEmpty() }
        val list = picker.countryCodes.value
        // The list counts as sorted when its first pying letters equal a sorted copy of
        // themselves.
        assertEquals(list.map { it.pying.first() }.sorted(), list.map { it.pying.first() })
        val china = list.first { it.code == "0086" }
        picker.onCountrySelected(china)
        val result = shadowOf(picker).resultIntent
        assertEquals(Activity.RESULT_OK, shadowOf(picker).resultCode)
        assertEquals("0086", result.getParcelableExtra<CountryCodeEntity>("entity")!!.code)
        // The plain code extra drops the leading zeros: 0086 comes back as 86.
        assertEquals("86", result.getStringExtra(CountryCodeChooseActivity.RESULT_CODE))
    }

    @Test
    fun webLoginIsGrantedAndThePcSessionSignedOut() {
        val uid = phoneAccount("13800000005", "secret123", "Fay", signIn = true)
        // The server issues the code a web client would show, and it reaches the confirm screen as
        // the auth_code extra.
        val code = server.store().newWebLoginCode()
        val intent = Intent(Intent.ACTION_MAIN).putExtra("auth_code", code)
        val confirm = Robolectric.buildActivity(WKWebLoginConfirmComposeActivity::class.java, intent).setup().get()
        confirm.onLoginAllow()
        waitFor { confirm.isFinishing }
        // Allowing the login marks the user's PC session online on the server, and logoutPC clears
        // it again.
        assertTrue(server.store().user(uid).pcOnline)

        val pc = Robolectric.buildActivity(PCLoginViewComposeActivity::class.java).setup().get()
        pc.logoutPC()
        waitFor { pc.isFinishing }
        assertTrue(!server.store().user(uid).pcOnline)
    }

    @Test
    fun theLoginScreensServerAddressEditIsOfferedByTheConfigStoredAndReset() {
        val login = Robolectric.buildActivity(WKLoginComposeActivity::class.java).setup().get()
        // The stand-in's app config allows the edit (can_modify_api_url 1).
        waitFor { login.canModifyApiUrl.value }
        // The input carries a trailing slash and space: R + "/ " is stored as R, and baseAPI
        // becomes R/v1/.
        login.updateBaseUrl(server.apiBaseUrl() + "/ ")
        // Stored without the trailing slash; the API root follows it.
        assertEquals(server.apiBaseUrl(), AppConfigStore.getInstance().readString("api_base_url"))
        assertEquals(server.apiBaseUrl() + "/v1/", AppConfig.baseAPI)

        // A reset stores "" and baseAPI falls back to DEFAULT_BASE_URL plus /v1/.
        login.resetBaseUrl()
        waitFor { login.baseUrlState.value.isEmpty() }
        assertEquals("", AppConfigStore.getInstance().readString("api_base_url"))
        assertEquals(WKLoginComposeActivity.DEFAULT_BASE_URL + "/v1/", AppConfig.baseAPI)
    }

    @Test
    fun loginFormRulesStopBeforeTheServer() {
        phoneAccount("13800000006", "secret123", "Gus")
        val login = Robolectric.buildActivity(WKLoginComposeActivity::class.java).setup().get()
        // The cases in order: a 10-digit phone, the agreement unchecked, a 5-character password
        // and an empty phone, each with the message it should raise.
        val cases = listOf(
            Triple("1380000000", "secret123", true) to login.getString(com.cyrovio.droid.R.string.phone_error),
            Triple("13800000006", "secret123", false) to login.getString(com.cyrovio.droid.R.string.agree_auth_tips),
            Triple("13800000006", "12345", true) to login.getString(com.cyrovio.droid.R.string.pwd_length_error),
            Triple("", "secret123", true) to login.getString(com.cyrovio.droid.R.string.name_not_null),
        )
        for ((input, message) in cases) {
            // Asserted without waiting: each rule fails synchronously, and loading staying false
            // shows that no request started.
            login.onLoginClick(0, input.first, "", input.second, input.third)
            assertEquals(message, login.errorMessage.value)
            assertTrue("no request while a rule fails", !login.loading.value)
        }
        // None of the rejected forms signed in.
        assertEquals("", AppConfig.getToken())
    }

    /**
     * A phone account made as the register screen does (code, register), with its name set; with
     * signIn the app holds its session, as after the login screen.
     */
    private fun phoneAccount(phone: String, pwd: String, name: String, signIn: Boolean = false): String {
        // Uses the store's own register flow so the account matches one made through the register
        // screen.
        val store = server.store()
        store.sendRegisterCode("0086", phone)
        // The code is read back from the SMS the server recorded for 0086 plus the number.
        val account = store.register(server.lastSmsCode("0086$phone"), "0086", phone, pwd, "other-device")
        val uid = account.get("uid").asString
        store.user(uid).name = name
        // The server's register JSON is turned into UserInfoEntity through Gson and saved as the
        // current session.
        if (signIn) AppConfig.saveUserInfo(Gson().fromJson(account, UserInfoEntity::class.java))
        return uid
    }

    /** Runs the main looper (where replies arrive) until done, for up to 30 s. */
    private fun waitFor(done: () -> Boolean) {
        // Wall-clock deadline, because replies come from real loopback requests rather than from
        // the looper's virtual clock.
        val deadline = System.currentTimeMillis() + 30_000
        while (System.currentTimeMillis() < deadline) {
            if (done()) return
            shadowOf(Looper.getMainLooper()).idle()
            // The sleep gives the network threads time to finish before the looper is drained
            // again.
            Thread.sleep(10)
        }
        // A last check, so a condition that came true during the final idle still passes;
        // otherwise the test fails as timed out.
        assertTrue("timed out", done())
    }

    /**
     * ViewRootForTest marks a Compose host view, whose texts come from the unmerged semantics
     * tree; other view groups are searched child by child.
     */
    private fun texts(view: View): List<String> = when (view) {
        is ViewRootForTest -> texts(view.semanticsOwner.unmergedRootSemanticsNode)
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Collects each node's Text values, then its children's values, in depth-first order.
     */
    private fun texts(node: SemanticsNode): List<String> =
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + node.children.flatMap { texts(it) }
}
