package com.cyrovio.uikit.chat

import android.app.Application
import app.net.api.ResultCallback
import com.cyrovio.imsdk.WKIM
import imsync.ImSync
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Opening a chat (the session effect's first step) clears its unread count on the server, so the
 * user's conversation list, here and on other devices, no longer counts the messages read; and its
 * open "mentioned me" reminders, which a message mentioning the user left, are done.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ChatOpenUnreadTest {
    private lateinit var chat: ChatTestSupport

    @Before
    fun setUp() {
        chat = ChatTestSupport()
    }

    @After
    fun tearDown() = chat.close()

    @Test
    fun openingAChatClearsItsUnreadCount() {
        val anna = chat.register("Anna", "anna_unread")
        val ben = chat.register("Ben", "ben_unread")
        val store = chat.server.store()
        store.send(ben, null, anna, 1, null, """{"type":1,"content":"在吗"}""")
        store.send(ben, null, anna, 1, null, """{"type":1,"content":"回个话"}""")
        assertEquals(2, unread(anna, ben))

        chat.signIn("anna_unread")
        val replies = CopyOnWriteArrayList<Any?>()
        ImSync.manager.ar_msg_set_typing(ben, 1, object : ResultCallback {
            override fun onSuccess(data: Any?) { replies.add("ok") }
            override fun onFailure(errCode: Int, errMsg: String?) { replies.add("$errCode $errMsg") }
        })
        chat.waitFor("the unread clear's reply") { replies.isNotEmpty() }
        assertEquals(listOf<Any?>("ok"), replies.toList())
        assertEquals(0, unread(anna, ben))
    }

    @Test
    fun aMessageMentioningTheUserLeavesAReminderThatOpeningTheChatClears() {
        val anna = chat.register("Anna", "anna_at")
        val ben = chat.register("Ben", "ben_at")
        val store = chat.server.store()
        store.send(ben, null, anna, 1, null, """{"type":1,"content":"@Anna 看一下","mention":{"all":0,"uids":["$anna"]}}""")
        store.send(ben, null, anna, 1, null, """{"type":1,"content":"没有提到谁"}""")

        chat.signIn("anna_at")
        val reminders = WKIM.getInstance().reminderManager
        chat.waitFor("the reminder of the synced mention") { reminders.getRemindersWithType(ben, 1, 1).isNotEmpty() }
        assertEquals(listOf("[有人@我]"), reminders.getReminders(ben, 1).map { it.text })
        val screen = chat.openChat(ben)
        chat.waitFor("the reminder done") { reminders.getReminders(ben, 1).isEmpty() }
        chat.closeChat(screen)
    }

    private fun unread(uid: String, channelId: String): Int =
        chat.server.store().syncConversations(uid, 0, 1).getAsJsonArray("conversations")
            .map { it.asJsonObject }
            .first { it.get("channel_id").asString == channelId }
            .get("unread").asInt
}
