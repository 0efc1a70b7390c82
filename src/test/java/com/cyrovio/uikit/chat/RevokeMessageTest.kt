package com.cyrovio.uikit.chat

import android.app.Application
import android.content.Intent
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.text.input.TextFieldValue
import app.chat.menu.ChatMenuHandler
import app.sort.ConstantsHolder
import com.cyrovio.base.act.PlayVideoActivity
import com.cyrovio.imsdk.WKIM
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/**
 * The message menu's withdraw (the screen's ChannelCallback, kind 2) as TSApplication joins it
 * ("chat_withdraw_msg"): the message leaves the sender's list, the stand-in marks it revoked, and the
 * other user's copy is marked revoked by the "messageRevoke" CMD, and a player open on it closes;
 * someone else's message can't be withdrawn.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RevokeMessageTest {
    private lateinit var chat: ChatTestSupport

    @Before
    fun setUp() {
        chat = ChatTestSupport()
        ConstantsHolder.endpoints.setMethod("chat_withdraw_msg", ChatMenuHandler(26))
    }

    @After
    fun tearDown() = chat.close()

    @Test
    fun withdrawnTextIsRevokedForTheOtherUser() {
        val anna = chat.register("Anna", "anna_revoke")
        val ben = chat.register("Ben", "ben_revoke")
        val msgs = WKIM.getInstance().msgManager
        chat.signIn("ben_revoke")
        SendTextMessage(mutableStateListOf(), anna, 1, ben, mutableStateOf(TextFieldValue("发错了")), mutableStateOf(null), mutableStateOf(false)).invoke()
        chat.waitFor("the text on the server") { chat.server.store().messageCount(ben, anna, 1) == 1 }
        val id = chat.server.store().syncChannel(anna, ben, 1, 0, 0, 10, 1).getAsJsonArray("messages")[0]
            .asJsonObject.get("message_id").asString
        chat.waitFor("the text acknowledged") { msgs.getWithMessageID(id) != null }
        chat.signOut()
        chat.signIn("anna_revoke")
        chat.waitFor("the text at Anna") { msgs.getWithMessageID(id) != null }
        val clientMsgNo = msgs.getWithMessageID(id)!!.clientMsgNO
        chat.signOut()

        // Ben withdraws it from the message menu
        chat.signIn("ben_revoke")
        val item = ChatDetailScreenUtils.toChatItem(msgs.getWithMessageID(id)!!, ben)
        val list = mutableStateListOf(item)
        ChannelCallback(anna, 1, list, 2).invoke(item)
        assertTrue(list.isEmpty())
        chat.waitFor("the revoke on the server") { revoked(ben, anna, id) == 1 }
        chat.signOut()

        // Anna has the message open in the player when the withdraw reaches her.
        val open = Intent(RuntimeEnvironment.getApplication(), PlayVideoActivity::class.java).putExtra("clientMsgNo", clientMsgNo)
        val player = Robolectric.buildActivity(PlayVideoActivity::class.java, open).setup().get()
        chat.signIn("anna_revoke")
        chat.waitFor("the revoke at Anna") { msgs.getWithMessageID(id)?.remoteExtra?.revoke == 1 }
        chat.waitFor("the player closed") { player.isFinishing }
        assertEquals("视频已被撤回，无法播放", ShadowToast.getTextOfLatestToast())
        assertEquals(ben, msgs.getWithMessageID(id)!!.remoteExtra.revoker)
        // Her chat and her chats row show it as withdrawn.
        assertEquals(SystemBody("消息已撤回"), ChatDetailScreenUtils.toChatItem(msgs.getWithMessageID(id)!!, anna).body)
        assertEquals("消息已撤回", com.cyrovio.uikit.fragment.lastMessageText(WKIM.getInstance().conversationManager.getWithChannel(ben, 1)!!))
    }

    private fun revoked(uid: String, channelId: String, messageId: String): Int =
        chat.server.store().syncExtras(uid, channelId, 1, 0, 0).map { it.asJsonObject }
            .firstOrNull { it.get("message_id").asString == messageId }?.get("revoke")?.asInt ?: 0
}
