/*
 * Drives the chat input's send and mention-pick actions directly, passing in Compose state holders
 * and reading them back afterwards. ChatTestSupport is rebuilt before each test and closed after
 * it, so each test registers its own users and signs one in before sending. The send reaches the
 * server store, which the test polls and then reads through syncChannel. The holders passed in are
 * the same objects the actions change, so their values after the call show how the input, reply
 * target, picker flag and candidate list are reset.
 */
package com.cyrovio.uikit.chat

import android.app.Application
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.text.input.TextFieldValue
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The chat input's send action: the text, with its @mentions, reaches the server and the input is reset. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SendTextMessageTest {
    /**
     * Replaced in setUp and closed in tearDown, so no user or message carries over between tests.
     */
    private lateinit var chat: ChatTestSupport

    @Before
    fun setUp() {
        chat = ChatTestSupport()
    }

    @After
    fun tearDown() = chat.close()

    @Test
    fun textWithMentionReachesTheServerAndClearsTheInput() {
        val anna = chat.register("Anna", "anna_send")
        val ben = chat.register("Ben", "ben_send")
        chat.signIn("anna_send")

        // The leading and trailing spaces check trimming: the server must get "hi @Ben, see you",
        // not the padded text.
        val input = mutableStateOf(TextFieldValue("  hi @Ben, see you  "))
        val reply = mutableStateOf<ReplyTarget?>(null)
        val picker = mutableStateOf(true)
        // Only ben's name appears in the text, so the mention uids are expected to hold ben alone;
        // "u_other" (Carl) must be left out even though it is a candidate.
        val candidates = mutableStateListOf<Pair<String, *>>(ben to "Ben", "u_other" to "Carl")
        SendTextMessage(candidates, ben, 1, anna, input, reply, picker).invoke()

        // Sending is asynchronous, so the count is polled until the one message is stored before
        // it is read back.
        chat.waitFor("the text on the server") { chat.server.store().messageCount(anna, ben, 1) == 1 }
        // Read from ben's side of the person chat (type 1); the first message of the synced page
        // is the one just sent.
        val payload = chat.server.store().syncChannel(ben, anna, 1, 0, 0, 10, 1)
            .getAsJsonArray("messages")[0].asJsonObject.getAsJsonObject("payload")
        assertEquals(1, payload.get("type").asInt)
        assertEquals("hi @Ben, see you", payload.get("content").asString)
        val uids = payload.getAsJsonObject("mention").getAsJsonArray("uids")
        assertEquals(listOf(ben), uids.map { it.asString })
        assertEquals("", input.value.text)
        assertFalse(picker.value)
        assertNull(reply.value)
        assertEquals(0, candidates.size)
    }

    @Test
    fun pickingAMemberReplacesOnlyTheMentionBeingTyped() {
        // The caret is at index 10, the end of "@Ann hi @b", so only the partial "@b" before it is
        // the mention being typed; the earlier "@Ann" must stay as it is.
        val input = mutableStateOf(TextFieldValue("@Ann hi @b", androidx.compose.ui.text.TextRange(10)))
        val picked = mutableStateListOf(Pair("u_ann", "Ann"))
        val popup = mutableStateOf(true)
        val bob = com.cyrovio.imsdk.entity.WKChannelMember().apply { memberUID = "u_bob"; memberName = "Bob" }

        PopupSelectCallback(picked, 2, input, popup).invoke(bob)

        // "@b" becomes "@Bob" followed by a space, and Bob's uid is appended after u_ann, so
        // earlier picks are kept in order.
        assertEquals("@Ann hi @Bob ", input.value.text)
        assertEquals(listOf("u_ann", "u_bob"), picked.map { it.first })
        assertFalse(popup.value)
    }

    @Test
    fun blankInputSendsNothing() {
        val input = mutableStateOf(TextFieldValue("   "))
        val picker = mutableStateOf(true)
        // Three spaces trim to nothing, so the action is expected to leave the input and the
        // picker flag exactly as they were.
        SendTextMessage(mutableStateListOf(), "u_ben", 1, "u_anna", input, mutableStateOf(null), picker).invoke()
        assertEquals("   ", input.value.text)
        assertTrue(picker.value)
    }
}
