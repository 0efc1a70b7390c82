package com.cyrovio.uikit.fragment

import android.app.Application
import android.os.Looper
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
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import server.StubServer

/**
 * The chats tab's list as the route loads it from the IM SDK (pinned first, then newest), and pinning
 * from the long-press menu: saved on the server, then on the local channel, which moves it first.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ConversationTabTest {
    private val server = StubServer.start().quiet(true)

    @After
    fun tearDown() {
        AppConfig.saveUserInfo(null)
        server.stop()
    }

    @Test
    fun listIsPinnedFirstAndPinningGoesThroughTheServer() {
        AppConfig.baseAPI = server.apiBaseUrl() + "/v1/"
        val me = server.store().registerByUsername("Me", "me_conv", "secret123", "d1")
        val peer = server.store().registerByUsername("Peer", "peer_conv", "secret123", "d2").get("uid").asString
        val other = server.store().registerByUsername("Other", "other_conv", "secret123", "d3").get("uid").asString
        AppConfig.saveUserInfo(Gson().fromJson(me, UserInfoEntity::class.java))
        val im = WKIM.getInstance()
        im.init(RuntimeEnvironment.getApplication(), me.get("uid").asString, me.get("token").asString)
        im.channelManager.saveOrUpdateChannels(listOf(WKChannel(peer, 1.toByte()), WKChannel(other, 1.toByte())))
        listOf(peer to 100L, other to 200L).forEachIndexed { i, (id, time) ->
            im.conversationManager.updateWithMsg(WKMsg().apply {
                channelID = id
                channelType = 1
                clientMsgNO = "c$i"
                timestamp = time
            }, true)
        }

        val flow = MutableStateFlow<List<WKUIConversationMsg>>(emptyList())
        ConversationListContent2.loadConversations(im.conversationManager, flow)
        waitFor("the list") { flow.value.size == 2 }
        assertEquals(listOf(other, peer), flow.value.map { it.channelID })

        ConversationListContent2.updateChannelSetting(peer, 1.toByte(), "top", 1)
        waitFor("the pin saved locally") { im.channelManager.getChannel(peer, 1.toByte())?.top == 1 }
        assertEquals(1, server.store().channelInfo(me.get("uid").asString, peer, 1, false).get("stick").asInt)
        ConversationListContent2.loadConversations(im.conversationManager, flow)
        waitFor("the pinned one first") { flow.value.firstOrNull()?.channelID == peer }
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
