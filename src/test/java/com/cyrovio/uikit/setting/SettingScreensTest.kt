/*
 * Drives three settings activities through ScreenProbe, which reads and taps their merged Compose
 * semantics, and then checks what landed in AppConfigStore, AppConfig and ThemeManager. The theme
 * and language tests also reopen the page to see the stored choice read back. The notice test
 * points AppConfig.baseAPI at a StubServer, saves a registered account as the local user, and
 * polls both the server's user record and the stored user, running the main looper between polls
 * because replies are handed over there.
 */
package com.cyrovio.uikit.setting

import android.app.Application
import android.os.Looper
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getOrNull
import com.cyrovio.base.config.AppConfig
import com.cyrovio.base.config.AppConfigStore
import com.cyrovio.base.entity.UserInfoEntity
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import server.StubServer
import theme.ThemeManager

/**
 * The settings pages as the me tab opens them: each choice is stored on "完成" (or at once for the
 * notice switches) where the app reads it back.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SettingScreensTest {
    /**
     * Settle runs after each test so the frame queued by its last tap is run and not left pending.
     */
    @org.junit.After
    fun tearDown() = ScreenProbe.settle()

    /**
     * setup() carries the activity through create, start and resume, so it has composed its first
     * frame and ScreenProbe can read it at once.
     */
    private fun <T : android.app.Activity> open(cls: Class<T>): T = Robolectric.buildActivity(cls).setup().get()

    @Test
    fun darkModeIsStoredAppliedAndShownAgain() {
        val activity = open(WKThemeComposeActivity::class.java)
        // toggle finds the first node whose texts include the label, then the first toggleable
        // node from there on in tree order, so the switch must come at or after its title.
        ScreenProbe.toggle(activity, "深色模式")
        ScreenProbe.click(activity, "完成")

        // The preference is read raw with a null default, so a missing key fails as null rather
        // than as a wrong string.
        assertEquals("dark", AppConfigStore.getInstance().prefs.getString("wk_theme_pref", null))
        assertTrue(ThemeManager.isDark)
        assertTrue(activity.isFinishing)
        // Opened again, the page reads the stored choice: the default mark is off.
        val again = open(WKThemeComposeActivity::class.java)
        assertTrue("已选" !in ScreenProbe.nodes(again).flatMap { it.config.getOrNull(androidx.compose.ui.semantics.SemanticsProperties.ContentDescription).orEmpty() })
        // Its title is drawn in the dark palette's text colour, as the rest of the page.
        assertEquals(ThemeManager.colors.textPrimary, ScreenProbe.textColor(again, "深色模式"))
    }

    @Test
    fun languageAndFontSizeAreStoredWhereTheAppReadsThem() {
        val language = open(WKLanguageComposeActivity::class.java)
        ScreenProbe.click(language, "English")
        ScreenProbe.click(language, "完成")
        // Picking the English row must store the number 1 under the language key; the test pins
        // that number, not a locale tag.
        assertEquals(1, AppConfigStore.getInstance().getInt("save_language"))
        assertTrue(language.isFinishing)
        // Opened again, the page marks the stored language.
        val again = open(WKLanguageComposeActivity::class.java)
        assertTrue(ScreenProbe.nodes(again).map { ScreenProbe.text(it) }.any { "English" in it && "已选" in it })

        val font = open(WKFontSizeComposeActivity::class.java)
        // The slider is the first node exposing SetProgress, and it is set straight to 3f; after
        // the done tap the stored scale must read 1.25.
        val slider = ScreenProbe.nodes(font).first { it.config.getOrNull(SemanticsActions.SetProgress) != null }
        slider.config[SemanticsActions.SetProgress].action!!.invoke(3f)
        ScreenProbe.click(font, "完成")
        assertEquals(1.25f, AppConfig.getFontScale())

        // Each screen opened from now on (L8ComposeActivity) starts in English at that scale.
        val screen = open(WKThemeComposeActivity::class.java)
        val next = screen.resources.configuration
        assertEquals("en", next.locales[0].language)
        assertEquals(1.25f, next.fontScale)
        // Resolving a string resource checks that English resources are really in use, not just
        // that the locale field says "en".
        assertEquals("General", screen.getString(com.cyrovio.droid.R.string.currency))
    }

    @Test
    fun noticeSwitchReachesTheServerAndTheStoredUser() {
        // The server is stopped in the finally block, so a failed wait or assertion does not leave
        // it running.
        val server = StubServer.start().quiet(true)
        try {
            val store = AppConfigStore.getInstance()
            store.prefs.edit().putString("api_base_url", server.apiBaseUrl()).commit()
            // baseAPI is built from the URL read back from the store, with "/v1/" appended.
            AppConfig.baseAPI = store.readString("api_base_url") + "/v1/"
            val account = server.store().registerByUsername("Tester", "tester_1", "secret123", "device-1")
            // Saving the parsed registration reply makes this account the stored user whose
            // setting the loop below watches.
            AppConfig.saveUserInfo(Gson().fromJson(account, UserInfoEntity::class.java))
            val uid = account.get("uid").asString

            val activity = open(MsgNoticeComposeActivity::class.java)
            ScreenProbe.toggle(activity, "声音")
            val deadline = System.currentTimeMillis() + 30_000
            // Both sides must read 0 before the loop ends: the server record shows the request
            // arrived, and the stored user shows the reply was applied. Each pass idles the main
            // looper and sleeps 10 ms, and check throws "no reply" after 30 s.
            while (server.store().user(uid).setting["voice_on"] != 0 || AppConfig.getUserInfo().setting.voice_on != 0) {
                check(System.currentTimeMillis() < deadline) { "no reply" }
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(10)
            }
            // The other notice field must still read 1 here.
            assertEquals(1, server.store().user(uid).setting["new_msg_notice"])
        } finally {
            server.stop()
        }
    }
}
