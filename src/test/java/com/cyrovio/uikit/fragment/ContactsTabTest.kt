package com.cyrovio.uikit.fragment

import android.app.Application
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import com.cyrovio.base.config.AppConfig
import com.cyrovio.base.entity.UserInfoEntity
import com.cyrovio.imsdk.WKIM
import com.cyrovio.uikit.setting.ScreenProbe
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.xiaomi.push.a0_2
import friend.FriendRepository
import friends.FriendServiceHolder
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
import sync.ContactSync
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The contacts tab: two users ask Anna to be friends, she accepts both on the new-friends page, the
 * contacts sync brings them from the backend stand-in into the IM channels, and the tab lists them
 * under their letters with the count under the list; a friend deleted leaves the open tab at once, and
 * his open chat closes.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ContactsTabTest {
    private val server = StubServer.start().quiet(true)

    @After
    fun tearDown() {
        ScreenProbe.settle()
        AppConfig.saveUserInfo(null)
        server.stop()
    }

    @Test
    fun acceptedFriendsAreListedByLetter() {
        AppConfig.baseAPI = server.apiBaseUrl() + "/v1/"
        val anna = server.store().registerByUsername("Anna", "anna_tab", "secret123", "d1")
        val askers = listOf(
            server.store().registerByUsername("Cara", "cara_tab", "secret123", "d2"),
            server.store().registerByUsername("Ben", "ben_tab", "secret123", "d3"),
        )
        val codes = CopyOnWriteArrayList<Int>()
        askers.forEach { asker ->
            signIn(asker)
            FriendServiceHolder.instance.addFriend(anna.get("uid").asString, anna.get("vercode").asString, "") { c, _ -> codes.add(c) }
            waitFor("the request") { codes.size == 1 }
            codes.clear()
        }

        signIn(anna)
        FriendRepository.syncNewFriends { c, _ -> codes.add(c) }
        waitFor("both requests") { codes.isNotEmpty() && a0_2.y().size == 2 }
        a0_2.y().forEach { FriendRepository.agreeFriend(it.token) { c, _ -> codes.add(c) } }
        waitFor("both accepted") { codes.size == 3 }
        assertEquals(listOf(200, 200, 200), codes)
        ContactSync.instance.sync(null)
        waitFor("the friends in the IM channels") {
            WKIM.getInstance().channelManager.getWithFollowAndStatus(1.toByte(), 1, 1).size == 2
        }

        // Her own channel, fetched as on sign-in (through the providers the app registers), is no contact of hers.
        chat.group.GroupSyncProviders.register()
        WKIM.getInstance().channelManager.fetchChannelInfo(anna.get("uid").asString, 1)
        waitFor("her own channel") { WKIM.getInstance().channelManager.getChannel(anna.get("uid").asString, 1) != null }
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { ContactsRoute() }
        val texts = ScreenProbe.texts(activity)
        val shown = listOf("B", "Ben", "C", "Cara", "2位联系人")
        assertEquals(texts.toString(), shown, texts.filter { it in shown }.take(shown.size))

        // Ben's chat, as a tap on his row opens it.
        val app = RuntimeEnvironment.getApplication()
        com.cyrovio.uikit.chat.ChatDetailActivity.openChat(1.toByte(), app, askers[1].get("uid").asString)
        val chat = Robolectric.buildActivity(com.cyrovio.uikit.chat.ChatDetailActivity::class.java, shadowOf(app).nextStartedActivity).setup()
        // The user card's 删除好友 confirmed (DeleteContactCallback): the server deletes, the tab reloads.
        com.cyrovio.uikit.user.DeleteContactCallback(askers[1].get("uid").asString) {}.onClick(1)
        waitFor("Ben gone from the tab") { "Ben" !in ScreenProbe.texts(activity) }
        assertTrue("Ben's chat closed", chat.get().isFinishing)
        chat.pause().stop().destroy()
        val left = ScreenProbe.texts(activity)
        assertEquals(left.toString(), listOf("C", "Cara", "1位联系人"), left.filter { it in shown + "1位联系人" }.take(3))
    }

    private fun signIn(account: JsonObject) {
        val user = server.store().login(account.get("username").asString, "secret123", "d-" + account.get("uid").asString, true)
        AppConfig.saveUserInfo(Gson().fromJson(user, UserInfoEntity::class.java))
        WKIM.getInstance().init(RuntimeEnvironment.getApplication(), user.get("uid").asString, user.get("token").asString)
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
