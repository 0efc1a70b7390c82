/*
 * Signs in as one of three freshly registered accounts and seeds the IM SDK with two person
 * channels, each holding one text message. It then checks loadConversations' order and a pin made
 * through updateChannelSetting, which is stored on the server and on the local channel. Last, it
 * composes the list and checks the rows' last-message lines, the tap that goes through the
 * "chat_show_chat_view" method, and the typing line. The recording method registered for the tap
 * is removed in tearDown so it does not reach other tests.
 */
package com.cyrovio.uikit.fragment

import android.app.Application
import android.os.Looper
import android.view.View
import android.widget.TextView
import analytics.Analytics
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.currentComposer
import app.channel.ChannelClickData
import app.sort.Callback
import com.cyrovio.uikit.setting.ScreenProbe
import com.cyrovio.base.config.AppConfig
import com.cyrovio.base.entity.UserInfoEntity
import com.cyrovio.imsdk.WKIM
import com.cyrovio.imsdk.entity.WKChannel
import com.cyrovio.imsdk.entity.WKMsg
import com.cyrovio.imsdk.entity.WKUIConversationMsg
import com.google.gson.Gson
import kotlinx.coroutines.flow.MutableStateFlow
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import server.StubServer

/**
 * The chats tab's list as the route loads it from the IM SDK (pinned first, then newest), and pinning
 * from the long-press menu: saved on the server, then on the local channel, which moves it first;
 * the tab's rows show the last message or who is typing, and a tap opens the chat through "chat_show_chat_view".
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ConversationTabTest {
    /**
     * JUnit builds a new instance for each test method, so each test gets its own server.
     */
    private val server = StubServer.start().quiet(true)

    @After
    fun tearDown() {
        ScreenProbe.settle()
        // Removes the recording callback that the test installs for taps.
        Analytics.instance.removeMethod("chat_show_chat_view")
        AppConfig.saveUserInfo(null)
        server.stop()
    }

    @Test
    fun listIsPinnedFirstAndPinningGoesThroughTheServer() {
        AppConfig.baseAPI = server.apiBaseUrl() + "/v1/"
        val me = server.store().registerByUsername("Me", "me_conv", "secret123", "d1")
        val peer = server.store().registerByUsername("Peer", "peer_conv", "secret123", "d2").get("uid").asString
        val other = server.store().registerByUsername("Other", "other_conv", "secret123", "d3").get("uid").asString
        // Signs in with the JSON from registration directly; no separate login call is made.
        AppConfig.saveUserInfo(Gson().fromJson(me, UserInfoEntity::class.java))
        val im = WKIM.getInstance()
        im.init(RuntimeEnvironment.getApplication(), me.get("uid").asString, me.get("token").asString)
        im.channelManager.saveOrUpdateChannels(listOf(WKChannel(peer, 1.toByte()), WKChannel(other, 1.toByte())))
        // peer's message has time 100 and other's 200, so newest first puts other ahead until peer
        // is pinned. The emoji in each message is used later to find the rows' last-message lines.
        listOf(peer to 100L, other to 200L).forEachIndexed { i, (id, time) ->
            val msg = WKMsg().apply {
                channelID = id
                channelType = 1
                clientMsgNO = "c$i"
                timestamp = time
                content = """{"type":1,"content":"m$i 😀"}"""
            }
            im.msgManager.saveMsg(msg)
            im.conversationManager.updateWithMsg(msg, true)
        }

        val flow = MutableStateFlow<List<WKUIConversationMsg>>(emptyList())
        // Fills the empty flow from the conversation manager; the wait below needs both
        // conversations in it.
        ConversationListContent2.loadConversations(im.conversationManager, flow)
        waitFor("the list") { flow.value.size == 2 }
        assertEquals(listOf(other, peer), flow.value.map { it.channelID })

        // Setting "top" to 1 pins peer. The local channel's top is awaited first, and only then is
        // the server store checked for stick = 1.
        ConversationListContent2.updateChannelSetting(peer, 1.toByte(), "top", 1)
        waitFor("the pin saved locally") { im.channelManager.getChannel(peer, 1.toByte())?.top == 1 }
        assertEquals(1, server.store().channelInfo(me.get("uid").asString, peer, 1, false).get("stick").asInt)
        // Loaded again so the order reflects the pin. peer must now come first even though its
        // message is older.
        ConversationListContent2.loadConversations(im.conversationManager, flow)
        waitFor("the pinned one first") { flow.value.firstOrNull()?.channelID == peer }

        val opened = mutableListOf<ChannelClickData>()
        Analytics.instance.setMethod("chat_show_chat_view", Callback { opened.add(it as ChannelClickData) })
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { ConversationListContent2.Content(currentComposer, 0) }
        // The channels were saved without names, so the rows are expected to show the channel IDs.
        waitFor("the rows") { ScreenProbe.texts(activity).containsAll(listOf(peer, other)) }
        // Collects every view whose text contains the emoji. peer is pinned, so its line "m0 😀"
        // comes before "m1 😀".
        val lines = ArrayList<View>().also { activity.window.decorView.findViewsWithText(it, "😀", View.FIND_VIEWS_WITH_TEXT) }
        assertEquals(listOf("m0 😀", "m1 😀"), lines.map { (it as TextView).text.toString() })
        // The tap must reach the recording callback with peer's channel ID and nothing else.
        ScreenProbe.click(activity, peer)
        assertEquals(listOf(peer), opened.map { it.channelId })
        // A typing command from other; the row should show its from_name followed by "正在输入..."
        // ("is typing...").
        im.cmdManager.handleCMD("typing", """{"channel_id":"$other","channel_type":1,"from_uid":"$other","from_name":"Olga"}""", null)
        waitFor("who is typing") { "Olga 正在输入..." in ScreenProbe.texts(activity) }
    }

    private fun waitFor(what: String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        while (!done()) {
            assertTrue("timed out waiting for $what", System.currentTimeMillis() < end)
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }
}
