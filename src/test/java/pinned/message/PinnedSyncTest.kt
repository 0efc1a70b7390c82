package pinned.message

import android.app.Application
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.text.input.TextFieldValue
import com.cyrovio.base.base.WKBaseModel
import com.cyrovio.base.net.entity.CommonResponse
import com.cyrovio.imsdk.WKIM
import com.cyrovio.imsdk.entity.WKCMD
import com.cyrovio.pinned.message.entity.SyncPinnedMsg
import com.cyrovio.security.ui.SecurityCallback
import com.cyrovio.uikit.chat.ChatTestSupport
import com.cyrovio.uikit.chat.SendTextMessage
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Pinning a message from its long-press menu reaches the server; the chat's pinned sync then gets the
 * pin with its message, and clearing the channel's pins comes back as a deleted row of a newer version.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PinnedSyncTest {
    private lateinit var chat: ChatTestSupport

    @Before
    fun setUp() {
        chat = ChatTestSupport()
    }

    @After
    fun tearDown() = chat.close()

    @Test
    fun aPinnedMessageIsSyncedAndClearingUnpinsIt() {
        val anna = chat.register("Anna", "anna_pinsync")
        val ben = chat.register("Ben", "ben_pinsync")
        chat.signIn("anna_pinsync")
        SendTextMessage(mutableStateListOf(), ben, 1, anna, mutableStateOf(TextFieldValue("pin me")), mutableStateOf(null), mutableStateOf(false)).invoke()
        chat.waitFor("the text acknowledged") { sent()?.messageID.isNullOrEmpty() == false }
        val msg = sent()!!
        val cmds = CopyOnWriteArrayList<String>()
        WKIM.getInstance().cmdManager.addCmdListener("pin-test") { cmd: WKCMD -> cmds.add(cmd.cmdKey) }

        SecurityCallback(20).invoke(msg)
        chat.waitFor("the pin told to the members") { "syncPinnedMessage" in cmds }

        val api = WKBaseModel.createService(PinnedMessageApi::class.java)
        val first = chat.call<SyncPinnedMsg>(api.syncPinnedMessages(body(ben, 0L)))
        assertEquals(listOf(msg.messageID), first.pinned_messages.map { it.message_id })
        assertEquals(0, first.pinned_messages[0].is_deleted)
        assertEquals(listOf(msg.messageID), first.messages.map { it.message_id })

        val cleared = chat.call<CommonResponse>(api.clearPinnedMessages(mutableMapOf("channel_id" to ben, "channel_type" to 1)))
        assertEquals(200, cleared.status)
        val after = chat.call<SyncPinnedMsg>(api.syncPinnedMessages(body(ben, first.pinned_messages[0].version)))
        assertEquals(1, after.pinned_messages.single().is_deleted)
        assertTrue(after.messages.isEmpty())

        // A message id not in the channel is refused.
        val refused = chat.call<Any>(api.pinMessage(mutableMapOf("message_id" to "404", "channel_id" to ben, "channel_type" to 1)))
        assertTrue(refused.toString(), refused is String && refused.contains("消息不存在"))
        WKIM.getInstance().cmdManager.removeCmdListener("pin-test")
    }

    private fun body(channelId: String, version: Long): MutableMap<String, Any> =
        mutableMapOf("channel_id" to channelId, "channel_type" to 1, "version" to version)

    private fun sent() = WKIM.getInstance().msgManager.getWithContentType(1, 0, 10).firstOrNull()
}
