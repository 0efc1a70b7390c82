/*
 * Launches MainActivity again and again and reads where it routes by polling the application's
 * queue of started activities. The show_agreement_dialog preference controls the agreement dialog.
 * The route depends on the saved user and on the RSA public key held by WKIM's command manager.
 * tearDown resets all three because they outlive a single test. The second test launches with chat
 * extras on the intent.
 */
package com.cyrovio

import android.app.AlertDialog
import android.content.Intent
import android.os.Looper
import com.cyrovio.base.config.AppConfig
import com.cyrovio.base.config.AppConfigStore
import com.cyrovio.base.entity.UserInfoEntity
import com.cyrovio.imsdk.WKIM
import com.cyrovio.login.ui.PerfectUserInfoComposeActivity
import com.cyrovio.login.ui.WKLoginComposeActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * The launcher screen: the agreement dialog on a first start (declining closes the app, agreeing
 * is remembered), then the route by the stored session: login, profile or the home shell.
 */
@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    @After
    fun tearDown() {
        AppConfig.saveUserInfo(null)
        WKIM.getInstance().getCMDManager().setRSAPublicKey("")
        AppConfigStore.getInstance().prefs.edit().remove("show_agreement_dialog").commit()
    }

    @Test
    fun agreementDialogFirstThenTheRouteBySession() {
        val first = Robolectric.buildActivity(MainActivity::class.java).setup()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(dialog.isShowing)
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(first.get().isFinishing)
        // The default is true, so this passes whether the preference was left alone or written as
        // true; declining must not store false.
        assertTrue(AppConfigStore.getInstance().prefs.getBoolean("show_agreement_dialog", true))

        // The preference is unchanged, so this launch shows the dialog again.
        Robolectric.buildActivity(MainActivity::class.java).setup()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(AppConfigStore.getInstance().prefs.getBoolean("show_agreement_dialog", true))
        // No user is saved yet, so agreeing leads straight to the login screen.
        assertEquals(WKLoginComposeActivity::class.java.name, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.component!!.className)

        // Each routed() call is a fresh launch. A uid and token alone give the profile screen.
        // Adding a name still gives login until setRSAPublicKey is given "key", and only then does
        // the route reach the shell.
        AppConfig.saveUserInfo(UserInfoEntity().apply { uid = "u1"; token = "t1" })
        assertEquals(PerfectUserInfoComposeActivity::class.java.name, routed())
        AppConfig.saveUserInfo(UserInfoEntity().apply { uid = "u1"; token = "t1"; name = "Ann" })
        assertEquals(WKLoginComposeActivity::class.java.name, routed())
        WKIM.getInstance().getCMDManager().setRSAPublicKey("key")
        assertEquals(L8ShellActivity::class.java.name, routed())
    }

    @Test
    fun aTappedPushNamingAChatOpensThatChatOverTheShell() {
        AppConfigStore.getInstance().prefs.edit().putBoolean("show_agreement_dialog", false).commit()
        AppConfig.saveUserInfo(UserInfoEntity().apply { uid = "u1"; token = "t1"; name = "Ann" })
        WKIM.getInstance().getCMDManager().setRSAPublicKey("key")
        // The vendor's notification tap starts the launcher screen with the payload's fields as extras.
        val tap = Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java)
            .putExtra("channel_id", "g42").putExtra("channel_type", "2")
        Robolectric.buildActivity(MainActivity::class.java, tap).setup()
        // The launch starts two activities in no asserted order, so both are polled and matched by
        // class.
        val started = shadowOf(RuntimeEnvironment.getApplication()).let { listOf(it.nextStartedActivity, it.nextStartedActivity) }
        assertTrue(started.any { it.component!!.className == L8ShellActivity::class.java.name })
        val chat = started.first { it.component!!.className == "com.cyrovio.uikit.chat.ChatDetailActivity" }
        assertEquals("g42", chat.getStringExtra("cid"))
        // channel_type went in as the string "2" and reaches the chat as the byte 2 under ctype.
        assertEquals(2.toByte(), chat.getByteExtra("ctype", 0))
    }

    private fun routed(): String {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Every route must finish the launcher. The class returned comes from the single intent
        // polled off the queue.
        assertTrue(main.isFinishing)
        return shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.component!!.className
    }
}
