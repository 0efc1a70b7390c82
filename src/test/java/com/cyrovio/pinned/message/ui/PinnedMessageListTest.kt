package com.cyrovio.pinned.message.ui

import android.app.Activity
import android.app.Application
import android.content.ContentValues
import android.content.Intent
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.text.input.TextFieldValue
import app.AppContextHolder
import com.cyrovio.imsdk.WKIM
import com.cyrovio.uikit.chat.ChatTestSupport
import com.cyrovio.uikit.chat.SendTextMessage
import com.cyrovio.uikit.setting.ScreenProbe
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The pinned-message list of a chat: the messages pinned in the user's database (as the pinned
 * sync stores them) under their day, and a tapped one handed back to the chat.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PinnedMessageListTest {
    private lateinit var chat: ChatTestSupport

    @Before
    fun setUp() {
        chat = ChatTestSupport()
    }

    @After
    fun tearDown() = chat.close()

    @Test
    fun pinnedMessagesShowUnderTheirDayAndATappedOneGoesBackToTheChat() {
        val anna = chat.register("Anna", "anna_pin")
        val ben = chat.register("Ben", "ben_pin")
        chat.signIn("anna_pin")
        for (text in listOf("Meeting at 3", "ok", "Bring the slides")) {
            SendTextMessage(mutableStateListOf(), ben, 1, anna, mutableStateOf(TextFieldValue(text)), mutableStateOf(null), mutableStateOf(false)).invoke()
        }
        chat.waitFor("the texts acknowledged") { sent().count { !it.messageID.isNullOrEmpty() } == 3 }
        val pinned = sent().filter { text(it) != "ok" }
        // Pinned, as the pinned-message sync stores them; a deleted pin stays hidden.
        for ((i, msg) in (pinned + sent().first { text(it) == "ok" }).withIndex()) {
            AppContextHolder.instance.getDatabase().insert("pinned_message", null, ContentValues().apply {
                put("message_id", msg.messageID)
                put("message_seq", msg.messageSeq)
                put("channel_id", ben)
                put("channel_type", 1)
                put("is_deleted", if (i == 2) 1 else 0)
            })
        }

        val intent = Intent(RuntimeEnvironment.getApplication(), PinnedMessageListComposeActivity::class.java)
            .putExtra("channel_id", ben).putExtra("channel_type", 1.toByte())
        val page = Robolectric.buildActivity(PinnedMessageListComposeActivity::class.java, intent).setup().get()
        chat.waitFor("the pinned list") { "Bring the slides" in texts(page) }
        val texts = texts(page)
        assertTrue(texts.toString(), texts.containsAll(listOf("2条置顶消息", "Meeting at 3", "Bring the slides")))
        assertTrue("ok" !in texts)
        // One day line over both, the day without the year (this year).
        assertEquals(1, texts.count { it == SimpleDateFormat("MM-dd", Locale.getDefault()).format(Date()) })

        ScreenProbe.click(page, "Bring the slides")
        assertEquals(Activity.RESULT_OK, shadowOf(page).resultCode)
        assertEquals(pinned.first { text(it) == "Bring the slides" }.clientMsgNO, shadowOf(page).resultIntent.getStringExtra("client_msg_no"))
        assertTrue(page.isFinishing)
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
