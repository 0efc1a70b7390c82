/*
 * Drives the chat's list logic without the activity: the listener and callback classes are handed
 * plain state objects, and the test reads those objects afterwards. In the first test Anna sends
 * through SendTextMessage, with the send callback filling her list. A new-message listener is
 * registered before Ben signs in, so his sign-in sync fills Ben's list. In the second test three
 * sent texts are paged in by InitialHistoryCallback after a getOrSyncHistoryMessages call.
 */
package com.cyrovio.uikit.chat

import android.app.Application
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.text.input.TextFieldValue
import com.cyrovio.imsdk.WKIM
import com.cyrovio.imsdk.entity.WKMsg
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The open chat's message list kept by the listeners the chat screen registers (as its session
 * effect does): a text typed and sent shows in the sender's list, and reaches the other user's
 * list of that chat through the IM stand-in, counted as unread while that list is scrolled up;
 * opening a chat loads its latest page of history into the list, oldest first.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ChatMessageListTest {
    private lateinit var chat: ChatTestSupport

    @Before
    fun setUp() {
        chat = ChatTestSupport()
    }

    @After
    fun tearDown() = chat.close()

    @Test
    fun sentTextShowsInBothUsersLists() {
        val anna = chat.register("Anna", "anna_list")
        val ben = chat.register("Ben", "ben_list")
        val msgManager = WKIM.getInstance().msgManager

        chat.signIn("anna_list")
        val annaList = mutableStateListOf<ChatMsgUi>()
        // The send callback is keyed by the channel, Ben, and puts Anna's outgoing message into
        // annaList.
        msgManager.addOnSendMsgCallback(ben, ChannelMsgInsertListener(annaList, ben, anna))
        // The padded input checks that the sent text is trimmed and that the field is cleared
        // afterwards.
        val input = mutableStateOf(TextFieldValue("  hello Ben "))
        SendTextMessage(mutableStateListOf(), ben, 1, anna, input, mutableStateOf(null), mutableStateOf(false)).invoke()
        chat.waitFor("the text in Anna's list") { annaList.isNotEmpty() }
        assertEquals("hello Ben", (annaList[0].body as TextBody).text)
        assertTrue(annaList[0].mine)
        assertEquals("", input.value.text)
        chat.waitFor("the text on the server") { chat.server.store().messageCount(anna, ben, 1) == 1 }
        // Removed before sign-out so Ben's session does not feed annaList.
        msgManager.removeSendMsgCallBack(ben)
        chat.signOut()

        val benList = mutableStateListOf<ChatMsgUi>()
        val unread = mutableIntStateOf(0)
        // Registered before Ben signs in, so the message synced at sign-in reaches benList. It is
        // removed under the same "compose_chat_$anna" key.
        msgManager.addOnNewMsgListener(
            "compose_chat_$anna",
            ChannelMsgListener(anna, 1, ben, benList, HashMap<String, WKMsg>(), mutableStateOf(false), unread),
        )
        chat.signIn("ben_list")
        chat.waitFor("the text in Ben's list") { benList.isNotEmpty() }
        msgManager.removeNewMsgListener("compose_chat_$anna")
        val received = benList.single()
        assertEquals("hello Ben", (received.body as TextBody).text)
        assertFalse(received.mine)
        assertEquals(anna, received.fromUID)
        // The one received message is counted as unread.
        assertEquals(1, unread.intValue)
    }

    @Test
    fun openingAChatLoadsItsLatestPage() {
        val anna = chat.register("Anna", "anna_page")
        val ben = chat.register("Ben", "ben_page")
        chat.signIn("anna_page")
        // Three sends in a row. The server count below waits for all of them.
        for (text in listOf("one", "two", "three")) {
            SendTextMessage(mutableStateListOf(), ben, 1, anna, mutableStateOf(TextFieldValue(text)), mutableStateOf(null), mutableStateOf(false)).invoke()
        }
        chat.waitFor("the texts on the server") { chat.server.store().messageCount(anna, ben, 1) == 3 }
        chat.signOut()

        chat.signIn("ben_page")
        val list = mutableStateListOf<ChatMsgUi>()
        val hasMore = mutableStateOf(true)
        val loading = mutableStateOf(true)
        val atLatest = mutableStateOf(false)
        // The scope is handed to the callback and cancelled once the page has landed.
        val scope = MainScope()
        // The first page as the chat's session effect asks for it when the chat opens.
        WKIM.getInstance().msgManager.getOrSyncHistoryMessages(
            anna, 1, 0L, false, 1, 30, 0L,
            InitialHistoryCallback(anna, 1, ben, list, scope, HashMap(), hasMore, LazyListState(), loading, atLatest),
        )
        // Waits for both the three messages and the loading flag to clear.
        chat.waitFor("the page in Ben's list") { list.size == 3 && !loading.value }
        scope.cancel()
        // Oldest first: the order in which they were sent.
        assertEquals(listOf("one", "two", "three"), list.map { (it.body as TextBody).text })
        assertTrue(list.none { it.mine })
        // After the first page the list is marked as being at the latest message.
        assertTrue(atLatest.value)
        assertFalse("a short page has nothing older", hasMore.value)
    }
}
