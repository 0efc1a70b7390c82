/*
 * Checks that a login code for the web side, read from a picture picked in the album, opens the
 * confirm screen with that code. A signed-in user's test server issues the code, and the
 * "create_qrcode" handler renders the server's QR URL for it into a bitmap. The bitmap is written
 * as a PNG to a temp file, which is handed to the scan activity as the picked media. The test then
 * polls for the first activity start that is not a permission request and checks its target and
 * its "auth_code" extra.
 */
package com.cyrovio.scan

import android.content.Intent
import android.graphics.Bitmap
import android.os.Looper
import androidx.lifecycle.r1
import app.image.SelectedMedia
import app.sort.ConstantsHolder
import com.cyrovio.base.config.AppConfig
import com.cyrovio.login.ui.WKWebLoginConfirmComposeActivity
import com.cyrovio.uikit.user.SignedInUser
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.io.FileOutputStream

/**
 * Under the application as it starts (its QR endpoints and "wk_scan" handlers registered), the
 * web side's login code read from the album opens the confirm screen with that code.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ScanWebLoginTest {
    private val me = SignedInUser("Scanner", "scanner_web")

    @After
    fun tearDown() {
        // Clears the saved user before the server that account lives on is stopped.
        AppConfig.saveUserInfo(null)
        me.server.stop()
    }

    @Test
    fun webLoginCodeOpensTheConfirmScreen() {
        val authCode = me.server.store().newWebLoginCode()
        val bitmap = ConstantsHolder.instance.dispatch(me.server.apiBaseUrl() + "/v1/qrcode/" + authCode, "create_qrcode") as Bitmap
        val file = File.createTempFile("album", ".png")
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }

        val activity = Robolectric.buildActivity(WKScanActivity::class.java).create().get()
        // The picked file goes in through onResult2 as a one-item list with only its path set.
        r1(activity, 21).onResult2(arrayListOf(SelectedMedia().apply { path = file.absolutePath }))

        // Polls for up to 30 s. Each pass idles the main looper, sleeps 20 ms and takes the next
        // started intent, and it fails with "nothing opened" once the deadline passes.
        val end = System.currentTimeMillis() + 30_000
        var opened: Intent? = null
        while (opened == null) {
            assertTrue("nothing opened", System.currentTimeMillis() < end)
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
            val next = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
            // Permission-request intents started on the way are skipped, so the first other intent
            // is the one checked.
            if (next != null && next.action != "android.content.pm.action.REQUEST_PERMISSIONS") opened = next
        }
        assertEquals(WKWebLoginConfirmComposeActivity::class.java.name, opened!!.component?.className)
        assertEquals(authCode, opened!!.getStringExtra("auth_code"))
    }
}
