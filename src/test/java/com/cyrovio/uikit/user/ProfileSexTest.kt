/*
 * Calls ProfileMenuAction with a state holder starting at 0 and the argument 1, then reads the
 * sheet it opens from Robolectric's latest AlertDialog. It clicks the first item and polls until
 * the holder becomes 1, idling the main looper each pass. The server's record is then checked for
 * the same value. The server comes from a SignedInUser made in setUp.
 */
package com.cyrovio.uikit.user

import android.app.Application
import android.os.Looper
import androidx.compose.runtime.mutableStateOf
import androidx.test.core.app.ApplicationProvider
import com.cyrovio.uikit.fragment.ProfileMenuAction
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlertDialog
import server.StubServer

/** The profile's sex row: the sex picked on the sheet is saved on the server and shown. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ProfileSexTest {
    private lateinit var server: StubServer
    private lateinit var uid: String

    @Before
    fun setUp() {
        SignedInUser().also {
            server = it.server
            uid = it.uid
        }
    }

    @After
    fun tearDown() = server.stop()

    @Test
    fun pickedSexIsSavedAndShown() {
        // The state starts at 0, so the loop below ends only once the save writes 1.
        val shown = mutableStateOf<Any?>(0)
        ProfileMenuAction(ApplicationProvider.getApplicationContext(), shown, 1).invoke()
        val sheet = shadowOf(ShadowAlertDialog.getLatestAlertDialog())
        assertEquals(listOf("男", "女"), sheet.items.map { it.toString() })

        // Item 0 is the first choice listed, and the test expects it to be saved as 1 both in the
        // state and on the server.
        sheet.clickOnItem(0)
        val deadline = System.currentTimeMillis() + 30_000
        while (shown.value != 1) {
            check(System.currentTimeMillis() < deadline) { "sex not saved" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        // The server's record must hold the same value the screen's state shows.
        assertEquals(1, server.store().user(uid).sex)
    }
}
