/*
 * Checks the personal-center route for a signed-in user. SignedInUser supplies the account and a
 * server that tearDown stops. Four "personal_center" entries are registered before the route is
 * composed in a bare activity. ScreenProbe then reads the header and entry labels and clicks three
 * of them, and each click's started activity is compared with the expected screen.
 */
package com.cyrovio.uikit.fragment

import android.app.Application
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import app.chat.callback.ChatCallbacks
import app.sort.ConstantsHolder
import com.cyrovio.base.config.AppConfig
import com.cyrovio.security.ui.SecurityCallback
import com.cyrovio.uikit.setting.MsgNoticeComposeActivity
import com.cyrovio.uikit.setting.ScreenProbe
import com.cyrovio.uikit.setting.SettingComposeActivity
import com.cyrovio.uikit.user.MyInfoComposeActivity
import com.cyrovio.uikit.user.SignedInUser
import kit.MenuCallbacks
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The me tab (the home shell's third tab): the signed-in user's name and short number, and the
 * entries TSApplication registers under "personal_center", each opening its screen.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MeTabTest {
    /**
     * Built with each test instance; its server is stopped in tearDown.
     */
    private val user = SignedInUser("Mia", "mia_tab")

    @After
    fun tearDown() {
        ScreenProbe.settle()
        AppConfig.saveUserInfo(null)
        user.server.stop()
    }

    @Test
    fun showsTheUserAndEachEntryOpensItsScreen() {
        // As TSApplication registers them.
        ConstantsHolder.endpoints.setCategoryMethod("personal_center_currency", "personal_center", 2, ChatCallbacks(19))
        ConstantsHolder.endpoints.setCategoryMethod("personal_center_new_msg_notice", "personal_center", 3, ChatCallbacks(27))
        ConstantsHolder.endpoints.setCategoryMethod("personal_center_web_login", "personal_center", 1000, MenuCallbacks(4))
        ConstantsHolder.endpoints.setCategoryMethod("security", "personal_center", 3, SecurityCallback(27))

        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { PersonalCenterRoute() }
        val texts = ScreenProbe.texts(activity)
        // The short number is read back from the server's store so the assertion matches whatever
        // it assigned.
        val shortNo = user.server.store().user(user.uid).shortNo
        // The short number is labelled with the app's name, as R.string.identity's format gives it.
        assertTrue(texts.toString(), "Mia" in texts && "${activity.getString(com.cyrovio.droid.R.string.app_name)}号: $shortNo" in texts)
        // The labels read "general", "new message notices", "security and privacy" and "web
        // login".
        assertTrue(texts.toString(), texts.containsAll(listOf("通用", "新消息通知", "安全与隐私", "网页登录")))

        val app = shadowOf(RuntimeEnvironment.getApplication())
        // Clicks "general", "new message notices" and the user's name. The application's started
        // intents are checked before the activity's, and !! fails the test if a click started
        // nothing.
        val opened = listOf("通用", "新消息通知", "Mia").map { label ->
            ScreenProbe.click(activity, label)
            (app.nextStartedActivity ?: shadowOf(activity).nextStartedActivity).component!!.className
        }
        // A tap on the user's name opens the profile screen. The security and web-login entries
        // are only checked for their labels.
        assertEquals(
            listOf(SettingComposeActivity::class.java.name, MsgNoticeComposeActivity::class.java.name, MyInfoComposeActivity::class.java.name),
            opened,
        )
    }
}
