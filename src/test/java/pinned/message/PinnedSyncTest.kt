package pinned.message

import android.app.AlertDialog
import android.app.Application
import app.chat.menu.ChatMenuHandler
import app.sort.ConstantsHolder
import com.cyrovio.imsdk.WKIM
import com.cyrovio.security.ui.SecurityCallback
import com.cyrovio.pinned.message.db.PinnedMessageDB
import com.cyrovio.uikit.chat.ChatTestSupport
import com.cyrovio.uikit.setting.ScreenProbe
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlertDialog

/**
 * Pinning a message from its long-press menu: the server's "syncPinnedMessage" CMD makes the chat
 * sync its pins into the database and its bar show the message; unpinning all from the bar's icon
 * hides the bar and leaves no pin stored; a pinned message revoked leaves the bar.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PinnedSyncTest {
    private lateinit var chat: ChatTestSupport

    @Before
    fun setUp() {
        chat = ChatTestSupport()
        // As TSApplication registers them.
        ConstantsHolder.endpoints.setMethod("pin_message_toggle", SecurityCallback(20))
        ConstantsHolder.endpoints.setMethod("get_pinned_message_view", SecurityCallback(21))
        ConstantsHolder.endpoints.setMethod("chat_withdraw_msg", ChatMenuHandler(26))
    }

    @After
    fun tearDown() = chat.close()

    @Test
    fun aPinnedMessageShowsInTheBarAndUnpinningHidesIt() {
        chat.register("Anna", "anna_pinsync")
        val ben = chat.register("Ben", "ben_pinsync")
        chat.signIn("anna_pinsync")
        val screen = chat.openChat(ben)
        val activity = screen.get()
        chat.waitFor("no pinned bar") { ScreenProbe.texts(activity).isNotEmpty() }
        assertEquals(null, chat.pinnedBar(activity))
        chat.send(activity, "pin me")
        chat.waitFor("the text acknowledged") { sent()?.messageID.isNullOrEmpty() == false }

        chat.longPress(activity, "pin me")
        chat.waitFor("the message menu") { "置顶" in ScreenProbe.texts(activity) }
        ScreenProbe.click(activity, "置顶")
        chat.waitFor("the pinned bar") { chat.pinnedBar(activity)?.let { "pin me" in chat.viewTexts(it) } == true }
        assertEquals(listOf(sent()!!.messageID), PinnedMessageDB.getInstance().queryWithChannel(ben, 1).map { it.message_id })

        // One pin: the icon unpins all, after a confirm.
        val bar = chat.pinnedBar(activity)!!
        bar.getChildAt(bar.childCount - 1).performClick()
        (ShadowAlertDialog.getLatestAlertDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        chat.waitFor("the bar hidden") { chat.pinnedBar(activity) == null }
        chat.waitFor("the pin synced as deleted") { PinnedMessageDB.getInstance().queryWithChannel(ben, 1).isEmpty() }

        // Pinned again, then revoked: the bar drops it.
        chat.longPress(activity, "pin me")
        chat.waitFor("the message menu") { "置顶" in ScreenProbe.texts(activity) }
        ScreenProbe.click(activity, "置顶")
        chat.waitFor("the pinned bar again") { chat.pinnedBar(activity) != null }
        chat.longPress(activity, "pin me")
        chat.waitFor("the message menu") { "撤回" in ScreenProbe.texts(activity) }
        ScreenProbe.click(activity, "撤回")
        chat.waitFor("the revoked pin hidden") { chat.pinnedBar(activity) == null }
        chat.closeChat(screen)
    }

    private fun sent() = WKIM.getInstance().msgManager.getWithContentType(1, 0, 10).firstOrNull()
}
