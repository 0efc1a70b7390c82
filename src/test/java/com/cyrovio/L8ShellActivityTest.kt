/*
 * Runs the home shell against a fresh StubServer per test. Accounts are registered and signed in
 * through real HTTP calls made with a UserApi from WKBaseModel.createService. The first test has
 * Ben send Anna a text and signs in as Anna. It then checks the tab labels, the unread badge and
 * tab switching. It also checks that a server-pushed friendRequest command sets a
 * content-description dot and the l8_new_friend_dot preference until the contacts tab is opened.
 * The second test enables offline_protection in the saved user's settings, takes the IM connection
 * down, and expects the screen saver activity to start and later finish. call and signIn block
 * through waitFor.
 */
package com.cyrovio

import android.os.Looper
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.chat.callback.ForwardSessionHolder
import app.net.api.ResultCallback
import com.cyrovio.base.base.WKBaseModel
import com.cyrovio.base.config.AppConfig
import com.cyrovio.base.config.AppConfigStore
import com.cyrovio.imsdk.WKIM
import com.cyrovio.imsdk.entity.WKChannel
import com.cyrovio.imsdk.msgmodel.WKTextContent
import com.cyrovio.login.entity.UsernameAuthResult
import com.cyrovio.security.ui.DisconnectScreenSaverComposeActivity
import com.cyrovio.uikit.setting.ScreenProbe
import com.google.gson.JsonObject
import io.reactivex.rxjava3.core.Observable
import login.api.UserApi
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.StubServer
import java.time.Duration
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The home shell as MainActivity opens it for a signed-in user, against the backend stand-in:
 * three tabs that switch their content, the chats tab's unread badge and the contacts tab's
 * new-friend dot.
 */
@RunWith(RobolectricTestRunner::class)
class L8ShellActivityTest {
    private lateinit var server: StubServer

    @Before
    fun setUp() {
        server = StubServer.start().quiet(true)
        AppConfig.saveUserInfo(null)
        // The dot preference is reset so that a later true read can only come from the friend
        // request. apply() is asynchronous, but the in-memory value is readable at once.
        AppConfigStore.getInstance().editor.putBoolean("l8_new_friend_dot", false).apply()
    }

    @After
    fun tearDown() {
        // WKIM is one shared instance, so its connection is closed here before this test's server
        // goes away.
        WKIM.getInstance().connectionManager.disconnect(true)
        server.stop()
    }

    @Test
    fun tabsSwitchBadgeCountsUnreadChatsAndFriendRequestSetsTheDot() {
        // TSApplication has started the IM SDK and its listeners; the API root points at the stand-in.
        val app = RuntimeEnvironment.getApplication()
        AppConfig.baseAPI = server.apiBaseUrl() + "/v1/"
        val api = WKBaseModel.createService(UserApi::class.java)
        val anna = call<UsernameAuthResult>(api.registerByUsername(account("Anna", "anna_l8"))).data!!
        call<UsernameAuthResult>(api.registerByUsername(account("Ben", "ben_l8")))
        // Ben writes to Anna while she is away: one conversation with an unread message.
        signIn(api, "ben_l8")
        ForwardSessionHolder.session.forward(app, listOf(WKChannel(anna.uid!!, 1.toByte())), listOf(WKTextContent("hello Anna")), null)
        // Waits until the server's store counts exactly one such message, so the text has landed
        // before Ben's connection is dropped.
        waitFor("Ben's text on the server") { server.store().messageCount(anna.uid, server.store().findUid("ben_l8"), 1) == 1 }
        WKIM.getInstance().connectionManager.disconnect(true)
        signIn(api, "anna_l8")
        waitFor("Anna's unread conversation") { WKIM.getInstance().conversationManager.getAll().any { it.unreadCount > 0 } }

        val shell = Robolectric.buildActivity(L8ShellActivity::class.java).setup().get()
        val tabs = ScreenProbe.texts(shell)
        assertTrue(tabs.containsAll(listOf("聊天", "联系人", "我的")))
        // One unread conversation shows as the text "1"; the wait allows the badge to appear after
        // the first composition.
        waitFor("the chats badge") { "1" in ScreenProbe.texts(shell) }
        assertTrue(chatsHeader(shell))

        ScreenProbe.click(shell, "我的")
        assertTrue("the me tab shows the user", "Anna" in ScreenProbe.texts(shell))
        assertFalse(chatsHeader(shell))

        // A friend request arrives: the contacts tab gets its dot, kept in the preference.
        server.sendCmd(anna.uid, "friendRequest", JsonObject().apply { addProperty("apply_uid", "someone") })
        waitFor("the new-friend dot") { "新提醒" in descriptions(shell) }
        // The default is false, so a true read proves the value was written.
        assertTrue(AppConfigStore.getInstance().prefs.getBoolean("l8_new_friend_dot", false))

        // Opening the contacts tab clears it.
        ScreenProbe.click(shell, "联系人")
        assertFalse("新提醒" in descriptions(shell))
        // Here the default is true, so a false read proves the preference was written back as
        // false rather than removed.
        assertFalse(AppConfigStore.getInstance().prefs.getBoolean("l8_new_friend_dot", true))
        assertFalse(chatsHeader(shell))
        assertFalse("Anna" in ScreenProbe.texts(shell))
        ScreenProbe.click(shell, "聊天")
        assertTrue(chatsHeader(shell))
    }

