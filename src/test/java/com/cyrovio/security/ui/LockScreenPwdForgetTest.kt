/*
 * Checks the two steps of resetting a forgotten lock-screen password, run through
 * LockScreenPwdActions on an account signed in to a StubServer. setUp saves the server's URL as
 * the API base, then registers the account with a code sent to its phone and saves it as the
 * signed-in user. Because registering already left one SMS code for that number, the test knows
 * the first step worked only once a different code appears. The second step is then given a wrong
 * code and the sent one, and the test checks the toast and the started activities.
 */
package com.cyrovio.security.ui

import android.app.Application
import android.os.Looper
import androidx.compose.runtime.mutableStateOf
import app.AppContextHolder
import com.cyrovio.base.config.AppConfig
import com.cyrovio.base.config.AppConfigStore
import com.cyrovio.base.entity.UserInfoEntity
import com.google.gson.Gson
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import server.StubServer

/**
 * Forgotten lock screen password: the dialog's confirm sends a code to the account's phone, the
 * code screen's confirm checks it, and a right code opens the page that sets a new password.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LockScreenPwdForgetTest {
    private lateinit var server: StubServer
    private val phone = "13800138000"
    private var registerCode: String? = null

    @Before
    fun setUp() {
        val app = RuntimeEnvironment.getApplication()
        AppContextHolder.instance.init(app)
        server = StubServer.start().quiet(true)
        val store = AppConfigStore.getInstance()
        store.prefs.edit().putString("api_base_url", server.apiBaseUrl()).commit()
        AppConfig.baseAPI = store.readString("api_base_url") + "/v1/"
        server.store().sendRegisterCode("0086", phone)
        // Kept so the forget flow's code can be told from the registration code, since both go to
        // the same number.
        registerCode = server.lastSmsCode()
        val account = server.store().register(registerCode, "0086", phone, "secret123", "device-1")
        AppConfig.saveUserInfo(Gson().fromJson(account, UserInfoEntity::class.java))
    }

    @After
    fun tearDown() = server.stop()

    @Test
    fun rightCodeOpensTheSetPasswordPageAndAWrongOneIsRefused() {
        val dialogVisible = mutableStateOf<Any?>(true)
        // Step 0 is given the dialog's visibility state; the call hides the dialog (false) and
        // asks for a code.
        LockScreenPwdActions(dialogVisible, 0).invoke()
        assertEquals(false, dialogVisible.value)
        // The registration code stays the latest until the new one lands, so a different value
        // shows the request reached the server.
        await { server.lastSmsCode("0086$phone") != registerCode }
        val sent = server.lastSmsCode("0086$phone")
        val started = shadowOf(RuntimeEnvironment.getApplication())

        // A wrong code comes back as the server's message and opens nothing.
        val wrong = if (sent == "000000") "111111" else "000000"
        // Step 4 reads the typed code from the state passed in.
        LockScreenPwdActions(mutableStateOf<Any?>(wrong), 4).invoke()
        await { ShadowToast.getTextOfLatestToast() == "验证码错误" }
        // nextStartedActivity consumes what it returns, and null means no start was recorded, so
        // the wrong code opened nothing.
        assertNull(started.nextStartedActivity)

        LockScreenPwdActions(mutableStateOf<Any?>(sent), 4).invoke()
        // peek leaves the intent queued so the next line can read and consume it.
        await { started.peekNextStartedActivity() != null }
        assertEquals("com.cyrovio.security.ui.LockScreenPwdComposeActivity", started.nextStartedActivity.component!!.className)
    }

    /** Runs the main looper (where replies land) until [done], for up to 30 s. */
    private fun await(done: () -> Boolean) {
        // The condition is checked before each pass, and check throws IllegalStateException with
        // "no reply in time" after 30 s.
        val deadline = System.currentTimeMillis() + 30_000
        while (!done()) {
            check(System.currentTimeMillis() < deadline) { "no reply in time" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }
}
