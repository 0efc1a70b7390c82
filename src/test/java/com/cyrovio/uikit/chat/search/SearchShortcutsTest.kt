/*
 * Opens the chat record search page with the three shortcut entries registered in setUp, reads
 * their labels through ScreenProbe and clicks each one. After each click the intent Robolectric
 * recorded as started is checked for the target screen and the chat's extras. The registrations
 * happen before the page is built in every test. A group chat (type 2) shows all three labels in a
 * fixed order; a person chat (type 1) lacks the member one. tearDown settles ScreenProbe before
 * closing ChatTestSupport.
 */
package com.cyrovio.uikit.chat.search

import android.app.Application
import android.content.Intent
import app.AppContextHolder
import app.chat.callback.ChatCallbacks
import app.sort.ConstantsHolder
import com.cyrovio.uikit.chat.ChatTestSupport
import com.cyrovio.uikit.chat.search.date.SearchWithDateComposeActivity
import com.cyrovio.uikit.chat.search.image.SearchWithImgComposeActivity
import com.cyrovio.uikit.group.AllMembersComposeActivity
import com.cyrovio.uikit.setting.ScreenProbe
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
 * The chat record search page's shortcuts, registered as TSApplication does: by date, by image and
 * (in a group) by member, each opening its search screen for the chat.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SearchShortcutsTest {
    private lateinit var chat: ChatTestSupport

    @Before
    fun setUp() {
        chat = ChatTestSupport()
        AppContextHolder.instance.init(RuntimeEnvironment.getApplication())
        // Registered on the shared ConstantsHolder endpoints, and nothing in tearDown removes
        // them; the numbers and ChatCallbacks arguments are passed as given.
        ConstantsHolder.endpoints.setCategoryMethod("search_message_with_member", "str_search_chat_content", 101, ChatCallbacks(9))
        ConstantsHolder.endpoints.setCategoryMethod("search_message_with_date", "str_search_chat_content", 96, ChatCallbacks(10))
        ConstantsHolder.endpoints.setCategoryMethod("search_message_with_img", "str_search_chat_content", 98, ChatCallbacks(11))
    }

    @After
    fun tearDown() {
        ScreenProbe.settle()
        chat.close()
    }

    @Test
    fun groupShortcutsOpenTheDateImageAndMemberSearchesOfTheChat() {
        val page = open("g100", 2)
        // Filtering keeps page order, so this checks both that all three group labels show and
        // that they come in this order.
        assertEquals(listOf("群成员", "图片", "日期"), ScreenProbe.texts(page).filter { it in setOf("群成员", "图片", "日期") })

        ScreenProbe.click(page, "日期")
        // nextStartedActivity takes the oldest recorded start, so each click is followed by
        // exactly one read and the intents of different shortcuts don't mix.
        val date = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(SearchWithDateComposeActivity::class.java.name, date.component!!.className)
        assertEquals("g100", date.getStringExtra("channel_id"))
        // Read as a Byte with default 0, so a missing or differently typed extra would fail
        // against 2.
        assertEquals(2.toByte(), date.getByteExtra("channel_type", 0))

        ScreenProbe.click(page, "图片")
        assertEquals(SearchWithImgComposeActivity::class.java.name, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.component!!.className)

        ScreenProbe.click(page, "群成员")
        val members = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(AllMembersComposeActivity::class.java.name, members.component!!.className)
        // The member screen gets the chat id under channelID rather than channel_id, plus
        // searchMessage set to true.
        assertEquals("g100", members.getStringExtra("channelID"))
        assertTrue(members.getBooleanExtra("searchMessage", false))
    }

    @Test
    fun aPersonChatHasNoMemberShortcut() {
        val texts = ScreenProbe.texts(open("u200", 1))
        assertTrue(texts.containsAll(listOf("日期", "图片")))
        // A person chat (type 1) shows date and image only.
        assertFalse("群成员" in texts)
    }

    /**
     * setup runs create, start and resume, so the page is laid out and its texts can be read at
     * once; the type is put as a Byte.
     */
    private fun open(channelId: String, type: Int): android.app.Activity {
        val intent = Intent(RuntimeEnvironment.getApplication(), MessageRecordComposeActivity::class.java)
            .putExtra("channel_id", channelId).putExtra("channel_type", type.toByte())
        return Robolectric.buildActivity(MessageRecordComposeActivity::class.java, intent).setup().get()
    }
}
