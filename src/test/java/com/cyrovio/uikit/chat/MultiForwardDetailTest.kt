package com.cyrovio.uikit.chat

import android.app.Application
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.cyrovio.imsdk.WKIM
import com.cyrovio.imsdk.entity.WKChannel
import com.cyrovio.imsdk.entity.WKMsg
import com.cyrovio.imsdk.msgmodel.WKTextContent
import com.cyrovio.uikit.chat.msgmodel.WKMultiForwardContent
import com.cyrovio.uikit.setting.ScreenProbe
import org.json.JSONObject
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
import java.util.concurrent.CopyOnWriteArrayList

/**
 * A merged forward (chat record) sent to a friend opens, with the intent its bubble's tap action
 * builds, the record's detail screen: its title and each forwarded message; a revoke of the record
 * closes the screen.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MultiForwardDetailTest {
    private lateinit var chat: ChatTestSupport

    @Before
    fun setUp() {
        chat = ChatTestSupport()
    }

    @After
    fun tearDown() {
        ScreenProbe.settle()
        chat.close()
    }

    @Test
    fun recordOpensItsDetailAndClosesWhenRevoked() {
        val anna = chat.register("Anna", "anna_fwd")
        val ben = chat.register("Ben", "ben_fwd")
        chat.signIn("anna_fwd")
        val msgManager = WKIM.getInstance().msgManager
        msgManager.registerContentMsg(WKMultiForwardContent::class.java)

        val sent = CopyOnWriteArrayList<WKMsg>()
        msgManager.addOnSendMsgCallback("fwd-test") { sent.add(it) }
        val record = WKMultiForwardContent().apply {
            channelType = 1
            userList = mutableListOf(
                WKChannel(anna, 1).apply { channelName = "Anna" },
                WKChannel(ben, 1).apply { channelName = "Ben" },
            )
            msgList = mutableListOf(textMsg(anna, "早上好", 1_700_000_000L), textMsg(ben, "你好呀", 1_700_000_060L))
        }
        msgManager.send(record, WKChannel(ben, 1))
        chat.waitFor("the record stored") { sent.isNotEmpty() }
        msgManager.removeSendMsgCallBack("fwd-test")
        val clientMsgNo = sent[0].clientMsgNO
        chat.waitFor("the record acknowledged") { !msgManager.getWithClientMsgNO(clientMsgNo)?.messageID.isNullOrEmpty() }
        val messageId = msgManager.getWithClientMsgNO(clientMsgNo).messageID

        // The intent the bubble's tap action (ChatMessageActions mode 0) starts the screen with.
        val app = RuntimeEnvironment.getApplication()
        val intent = Intent(app, ChatMultiForwardDetailComposeActivity::class.java).putExtra("client_msg_no", clientMsgNo)
        val activity = Robolectric.buildActivity(ChatMultiForwardDetailComposeActivity::class.java, intent).setup().get()

        assertTrue(ScreenProbe.texts(activity).contains("Anna和Ben的聊天记录"))
        val shown = textViews(activity.window.decorView).map { it.text.toString() }
        assertTrue("messages shown: $shown", shown.containsAll(listOf("早上好", "你好呀")))

        WKIM.getInstance().cmdManager.handleCMD("messageRevoke", JSONObject().put("message_id", messageId).toString(), "")
        chat.waitFor("the screen closed") { activity.isFinishing }
    }

    private fun textMsg(from: String, text: String, timestamp: Long) = WKMsg().apply {
        fromUID = from
        this.timestamp = timestamp
        type = 1
        baseContentMsgModel = WKTextContent(text)
    }

    private fun textViews(view: View): List<TextView> = when (view) {
        is TextView -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { textViews(view.getChildAt(it)) }
        else -> emptyList()
    }
}
