package com.cyrovio.uikit.chat

import android.app.Application
import api.ConversationApi
import com.cyrovio.imsdk.WKIM
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import server.StubServer

/** Leaving a chat saves its draft and reading position on the server and in the local conversation extra. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ConversationExtraTest {
    private lateinit var chat: ChatTestSupport

    @Before
    fun setUp() {
        chat = ChatTestSupport(StubServer.start().quiet(true))
    }

    @After
    fun tearDown() = chat.close()

    @Test
    fun draftIsKeptOnTheServerAndLocally() {
        val anna = chat.register("Anna", "anna_draft")
        val ben = chat.register("Ben", "ben_draft")
        chat.signIn("anna_draft")

        ConversationApi.instance.updateExtra(ben, 1, 5, 4, 120, "see you at")

        chat.waitFor("the local extra") { WKIM.getInstance().conversationManager.getMsgExtraWithChannel(ben, 1)?.draft == "see you at" }
        val stored = chat.server.store().conversationExtra(anna, ben, 1)
        assertEquals("see you at", stored.get("draft").asString)
        assertEquals(4, stored.get("keep_message_seq").asLong)
        val local = WKIM.getInstance().conversationManager.getMsgExtraWithChannel(ben, 1)
        assertEquals(stored.get("version").asLong, local.version)
        assertEquals(120, local.keepOffsetY)
    }
}
