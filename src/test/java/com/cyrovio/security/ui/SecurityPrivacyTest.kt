/*
 * With no saved user, opens the security page and checks that its "锁屏密码" row shows "未开启". Tapping
 * that row through ScreenProbe must start InputLockScreenPwdComposeActivity with isSetNewPwd true,
 * and the page built from that intent shows the set-password title.
 */
package com.cyrovio.security.ui

import android.app.Application
import com.cyrovio.base.config.AppConfig
import com.cyrovio.uikit.setting.ScreenProbe
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Security and privacy: with no lock-screen password set, its row says so and opens the page
 * that sets a new one.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SecurityPrivacyTest {
    @After
    fun tearDown() = ScreenProbe.settle()

    @Test
    fun lockScreenPasswordRowOpensTheSetPasswordPage() {
        // Clearing the saved user leaves no lock password stored, the state the row reports.
        AppConfig.saveUserInfo(null)
        val page = Robolectric.buildActivity(SecurityPrivacyComposeActivity::class.java).setup().get()
        val texts = ScreenProbe.texts(page)
        assertTrue(texts.toString(), texts.containsAll(listOf("安全与隐私", "锁屏密码", "未开启")))

        ScreenProbe.click(page, "锁屏密码")
        // The started intent is taken from the page's shadow and reused to build the next page, so
        // its extras reach it.
        val next = shadowOf(page).nextStartedActivity
        assertEquals(InputLockScreenPwdComposeActivity::class.java.name, next.component!!.className)
        assertTrue(next.getBooleanExtra("isSetNewPwd", false))
        val setPwd = Robolectric.buildActivity(InputLockScreenPwdComposeActivity::class.java, next).setup().get()
        assertTrue("设置锁屏密码" in ScreenProbe.texts(setPwd))
    }
}
