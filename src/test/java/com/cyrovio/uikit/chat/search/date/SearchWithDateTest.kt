/*
 * Sends two texts today through SendTextMessage, opens the date search page for the chat and waits
 * for the current month's heading, built in the page's year年month月 form from the device calendar.
 * Clicking the 今 cell calls the chat_show_chat_view method on Analytics, which the test replaces
 * with a recorder of the ChannelClickData it gets. The expected orderSeq comes from the IM SDK's
 * date grouping of the chat's messages, whose last entry the test compares with the click.
 */
package com.cyrovio.uikit.chat.search.date

import android.app.Application
import android.content.Intent
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.text.input.TextFieldValue
import analytics.Analytics
import app.channel.ChannelClickData
import app.sort.Callback
import com.cyrovio.imsdk.WKIM
import com.cyrovio.uikit.chat.ChatTestSupport
import com.cyrovio.uikit.chat.SendTextMessage
import com.cyrovio.uikit.setting.ScreenProbe
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.util.Calendar

/** Finding a chat's messages by date: the months with messages are listed and a day opens the chat there. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SearchWithDateTest {
    private lateinit var chat: ChatTestSupport

    @Before
    fun setUp() {
        chat = ChatTestSupport()
    }

    @After
    fun tearDown() {
        // Removes the recorder so it does not catch chat opens in later tests.
        Analytics.instance.removeMethod("chat_show_chat_view")
        ScreenProbe.settle()
        chat.close()
    }

    @Test
    fun monthOfTheMessagesIsListedAndTodayOpensTheChatAtItsFirstMessage() {
        val anna = chat.register("Anna", "anna_date")
        val ben = chat.register("Ben", "ben_date")
        chat.signIn("anna_date")
        for (text in listOf("morning", "evening")) {
            SendTextMessage(mutableStateListOf(), ben, 1, anna, mutableStateOf(TextFieldValue(text)), mutableStateOf(null), mutableStateOf(false)).invoke()
        }
        chat.waitFor("the texts on the server") { chat.server.store().messageCount(anna, ben, 1) == 2 }
        val opened = mutableListOf<ChannelClickData>()
        // The cast expects every value passed to this method to be a ChannelClickData.
        Analytics.instance.setMethod("chat_show_chat_view", Callback { opened.add(it as ChannelClickData) })

        val intent = Intent(RuntimeEnvironment.getApplication(), SearchWithDateComposeActivity::class.java)
            .putExtra("channel_id", ben).putExtra("channel_type", 1.toByte())
        val page = Robolectric.buildActivity(SearchWithDateComposeActivity::class.java, intent).setup().get()
        val now = Calendar.getInstance()
        // Calendar.MONTH counts from 0, so 1 is added: March gives 3月 in the heading.
        val month = "${now.get(Calendar.YEAR)}年${now.get(Calendar.MONTH) + 1}月"
        chat.waitFor("the month of the messages") { month in ScreenProbe.texts(page) }

        // Both texts were sent today, so the today cell is the one that opens the chat.
        ScreenProbe.click(page, "今")
        assertEquals(1, opened.size)
        assertEquals(ben, opened[0].channelId)
        // The click must carry the orderSeq of the last entry of this grouping for the chat.
        val firstToday = WKIM.getInstance().msgManager.getMessageGroupByDateWithChannel(ben, 1).last().orderSeq
        assertEquals(firstToday, opened[0].orderSeq)
    }
}
