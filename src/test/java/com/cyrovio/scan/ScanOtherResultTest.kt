package com.cyrovio.scan

import android.app.Application
import android.content.Intent
import android.graphics.Color
import com.cyrovio.uikit.setting.ScreenProbe
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The screen a plain-text scan opens, on the screen base every page extends: drawn edge to edge
 * (a transparent status bar) and showing the text read.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ScanOtherResultTest {
    @After
    fun tearDown() = ScreenProbe.settle()

    @Test
    fun scannedTextIsShownEdgeToEdge() {
        val intent = Intent(RuntimeEnvironment.getApplication(), WKScanOtherResultActivity::class.java)
            .putExtra("result", "hello 扫码")
        val activity = Robolectric.buildActivity(WKScanOtherResultActivity::class.java, intent).setup().get()
        assertEquals(Color.TRANSPARENT, activity.window.statusBarColor)
        val texts = ScreenProbe.texts(activity)
        assertTrue(texts.toString(), texts.any { "hello 扫码" in it })
    }
}
