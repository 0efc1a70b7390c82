package com.cyrovio.pinned.message.ui

import android.app.Activity
import android.app.Application
import app.sort.ConstantsHolder
import com.cyrovio.imsdk.WKIM
import com.cyrovio.security.ui.SecurityCallback
import com.cyrovio.uikit.chat.ChatTestSupport
import com.cyrovio.uikit.setting.ScreenProbe
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The pinned-message list of a chat, opened from its pinned bar's icon: the messages pinned from the
 * message menu (as the chat's pinned sync stored them) under their day, and a tapped one handed
 * back to the chat.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PinnedMessageListTest {
    private lateinit var chat: ChatTestSupport

    @Before
    fun setUp() {
        chat = ChatTestSupport()
        // As TSApplication registers them.
        ConstantsHolder.endpoints.setMethod("pin_message_toggle", SecurityCallback(20))
        ConstantsHolder.endpoints.setMethod("get_pinned_message_view", SecurityCallback(21))
    }

    @After
    fun tearDown() = chat.close()

    @Test
    fun pinnedMessagesShowUnderTheirDayAndATappedOneGoesBackToTheChat() {
        chat.register("Anna", "anna_pin")
        val ben = chat.register("Ben", "ben_pin")
        chat.signIn("anna_pin")
        val screen = chat.openChat(ben)
        val activity = screen.get()
        for (text in listOf("Meeting at 3", "ok", "Bring the slides")) chat.send(activity, text)
        chat.waitFor("the texts acknowledged") { sent().count { !it.messageID.isNullOrEmpty() } == 3 }
        chat.waitFor("the texts shown") { ScreenProbe.relayout(activity); ScreenProbe.texts(activity).containsAll(listOf("Meeting at 3", "ok", "Bring the slides")) }
        // Pinned from the message menu; "ok" pinned and unpinned again stays out.
        for ((text, pins) in listOf("Meeting at 3" to "置顶消息", "ok" to "置顶消息 1/2", "Bring the slides" to "置顶消息 1/3", "ok" to "置顶消息 1/2")) {
            chat.longPress(activity, text)
            chat.waitFor("the message menu") { "置顶" in ScreenProbe.texts(activity) }
            ScreenProbe.click(activity, "置顶")
            chat.waitFor("the pin synced") { chat.pinnedBar(activity)?.let { pins in chat.viewTexts(it) } == true }
        }

        // A tap on the bar shows the next pin (the chat scrolls to it); with several pins the icon
        // opens the list.
        val first = chat.viewTexts(chat.pinnedBar(activity)!!)
        chat.pinnedBar(activity)!!.performClick()
        val next = chat.viewTexts(chat.pinnedBar(activity)!!)
        assertTrue(next.toString(), "置顶消息 2/2" in next && next[1] != first[1] && "ok" !in next)
        val bar = chat.pinnedBar(activity)!!
        bar.getChildAt(bar.childCount - 1).performClick()
        val intent = shadowOf(activity).nextStartedActivity
        val page = Robolectric.buildActivity(PinnedMessageListComposeActivity::class.java, intent).setup().get()
        chat.waitFor("the pinned list") { "Bring the slides" in texts(page) }
        val texts = texts(page)
        assertTrue(texts.toString(), texts.containsAll(listOf("2条置顶消息", "Meeting at 3", "Bring the slides")))
        assertTrue("ok" !in texts)
        // One day line over both, the day without the year (this year).
        assertEquals(1, texts.count { it == SimpleDateFormat("MM-dd", Locale.getDefault()).format(Date()) })

        ScreenProbe.click(page, "Bring the slides")
        assertEquals(Activity.RESULT_OK, shadowOf(page).resultCode)
        assertEquals(sent().first { text(it) == "Bring the slides" }.clientMsgNO, shadowOf(page).resultIntent.getStringExtra("client_msg_no"))
        assertTrue(page.isFinishing)
        chat.closeChat(screen)
    }

    /** What the page shows, after laying out what recomposed (the list's rows). */
    private fun texts(page: Activity): List<String> {
        layOut(page.window.decorView)
        return ScreenProbe.texts(page)
    }

    @OptIn(androidx.compose.ui.InternalComposeUiApi::class, androidx.compose.ui.ExperimentalComposeUiApi::class)
    private fun layOut(view: android.view.View) {
        if (view is androidx.compose.ui.platform.ViewRootForTest) view.measureAndLayoutForTest()
        if (view is android.view.ViewGroup) for (i in 0 until view.childCount) layOut(view.getChildAt(i))
    }

    private fun sent() = WKIM.getInstance().msgManager.getWithContentType(1, 0, 10)

    private fun text(msg: com.cyrovio.imsdk.entity.WKMsg) = msg.baseContentMsgModel?.displayContent
}