    @Test
    fun withOfflineProtectionALostConnectionShowsTheScreenSaverUntilItIsBack() {
        val app = RuntimeEnvironment.getApplication()
        AppConfig.baseAPI = server.apiBaseUrl() + "/v1/"
        val api = WKBaseModel.createService(UserApi::class.java)
        call<UsernameAuthResult>(api.registerByUsername(account("Cleo", "cleo_l8")))
        signIn(api, "cleo_l8")
        AppConfig.saveUserInfo(AppConfig.getUserInfo().also { it.setting!!.offline_protection = 1 })
        Robolectric.buildActivity(L8ShellActivity::class.java).setup()
        // Each nextStartedActivity call removes one intent. The loop drains those left from the
        // launch, so the wait below only sees activities started after the connection drops.
        while (shadowOf(app).nextStartedActivity != null) Unit

        // The network goes for two seconds: the IM socket closes and reconnecting fails.
        server.im().offline(AppConfig.getUid(), 2)
        var saver: android.content.Intent? = null
        // saver keeps the last intent polled, which is the screen saver's once the wait ends; any
        // other intents polled meanwhile are dropped.
        waitFor("the screen saver") {
            saver = shadowOf(app).nextStartedActivity
            saver?.component?.className == DisconnectScreenSaverComposeActivity::class.java.name
        }
        val screen = Robolectric.buildActivity(DisconnectScreenSaverComposeActivity::class.java, saver).setup().get()
        assertFalse(screen.isFinishing)
        // The app connects again once the network is back.
        waitFor("the screen saver closed") { screen.isFinishing }
    }

    /** The chats tab's own header "聊天" stands beside the tab bar's labels. */
    private fun chatsHeader(shell: android.app.Activity): Boolean =
        ScreenProbe.texts(shell).let { texts -> texts.count { it == "聊天" } > texts.count { it == "联系人" } }

    /**
     * Puts every node's content descriptions into one list; nodes without a description add
     * nothing.
     */
    private fun descriptions(shell: android.app.Activity): List<String> =
        ScreenProbe.nodes(shell).flatMap { it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() }

    /**
     * This password must match the one signIn sends.
     */
    private fun account(name: String, username: String): MutableMap<String, Any> =
        mutableMapOf("name" to name, "username" to username, "password" to "secret12")

    /** Logs in and saves the user as the login screen does; that connects the IM. */
    private fun signIn(api: UserApi, username: String) {
        val user = call<UsernameAuthResult>(api.loginByUsername(mutableMapOf<String, Any>("username" to username, "password" to "secret12"))).data!!
        AppConfig.saveUserInfo(user)
        // Returns only after connectionStatus equals 1, so the caller's next send or wait does not
        // race the connect.
        waitFor("$username connected") { WKIM.getInstance().connectionManager.connectionStatus == 1 }
    }

    @Suppress("UNCHECKED_CAST")
    private fun <T> call(observable: Observable<*>): T {
        val replies = CopyOnWriteArrayList<Any>()
        // Either outcome adds one reply, and a failure adds the text "code message" instead of
        // data. Because the cast to T is unchecked, a failure surfaces as a ClassCastException
        // only where the caller uses the reply as its expected type.
        WKBaseModel().request(observable, object : ResultCallback {
            override fun onSuccess(data: Any) { replies.add(data) }
            override fun onFailure(errCode: Int, errMsg: String) { replies.add("$errCode $errMsg") }
        })
        waitFor("the HTTP reply") { replies.isNotEmpty() }
        return replies[0] as T
    }

    private fun waitFor(what: String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        while (!done()) {
            assertTrue("timed out waiting for $what", System.currentTimeMillis() < end)
            // idleFor also advances the looper clock by 20 ms so that delayed posts fall due,
            // while the real 20 ms sleep lets network threads progress.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(20)
        }
    }
}
