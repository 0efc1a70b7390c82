/*
 * Checks the about page's version tap against a StubServer in three cases: a newer forced release,
 * a newer release with no notes, and nothing published. The server is started in a field, pointed
 * at through AppConfigStore and AppConfig.baseAPI before each test, and stopped after
 * ScreenProbe.settle. Each test taps the version line, then waits in awaitUntil, which idles the
 * main looper until a dialog or toast appears, before reading Robolectric's latest dialog or
 * toast.
 */
package com.cyrovio.uikit.setting

import android.app.Application
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.cyrovio.base.config.AppConfig
import com.cyrovio.base.config.AppConfigStore
import com.cyrovio.droid.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast
import server.StubServer

/** 检查新版本 on the about page (a tap on the version line): the server's newest release against the installed one (the manifest's 1.0.0). */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class VersionCheckTest {
    /**
     * JUnit builds a new instance for each test, so each test starts its own server.
     */
    private val server = StubServer.start().quiet(true)

    @Before
    fun pointAppAtServer() {
        val store = AppConfigStore.getInstance()
        store.prefs.edit().putString("api_base_url", server.apiBaseUrl()).commit()
        // The URL is committed and then read back from the store, and baseAPI gets "/v1/" appended
        // to it.
        AppConfig.baseAPI = store.readString("api_base_url") + "/v1/"
    }

    @After
    fun stop() {
        ScreenProbe.settle()
        server.stop()
    }

    @Test
    fun aNewerForcedReleaseShowsAnUpdateDialogThatCannotBeCancelled() {
        // The last argument marks the release as forced; version 99.1 is above the installed
        // 1.0.0.
        server.publishRelease("99.1", "修复了一些问题", server.apiBaseUrl() + "/download/app.apk", true)
        val activity = Robolectric.buildActivity(WKAboutComposeActivity::class.java).setup().get()

        ScreenProbe.click(activity, "Cyrovio V1.0.0")
        awaitUntil { ShadowAlertDialog.getLatestAlertDialog() != null }

        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        assertEquals("发现新版本：99.1", dialog.findViewById<TextView>(R.id.versionTv)!!.text.toString())
        assertEquals("修复了一些问题", dialog.findViewById<TextView>(R.id.contentTv)!!.text.toString())
        // For a forced release the cancel view is GONE, not merely disabled.
        assertEquals(View.GONE, dialog.findViewById<View>(R.id.cancelTv)!!.visibility)
        // The update button opens the download address and leaves a forced dialog up.
        dialog.findViewById<View>(R.id.sureBtn)!!.performClick()
        // The update tap starts an activity whose data is the download address, read here from the
        // activity's shadow.
        assertEquals(server.apiBaseUrl() + "/download/app.apk", shadowOf(activity).nextStartedActivity.dataString)
        assertFalse(shadowOf(dialog).hasBeenDismissed())
    }

    @Test
    fun aNewerReleaseWithNoNotesStillShowsTheUpdateDialog() {
        // The notes are null and the release is not forced; only the title is checked, showing
        // that missing notes do not stop the dialog.
        server.publishRelease("99.2", null, server.apiBaseUrl() + "/download/app.apk", false)
        val activity = Robolectric.buildActivity(WKAboutComposeActivity::class.java).setup().get()

        ScreenProbe.click(activity, "Cyrovio V1.0.0")
        awaitUntil { ShadowAlertDialog.getLatestAlertDialog() != null }

        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        assertEquals("发现新版本：99.2", dialog.findViewById<TextView>(R.id.versionTv)!!.text.toString())
    }

    @Test
    fun withNoNewerReleaseTheUserIsToldTheAppIsCurrent() {
        // Nothing is published here, so the server has no release to offer.
        val activity = Robolectric.buildActivity(WKAboutComposeActivity::class.java).setup().get()

        ScreenProbe.click(activity, "Cyrovio V1.0.0")
        awaitUntil { ShadowToast.getTextOfLatestToast() != null }

        // No dialog may appear either, so the toast is the only reply shown.
        assertEquals("已是最新版本", ShadowToast.getTextOfLatestToast())
        assertNull(ShadowAlertDialog.getLatestAlertDialog())
    }

    /** Runs the main looper (where the reply is delivered) until [done], for up to 30 s. */
    private fun awaitUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 30_000
        // The loop ends on success or at the deadline without throwing, so the caller's next
        // assertion is what reports a timeout.
        while (!done() && System.currentTimeMillis() < deadline) {
            // idle runs what is already posted to the main looper, where the reply is handed over;
            // the 10 ms sleep lets work on other threads move on.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }
}
