/*
 * One scenario runs end to end on the chat test harness. A signed-in user sends a text, four
 * command rows are written straight into the cmd table, and a single sync call must revoke that
 * message and tell a test listener each command key. Keys go into a CopyOnWriteArrayList, which
 * can be read safely while listeners append to it. The harness is built before the test and closed
 * after it, and the listener is removed at the end.
 */
package app.chat.util

import android.app.Application
import android.content.ContentValues
import android.os.Looper
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.text.input.TextFieldValue
import app.AppContextHolder
import app.chat.CursorReader
import com.cyrovio.imsdk.WKIM
import com.cyrovio.imsdk.entity.WKCMD
import com.cyrovio.uikit.chat.ChatTestSupport
import com.cyrovio.uikit.chat.SendTextMessage
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Commands stored while offline (the cmd table the IM sync fills) handed to the SDK when the sync
 * ends: other commands at once, a revoke replayed afterwards; every row read is marked deleted.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class OfflineCmdSyncTest {
    /**
     * The harness holds the registered users, the signed-in session and the waitFor polling that
     * the test uses.
     */
    private lateinit var chat: ChatTestSupport

    @Before
    fun setUp() {
        chat = ChatTestSupport()
    }

    @After
    fun tearDown() = chat.close()

    @Test
    fun storedCommandsAreHandledOnceAndARevokeReachesItsMessage() {
        val anna = chat.register("Anna", "anna_cmd")
        val ben = chat.register("Ben", "ben_cmd")
        val cara = chat.register("Cara", "cara_cmd")
        chat.signIn("anna_cmd")
        // Anna sends "take this back" to Ben's channel of type 1. The id the server acknowledges
        // is the one the first stored revoke targets.
        SendTextMessage(mutableStateListOf(), ben, 1, anna, mutableStateOf(TextFieldValue("take this back")), mutableStateOf(null), mutableStateOf(false)).invoke()
        chat.waitFor("the text acknowledged") { sent()?.messageID.isNullOrEmpty() == false }
        val msg = sent()!!

        val seen = CopyOnWriteArrayList<String>()
        // The listener records only the command key, so repeated deliveries of one key show up as
        // duplicates in seen.
        WKIM.getInstance().cmdManager.addCmdListener("offline-test") { cmd: WKCMD -> seen.add(cmd.cmdKey) }
        val db = AppContextHolder.instance.getDatabase()
        // Rows are inserted directly into the table, so the sync sees them exactly as the offline
        // sync would leave them.
        fun store(no: String, cmd: String, param: String) = db.insert("cmd", null, ContentValues().apply {
            put("client_msg_no", no)
            put("cmd", cmd)
            put("param", param)
        })
        // The rows are a revoke of the sent message in Ben's channel, a revoke of an unknown
        // message 404 in Cara's channel, a channelUpdate, and a row with an empty command.
        store("c1", "messageRevoke", """{"channel_id":"$ben","channel_type":1,"message_id":"${msg.messageID}","from_uid":"$anna"}""")
        store("c4", "messageRevoke", """{"channel_id":"$cara","channel_type":1,"message_id":"404","from_uid":"$anna"}""")
        store("c2", "channelUpdate", """{"channel_id":"$ben","channel_type":1}""")
        store("c3", "", "{}")

        CursorReader.chatUtils.syncOfflineCmds()

        // The stored revoke must actually mark the real message revoked, not just be announced to
        // listeners.
        chat.waitFor("the revoke replayed") { WKIM.getInstance().msgManager.getWithMessageID(msg.messageID)?.remoteExtra?.revoke == 1 }
        chat.waitFor("both commands told") { seen.contains("channelUpdate") && seen.count { it == "messageRevoke" } >= 2 }
        // Each channel's revoke is replayed once, however many channels hold one.
        Thread.sleep(500)
        // The wait and the main-looper run give any late duplicate replay time to arrive before
        // the keys are counted.
        shadowOf(Looper.getMainLooper()).idle()
        // Exactly two revokes are expected, one for Ben's channel and one for Cara's, even though
        // Cara's names no stored message.
        assertEquals(seen.toString(), 2, seen.count { it == "messageRevoke" })
        // All four rows, the empty-command one included, stay in the table with is_deleted set to
        // 1.
        db.rawQuery("select is_deleted from cmd", null).use { c ->
            assertEquals(4, c.count)
            while (c.moveToNext()) assertEquals(1, c.getInt(0))
        }
        // A second sync finds nothing left to hand on.
        seen.clear()
        // Every row is already marked deleted, so this sync must hand nothing to the listener.
        CursorReader.chatUtils.syncOfflineCmds()
        chat.waitFor("a quiet moment") { true }
        assertTrue(seen.toString(), seen.isEmpty())
        WKIM.getInstance().cmdManager.removeCmdListener("offline-test")
    }

    /**
     * Returns the first message the SDK lists for content type 1, which is the sent text, or null
     * before it is stored.
     */
    private fun sent() = WKIM.getInstance().msgManager.getWithContentType(1, 0, 10).firstOrNull()
}
