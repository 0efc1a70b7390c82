/*
 * Drives one friend-then-chat flow against a StubServer. Ben requests Anna as a friend, Anna lists
 * and accepts the request, and contacts sync until Ben is among her channels. A message from Ben
 * is then placed both on the server and in the local conversation list. Only after that is
 * L8ShellActivity built, and the test waits for "Ben" to render on the chats tab. signIn switches
 * accounts by saving the user and re-initialising WKIM, so each call runs as whoever signed in
 * last.
 */
package com.cyrovio

import android.app.Application
import android.os.Looper
import com.cyrovio.base.config.AppConfig
import com.cyrovio.base.entity.UserInfoEntity
import com.cyrovio.imsdk.WKIM
import com.cyrovio.imsdk.entity.WKMsg
import com.cyrovio.uikit.setting.ScreenProbe
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.xiaomi.push.a0_2
import friend.FriendRepository
import friends.FriendServiceHolder
import org.junit.After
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
 * The home shell as the app opens it after sign-in: the chats tab lists the conversation that a new
 * friend started, synced over the IM connection the shell opens.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class HomeShellTabsTest {
    /**
     * JUnit creates a new instance for each test, so every test gets its own server, which
     * tearDown stops.
     */
    private val server = StubServer.start().quiet(true)

    @After
    fun tearDown() {
        ScreenProbe.settle()
        AppConfig.saveUserInfo(null)
        server.stop()
    }

    @Test
    fun chatsTabListsTheConversationWithANewFriend() {
        AppConfig.baseAPI = server.apiBaseUrl() + "/v1/"
        val anna = server.store().registerByUsername("Anna", "anna_shell", "secret123", "d1")
        val ben = server.store().registerByUsername("Ben", "ben_shell", "secret123", "d2")
        // Collects the first callback argument of the add, sync and agree calls; the wait for size
        // 3 below means all three have reported.
        val codes = CopyOnWriteArrayList<Int>()
        signIn(ben)
        FriendServiceHolder.instance.addFriend(anna.get("uid").asString, anna.get("vercode").asString, "") { c, _ -> codes.add(c) }
        waitFor("the request") { codes.isNotEmpty() }
        signIn(anna)
        FriendRepository.syncNewFriends { c, _ -> codes.add(c) }
        waitFor("the request listed") { a0_2.y().isNotEmpty() }
        FriendRepository.agreeFriend(a0_2.y().first().token) { c, _ -> codes.add(c) }
        waitFor("accepted") { codes.size == 3 }
        ContactSync.instance.sync(null)
        val benUid = ben.get("uid").asString
        waitFor("Ben among the friends") {
            WKIM.getInstance().channelManager.getWithFollowAndStatus(1.toByte(), 1, 1).any { it.channelID == benUid }
        }
        // Ben writes first: the conversation is on the server, and the shell's IM connection syncs it.
        server.store().send(benUid, null, anna.get("uid").asString, 1, null, """{"type":1,"content":"你好Anna"}""")
        // The conversation is also updated locally from a WKMsg in Ben's channel. Its timestamp is
        // in seconds, hence the millisecond clock divided by 1000.
        WKIM.getInstance().conversationManager.updateWithMsg(WKMsg().apply {
            channelID = benUid
            channelType = 1
            clientMsgNO = "shell-1"
            timestamp = System.currentTimeMillis() / 1000
        }, true)

        val shell = Robolectric.buildActivity(L8ShellActivity::class.java).setup().get()
        try {
            waitFor("the conversation with Ben on the chats tab") { ScreenProbe.relayout(shell); "Ben" in ScreenProbe.texts(shell) }
        } catch (e: AssertionError) {
            // A timeout is rethrown with every semantics node's text and bounds plus each
            // conversation's channel ID and deleted flag. This shows whether the row is missing
            // from the data or only from the screen.
            throw AssertionError(e.message + ": " + dump(shell) + " convs=" + WKIM.getInstance().conversationManager.getAll().map { it.channelID + "/" + it.isDeleted })
        }
        assertTrue(ScreenProbe.texts(shell).containsAll(listOf("聊天", "联系人", "我的")))
    }

    private fun dump(activity: android.app.Activity): String {
        // Goes depth-first over the view tree and keeps each Compose root it meets without
        // descending into it.
        fun roots(v: android.view.View): List<androidx.compose.ui.platform.ViewRootForTest> = when (v) {
            is androidx.compose.ui.platform.ViewRootForTest -> listOf(v)
            is android.view.ViewGroup -> (0 until v.childCount).flatMap { roots(v.getChildAt(it)) }
            else -> emptyList()
        }
        fun all(n: androidx.compose.ui.semantics.SemanticsNode): List<androidx.compose.ui.semantics.SemanticsNode> = listOf(n) + n.children.flatMap { all(it) }
        return roots(activity.window.decorView).flatMap { all(it.semanticsOwner.unmergedRootSemanticsNode) }
            .joinToString { ScreenProbe.text(it).toString() + it.boundsInRoot }
    }

    private fun signIn(account: JsonObject) {
        val user = server.store().login(account.get("username").asString, "secret123", "d-" + account.get("uid").asString, true)
        AppConfig.saveUserInfo(Gson().fromJson(user, UserInfoEntity::class.java))
        // The IM SDK is re-initialised with the uid and token this login returned, after the user
        // has been saved.
        WKIM.getInstance().init(RuntimeEnvironment.getApplication(), user.get("uid").asString, user.get("token").asString)
    }

    private fun waitFor(what: String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        // The condition is checked before each round, so a condition that already holds returns at
        // once. Each round runs pending main-looper tasks and sleeps 20 ms so background threads
        // can progress, failing after 30 seconds.
        while (!done()) {
            assertTrue("timed out waiting for $what", System.currentTimeMillis() < end)
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }
}
