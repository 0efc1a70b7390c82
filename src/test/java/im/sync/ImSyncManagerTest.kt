package im.sync

import android.app.Application
import android.content.ContentValues
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.text.input.TextFieldValue
import app.AppContextHolder
import com.cyrovio.imsdk.WKIM
import com.cyrovio.imsdk.entity.WKSyncChat
import com.cyrovio.uikit.chat.ChatTestSupport
import com.cyrovio.uikit.chat.SendTextMessage
import imsync.ImSync
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The IM sync after a connect (ImSyncManager through the SDK's conversation provider): the CMDs
 * that waited on the server while the user was away are fetched, stored once in the cmd table,
 * acked and handed to the SDK.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ImSyncManagerTest {
    private lateinit var chat: ChatTestSupport

    @Before
    fun setUp() {
        chat = ChatTestSupport()
    }

    @After
    fun tearDown() = chat.close()

    @Test
    fun aRevokeMadeWhileAwayIsSyncedStoredAckedAndHandledOnReconnect() {
        val anna = chat.register("Anna", "anna_away")
        val ben = chat.register("Ben", "ben_away")
        chat.signIn("anna_away")
        SendTextMessage(mutableStateListOf(), ben, 1, anna, mutableStateOf(TextFieldValue("wrong chat")), mutableStateOf(null), mutableStateOf(false)).invoke()
        chat.waitFor("the text acknowledged") { sent()?.messageID.isNullOrEmpty() == false }
        val msg = sent()!!
        chat.signOut()
        chat.signIn("ben_away")
        chat.waitFor("Ben has the text") { WKIM.getInstance().msgManager.getWithMessageID(msg.messageID) != null }
        chat.signOut()

        chat.signIn("anna_away")
        ImSync.instance.revokeMsg(msg.messageID, ben, 1, msg.clientMsgNO)
        chat.waitFor("the revoke waiting for Ben") { chat.server.store().syncCmds(ben, 0, 500).size() == 1 }
        chat.signOut()

        chat.signIn("ben_away")
        chat.waitFor("the CMD acked") { chat.server.store().syncCmds(ben, 0, 500).size() == 0 }
        chat.waitFor("the stored CMD handed on") { revokeRows() == listOf(1) }
        chat.waitFor("the text revoked") { WKIM.getInstance().msgManager.getWithMessageID(msg.messageID)?.remoteExtra?.revoke == 1 }
    }

    @Test
    fun aCmdAlreadyStoredIsNotStoredAgainAndAForeignConversationSyncIsRefused() {
        val cara = chat.register("Cara", "cara_dup")
        chat.signIn("cara_dup")
        chat.server.im().cmd(cara, "syncPinnedMessage", com.google.gson.JsonObject())
        val waiting = chat.server.store().syncCmds(cara, 0, 500)[0].asJsonObject
        AppContextHolder.instance.getDatabase().insert("cmd", null, ContentValues().apply {
            put("client_msg_no", waiting.get("client_msg_no").asString)
            put("cmd", "syncPinnedMessage")
            put("is_deleted", 1)
        })
        ImSyncManager.syncMessages(ImSyncManager.getInstance(), 0)
        chat.waitFor("the CMD acked") { chat.server.store().syncCmds(cara, 0, 500).size() == 0 }
        AppContextHolder.instance.getDatabase().rawQuery("select count(*) from cmd where cmd='syncPinnedMessage'", null).use {
            it.moveToFirst()
            assertEquals(1, it.getInt(0))
        }

        val answers = mutableListOf<WKSyncChat?>(WKSyncChat())
        SyncConversationCallback(ImSyncManager.getInstance()) { answers[0] = it }.onSuccess(WKSyncChat().apply { uid = "someone_else" })
        assertNull(answers[0])
    }

    private fun sent() = WKIM.getInstance().msgManager.getWithContentType(1, 0, 10).firstOrNull()

    private fun revokeRows(): List<Int> =
        AppContextHolder.instance.getDatabase().rawQuery("select is_deleted from cmd where cmd='messageRevoke'", null).use { c ->
            generateSequence { if (c.moveToNext()) c.getInt(0) else null }.toList()
        }
}
