/*
 * Checks the QR card screen by replacing the "create_qrcode" method in ConstantsHolder.endpoints
 * with a Callback that passes the value to i_2(28), records the value, and returns the result. The
 * test polls until the card's PNG exists in the cache directory, running frames through
 * ScreenProbe and idling the main looper on each pass. It then compares the recorded values with
 * the server's QR path for this user and checks that saving the card writes an image file.
 */
package com.cyrovio.uikit.user

import android.app.Application
import android.os.Looper
import app.sort.ConstantsHolder
import com.cyrovio.base.config.AppConfig
import com.cyrovio.uikit.setting.ScreenProbe
import com.google.android.material.internal.i_2
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.File

/**
 * My QR card: the server's QR text for the signed-in user is what the card draws (through "create_qrcode"), and
 * 保存 saves the drawn card to the album.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
class MyQrCardTest {
    private val user = SignedInUser("Qin", "qin_qr")

    @After
    fun tearDown() {
        ScreenProbe.settle()
        AppConfig.saveUserInfo(null)
        user.server.stop()
    }

    @Test
    fun cardShowsTheServersCode() {
        // As TSApplication registers it, noting the text it is asked to draw.
        val drawn = java.util.concurrent.CopyOnWriteArrayList<Any?>()
        // The callback is registered before the activity starts, so its first draw already goes
        // through it.
        ConstantsHolder.endpoints.setMethod("create_qrcode", object : app.sort.Callback {
            // The value is recorded only after the call returns, so a call that throws is not
            // recorded.
            override fun invoke(value: Any?): Any? = i_2(28).invoke(value).also { drawn.add(value) }
        })

        val activity = Robolectric.buildActivity(UserQrComposeActivity::class.java).setup().get()
        assertTrue("我的二维码" in ScreenProbe.texts(activity))
        // The file name carries the uid, and its existence marks the card as drawn.
        val file = File(activity.cacheDir, "qr_${user.uid}.png")
        val deadline = System.currentTimeMillis() + 30_000
        while (!file.exists()) {
            check(System.currentTimeMillis() < deadline) { "no QR card" }
            ScreenProbe.nodes(activity)
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        // The list must hold exactly one value, so the card asks for a code just once.
        assertEquals(listOf(user.server.apiBaseUrl() + "/v1/qrcode/" + user.server.store().userQrCode(user.uid)), drawn)

        ScreenProbe.click(activity, "保存")
        // Idling runs the save's posted work before the toast and the album are checked.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("已保存到相册", org.robolectric.shadows.ShadowToast.getTextOfLatestToast())
        // Any .jpg in AppConfig.imageDir counts; the file name is not checked.
        assertTrue(File(AppConfig.imageDir).listFiles()!!.any { it.name.endsWith(".jpg") })
    }
}
