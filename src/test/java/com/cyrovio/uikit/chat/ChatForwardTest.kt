/*
 * Ben and Carl each send Anna one text, so both chats are in Anna's list when the picker opens.
 * Anna forwards Ben's text twice, once from the message menu and once from the multi-select bar.
 * Each forward opens ChooseChatActivity from the next started intent, and pickCarl ticks Carl and
 * confirms. The server's message count between Anna and Carl is the proof at each step. Finally
 * Carl signs in and both forwards must reach his local store.
 */
package com.cyrovio.uikit.chat

import android.app.Activity
import android.app.Application
import app.chat.menu.ChatMenuHandler
import app.sort.ConstantsHolder
import com.cyrovio.imsdk.WKIM
import com.cyrovio.uikit.setting.ScreenProbe
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The message menu's forward: the chat picker ("chat_show_choose_chat") lists the user's chats, and
 * the message goes to the one ticked and confirmed, as does a multi-selection's; that chat's user gets them.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ChatForwardTest {
    private lateinit var chat: ChatTestSupport

    @Before
    fun setUp() {
        chat = ChatTestSupport()
        // as TSApplication joins the picker
        ConstantsHolder.endpoints.setMethod("chat_show_choose_chat", ChatMenuHandler(28))
    }

    @After
    fun tearDown() {
        ScreenProbe.settle()
        chat.close()
    }

    @Test
    fun forwardedMessageReachesTheChosenChat() {
        val anna = chat.register("Anna", "anna_fwd")
        val ben = chat.register("Ben", "ben_fwd")
        val carl = chat.register("Carl", "carl_fwd")
        chat.server.store().send(ben, null, anna, 1, null, """{"type":1,"content":"周五聚餐"}""")
        chat.server.store().send(carl, null, anna, 1, null, """{"type":1,"content":"在吗"}""")
        chat.signIn("anna_fwd")
        val app = RuntimeEnvironment.getApplication()
        ChatDetailActivity.openChat(1, app, ben)
        val screen: Activity = Robolectric.buildActivity(ChatDetailActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        // relayout runs on every poll, so the texts read come from a fresh layout.
        chat.waitFor("the message on screen") { ScreenProbe.relayout(screen); "周五聚餐" in ScreenProbe.texts(screen) }

        menu(screen, "转发")
        pickCarl()
        // Two messages: Carl's own "在吗" plus the first forward.
        chat.waitFor("the forward on the server") { chat.server.store().messageCount(anna, carl, 1) == 2 }

        // the selection bar's forward goes through the same picker
        menu(screen, "多选")
        chat.waitFor("the selection bar") { "已选择1条" in ScreenProbe.texts(screen) }
        ScreenProbe.click(screen, "转发")
        pickCarl()
        // The count moves to 3 only once the selection bar's forward has arrived as well.
        chat.waitFor("the second forward on the server") { chat.server.store().messageCount(anna, carl, 1) == 3 }

        // Signs Anna out before Carl signs in, so the next sync and local store belong to Carl.
        chat.signOut()
        chat.signIn("carl_fwd")
        // Reads content-type 1 messages from the local store, first 10, and keeps those showing
        // the forwarded text.
        val forwards = { WKIM.getInstance().msgManager.getWithContentType(1, 0, 10).filter { it.baseContentMsgModel?.displayContent == "周五聚餐" } }
        chat.waitFor("the forwards at Carl") { forwards().size == 2 }
        // At Carl, each forward comes from Anna and sits in Anna's person channel.
        assertTrue(forwards().all { it.fromUID == anna && it.channelID == anna })
    }

    /** Long-presses Ben's message and picks [entry] from its menu. */
    private fun menu(screen: Activity, entry: String) {
        chat.longPress(screen, "周五聚餐")
        // "多选" is used as the sign that the menu is open, whichever entry is picked next.
        chat.waitFor("the message menu") { "多选" in ScreenProbe.texts(screen) }
        ScreenProbe.click(screen, entry)
    }

    /** The picker the forward opened: ticks Carl's chat and confirms. */
    private fun pickCarl() {
        // The forward only records an intent, so the picker is built from the application's next
        // started intent.
        val picker: Activity = Robolectric.buildActivity(ChooseChatActivity::class.java, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity).setup().get()
        chat.waitFor("Carl's chat in the picker") { ScreenProbe.relayout(picker); "Carl" in ScreenProbe.texts(picker) }
        ScreenProbe.click(picker, "Carl")
        // The confirm label carries the ticked count, so "确定(1)" means exactly Carl is ticked.
        chat.waitFor("the confirm count") { "确定(1)" in ScreenProbe.texts(picker) }
        ScreenProbe.click(picker, "确定(1)")
        // Confirming finishes the picker.
        assertTrue(picker.isFinishing)
    }
}
