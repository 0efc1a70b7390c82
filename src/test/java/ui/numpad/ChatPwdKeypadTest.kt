/*
 * Builds a NumPwdView in a plain activity and wires it through j0_2 to a ChannelManager2 for
 * friend_1 and to a shown Dialog, then taps its keyboard grid by position. The stored chat
 * password is the MD5 hex of "246810" followed by the uid, and the tries counter starts at 3. A
 * match starts the chat activity and leaves the counter as it was. A miss closes the dialog,
 * lowers the counter and shows an alert.
 */
package ui.numpad

import android.app.Application
import android.app.Dialog
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.camera.core.impl.j0_2
import app.channel.ChannelClickData
import app.chat.menu.ChatMenuHandler
import app.chat.util.UiUtils2
import app.jobs.ChannelManager2
import app.sort.ConstantsHolder
import com.cyrovio.base.config.AppConfig
import com.cyrovio.base.config.AppConfigStore
import com.cyrovio.base.views.pwdview.NumPwdView
import com.cyrovio.imsdk.entity.WKChannel
import com.cyrovio.uikit.user.SignedInUser
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlertDialog

/**
 * The chat-password keypad: six digits typed on its pad are checked against the signed-in user's
 * chat password; the right one opens the chat, a wrong one counts down the tries left.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ChatPwdKeypadTest {
    private lateinit var me: SignedInUser
    private lateinit var activity: ComponentActivity
    private lateinit var pad: NumPwdView
    private lateinit var dialog: Dialog

    @Before
    fun setUp() {
        me = SignedInUser("Keeper", "keeper_1")
        ConstantsHolder.endpoints.setMethod("chat_show_chat_view", ChatMenuHandler(25))
        val info = AppConfig.getUserInfo()
        // The password is stored hashed with the uid appended, so the check must hash the typed
        // digits the same way, and typing "246810" then matches.
        info.chat_pwd = UiUtils2.md5Hex("246810" + AppConfig.getUid())
        AppConfig.saveUserInfo(info)
        // Tries left start at 3, and both tests read this key back to see whether an attempt was
        // counted.
        AppConfigStore.getInstance().putInt("wk_chat_pwd_count", 3)

        activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        pad = NumPwdView(activity)
        activity.setContentView(pad)
        dialog = Dialog(activity).apply { show() }
        // The manager carries the chat to open, friend_1 with channel type 1, which is what the
        // right password must start.
        val manager = ChannelManager2().apply {
            clickData = ChannelClickData(activity, "friend_1", 1.toByte(), 0L, false)
            channel = WKChannel("friend_1", 1.toByte())
        }
        pad.setDialogData(j0_2(pad, 0, manager, dialog))
    }

    @After
    fun tearDown() {
        AppConfig.saveUserInfo(null)
        me.server.stop()
    }

    /**
     * Each digit maps to its grid position: '1' to '9' give d - '1', so '2' is 1 and '9' is 8,
     * while '0' gives 10. Idling the main looper then runs whatever the sixth digit posted.
     */
    private fun type(digits: String) {
        // The pad's grid: 1-9 at positions 0-8, the blank key at 9, 0 at 10, delete at 11.
        digits.forEach { d -> pad.keyboard.performItemClick(pad, if (d == '0') 10 else d - '1', 0L) }
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun theRightPasswordOpensTheChat() {
        type("246810")

        // "246810" taps positions 1, 3, 5, 7, 0 and 10. A match does not spend a try, so the
        // counter stays at 3.
        val started = shadowOf(activity.application).nextStartedActivity
        assertEquals("com.cyrovio.uikit.chat.ChatDetailActivity", started.component?.className)
        assertEquals("friend_1", started.getStringExtra("cid"))
        assertFalse(dialog.isShowing)
        assertEquals(3, AppConfigStore.getInstance().preferences.getInt("wk_chat_pwd_count", 0))
    }

    @Test
    fun aWrongPasswordCountsDownTheTriesAndDeleteTakesBackADigit() {
        // The two digits fill boxes 0 and 1. Delete at position 11 clears box 1 and moves the
        // index back to 0, the last filled box.
        type("12")
        pad.keyboard.performItemClick(pad, 11, 0L)
        assertEquals(0, pad.currentIndex)
        assertEquals("", pad.pwdEditTexts[1].text.toString())

        // With the digit left in box 0, five more make six digits, 111111, which do not match.
        type("11111")

        // nextStartedActivity is null because no intent was started. The miss lowers the counter
        // from 3 to 2 and shows an alert whose message is checked for the given text.
        assertNull(shadowOf(activity.application).nextStartedActivity)
        assertFalse(dialog.isShowing)
        assertEquals(2, AppConfigStore.getInstance().preferences.getInt("wk_chat_pwd_count", 0))
        val shown = ShadowAlertDialog.getLatestAlertDialog()
        assertTrue(shown.isShowing)
        assertTrue(shadowOf(shown).message.toString().contains("3次"))
    }
}
