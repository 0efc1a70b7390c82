/*
 * Checks the formatting and ordering rules that the tabs use directly, with no server or IM setup:
 * PinyinHelper's name keys, ConversationListContent2.sortConversations, unreadText and
 * conversationTime.
 */
package com.cyrovio.uikit.fragment

import app.chat.util.PinyinHelper
import com.cyrovio.imsdk.entity.WKChannel
import com.cyrovio.imsdk.entity.WKUIConversationMsg
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Rules the contacts and chats tabs rest on: pinyin keys of names, conversation order, badges and times. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ContactsRulesTest {
    @Test
    fun namesTurnIntoUpperCasePinyinAndOtherCharactersStay() {
        // Each Chinese character becomes upper-case pinyin with no tones or separators, so 吕 gives
        // LV. Latin letters stay as written, so "Tom" keeps its case, and null gives an empty
        // string.
        assertEquals("ZHANGSAN", PinyinHelper.getInstance().toPinyin("张三"))
        assertEquals("LVBU", PinyinHelper.getPinyin("吕布"))
        assertEquals("TomLI", PinyinHelper.getPinyin("Tom李"))
        assertEquals("", PinyinHelper.getPinyin(null))
    }

    @Test
    fun pinnedConversationsComeFirstThenNewest() {
        // The pin flag is set on the WKChannel attached to the conversation, not on the
        // conversation itself.
        fun conv(id: String, time: Long, top: Int) = WKUIConversationMsg().apply {
            channelID = id
            channelType = 1
            lastMsgTimestamp = time
            wkChannel = WKChannel(id, 1.toByte()).apply { this.top = top }
        }
        // Expected order: pinned ones newest first (20 before 5), then unpinned ones newest first
        // (30 before 10). "deleted" has the newest time, 40, but isDeleted = 1 keeps it out of the
        // result.
        val list = listOf(conv("old", 10, 0), conv("pinnedOld", 5, 1), conv("new", 30, 0), conv("pinnedNew", 20, 1),
            conv("deleted", 40, 0).apply { isDeleted = 1 })
        assertEquals(listOf("pinnedNew", "pinnedOld", "new", "old"), ConversationListContent2.sortConversations(list).map { it.channelID })
    }

    @Test
    fun unreadCountsAndTimesAsShown() {
        // Counts up to at least 7 show as the number; 100 shows as "99+".
        assertEquals("7", unreadText(7))
        assertEquals("99+", unreadText(100))
        // now stays in milliseconds while the message times are divided by 1000, so
        // conversationTime takes the message time in seconds and the current time in milliseconds.
        val now = java.util.Calendar.getInstance().apply { set(2026, 5, 15, 18, 0) }.timeInMillis
        val morning = java.util.Calendar.getInstance().apply { set(2026, 5, 15, 9, 5) }.timeInMillis / 1000
        val earlier = java.util.Calendar.getInstance().apply { set(2026, 2, 3, 9, 5) }.timeInMillis / 1000
        val lastYear = java.util.Calendar.getInstance().apply { set(2025, 11, 31, 9, 5) }.timeInMillis / 1000
        // Same day gives HH:mm, an earlier day of the same year gives MM-dd, and an earlier year
        // gives yyyy-MM-dd. Calendar months count from zero, so month index 2 prints as 03. A time
        // of 0 gives an empty string.
        assertEquals("09:05", conversationTime(morning, now))
        assertEquals("03-03", conversationTime(earlier, now))
        assertEquals("2025-12-31", conversationTime(lastYear, now))
        assertEquals("", conversationTime(0, now))
    }
}
