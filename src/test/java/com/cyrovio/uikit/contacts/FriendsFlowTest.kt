/*
 * Drives the friend lifecycle on Robolectric against a StubServer that setUp starts fresh for each
 * test, with two accounts registered on it. signIn switches the account the app acts as. Each step
 * calls the app's own search, friend and user APIs with a callback that records the reply code in
 * a CopyOnWriteArrayList. waitFor then pumps the main looper until those lists, or the local
 * stores, show the expected state. detail reads a user card back from the server to check follow,
 * remark and status. setUp must point AppConfig.baseAPI at the stub before any call, and a request
 * only runs as the account most recently passed to signIn.
 */
package com.cyrovio.uikit.contacts

import android.app.Application
import android.os.Looper
import api.UserApi
import api.UserSearchApi
import com.cyrovio.base.config.AppConfig
import com.cyrovio.base.entity.UserInfoEntity
import com.cyrovio.imsdk.WKIM
import com.cyrovio.uikit.enity.UserInfo
import com.cyrovio.uikit.search.SearchUserEntity
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.xiaomi.push.a0_2
import friend.FriendRepository
import friends.FriendServiceHolder
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import profile.UserModel
import server.StubServer
import sync.ContactSync
import users.UserRepository
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Friends through the app's own classes against the backend stand-in: search a user by short
 * number, ask with a message, the other side lists and accepts the request on the new-friends page
 * (both become friends, the contacts sync brings the friend into the IM channels); then the card,
 * the remark, the blacklist and deleting the friend.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FriendsFlowTest {
    /**
     * Started in setUp and stopped in tearDown, so no accounts or friendships carry over from one
     * test to the next.
     */
    private lateinit var server: StubServer
    /**
     * The JSON that registerByUsername returns; the tests read its uid, username, short_no and
     * vercode fields.
     */
    private lateinit var anna: JsonObject
    private lateinit var ben: JsonObject

    @Before
    fun setUp() {
        server = StubServer.start().quiet(true)
        // Every request built from AppConfig.baseAPI now goes to the stub's versioned API root.
        AppConfig.baseAPI = server.apiBaseUrl() + "/v1/"
        // Both accounts share the password "secret123", which signIn depends on.
        anna = server.store().registerByUsername("Anna", "anna_f", "secret123", "d1")
        ben = server.store().registerByUsername("Ben", "ben_f", "secret123", "d2")
    }

    @After
    fun tearDown() {
        // Runs before the server stops; each test has saved a user into AppConfig through signIn.
        AppConfig.saveUserInfo(null)
        server.stop()
    }

    /**
     * Logs in on the stub's store directly rather than over HTTP, using a device id built from the
     * uid, so a uid of abc logs in as device d-abc and each account keeps its own device.
     */
    private fun signIn(account: JsonObject) {
        // Each login makes the earlier token stale, so log in again as the login screen would.
        val user = server.store().login(account.get("username").asString, "secret123", "d-" + account.get("uid").asString, true)
        // Saved before the WKIM init and before any request, so the calls that follow are made as
        // this account.
        AppConfig.saveUserInfo(Gson().fromJson(user, UserInfoEntity::class.java))
        // Re-initialised on every switch, so the channel checks later in a test read the account
        // that signed in last.
        WKIM.getInstance().init(RuntimeEnvironment.getApplication(), user.get("uid").asString, user.get("token").asString)
    }

    @Test
    fun searchApplyAcceptMakesBothFriends() {
        signIn(anna)
        // The callback may deliver null, hence the nullable element type and the !! when the first
        // result is read.
        val found = CopyOnWriteArrayList<SearchUserEntity?>()
        // Searches by the short number, not by uid or username.
        UserSearchApi.searchUser(ben.get("short_no").asString) { found.add(it) }
        waitFor("search") { found.isNotEmpty() }
        val data = found[0]!!.data
        assertEquals(ben.get("uid").asString, data.uid)
        val applied = CopyOnWriteArrayList<Int>()
        FriendServiceHolder.instance.addFriend(data.uid, data.vercode, "我是Anna") { code, _ -> applied.add(code) }
        waitFor("apply") { applied.isNotEmpty() }
        assertEquals(200, applied[0])

        signIn(ben)
        val synced = CopyOnWriteArrayList<Int>()
        // synced collects two codes, first this sync's and then the agree reply, which is why the
        // wait below expects a size of 2.
        FriendRepository.syncNewFriends { code, _ -> synced.add(code) }
        // Polls the list that a0_2.y() returns until an entry with Anna's uid as apply_uid
        // appears, since the sync callback alone does not show the entry.
        waitFor("the request in the new-friends store") { a0_2.y().any { it.apply_uid == anna.get("uid").asString } }
        val request = a0_2.y().first { it.apply_uid == anna.get("uid").asString }
        assertEquals("我是Anna", request.remark)
        // Status 0 means the request has not yet been accepted.
        assertEquals(0, request.status)
        // The contact sync starts only after a 200, so it pulls contacts only once the server has
        // recorded the friendship.
        FriendRepository.agreeFriend(request.token) { code, _ -> synced.add(code); if (code == 200) ContactSync.instance.sync(null) }
        waitFor("accepted") { synced.size == 2 }
        assertEquals(listOf(200, 200), synced)
        waitFor("Anna among Ben's friends") {
            // With the last argument at 2, the same query is used below for a blacklisted friend,
            // whose card status is 2.
            WKIM.getInstance().channelManager.getWithFollowAndStatus(1.toByte(), 1, 1).any { it.channelID == anna.get("uid").asString }
        }
        // Fetched while Ben is signed in; follow 1 shows Anna as a friend from his side.
        val card = detail(ben, anna.get("uid").asString)
        assertEquals(1, card.follow)
    }

    @Test
    fun cardRemarkBlacklistAndDelete() {
        // makeFriends ends with Ben signed in, so Anna must sign in again here.
        makeFriends()
        signIn(anna)
        val benUid = ben.get("uid").asString
        assertEquals(1, detail(anna, benUid).follow)

        val replies = CopyOnWriteArrayList<Int>()
        // Both requests are sent before either reply is awaited. Their codes may arrive in either
        // order, which makes no difference to a list of two 200s.
        UserRepository.updateRemark(benUid, "老本") { code, _ -> replies.add(code) }
        UserRepository.setBlacklist(benUid, true) { code, _ -> replies.add(code) }
        waitFor("remark and blacklist") { replies.size == 2 }
        assertEquals(listOf(200, 200), replies)
        val card = detail(anna, benUid)
        assertEquals("老本", card.remark)
        // After the blacklist the card's status reads 2.
        assertEquals(2, card.status)

        // Cleared so the isNotEmpty wait below sees only the reply to the delete.
        replies.clear()
        UserModel.instance.deleteFriend(benUid) { code, _ -> replies.add(code) }
        waitFor("delete") { replies.isNotEmpty() }
        assertEquals(200, replies[0])
        // The server drops follow to 0 by the time the delete callback has fired.
        assertEquals(0, detail(anna, benUid).follow)
        // The local IM channels change only through a contact sync, so one runs here.
        ContactSync.instance.sync(null)
        waitFor("Ben no longer a friend locally") {
            // Both parts must hold. A channel missing locally gives null rather than 0 through ?.,
            // so the wait goes on until the channel exists locally with follow 0.
            WKIM.getInstance().channelManager.getWithFollowAndStatus(1.toByte(), 1, 2).none { it.channelID == benUid } &&
                WKIM.getInstance().channelManager.getChannel(benUid, 1.toByte())?.follow == 0
        }
    }

    @Test
    fun requestsAreChecked() {
        signIn(anna)
        val benUid = ben.get("uid").asString
        val codes = CopyOnWriteArrayList<String>()
        // A wrong vercode to Ben, then Anna adding herself with her own valid vercode. The replies
        // are "invalid verification code" and "cannot add yourself as a friend", checked with
        // containsAll so their order does not matter.
        FriendServiceHolder.instance.addFriend(benUid, "wrong", "hi") { code, msg -> codes.add("$code $msg") }
        FriendServiceHolder.instance.addFriend(anna.get("uid").asString, anna.get("vercode").asString, "me") { code, msg -> codes.add("$code $msg") }
        waitFor("both refusals") { codes.size == 2 }
        assertTrue(codes.toString(), codes.containsAll(listOf("400 验证码无效", "400 不能添加自己为好友")))

        signIn(ben)
        val blocked = CopyOnWriteArrayList<Int>()
        // Ben blacklists Anna first, so her later, otherwise valid request to him is refused.
        UserRepository.setBlacklist(anna.get("uid").asString, true) { code, _ -> blocked.add(code) }
        waitFor("blacklist") { blocked.isNotEmpty() }
        signIn(anna)
        codes.clear()
        FriendServiceHolder.instance.addFriend(benUid, ben.get("vercode").asString, "hi") { code, msg -> codes.add("$code $msg") }
        // An unknown token. The two expected refusals read "the other side refuses friend
        // requests" and "token invalid".
        FriendRepository.agreeFriend("no-such-token") { code, msg -> codes.add("$code $msg") }
        waitFor("refusals") { codes.size == 2 }
        assertTrue(codes.toString(), codes.containsAll(listOf("400 对方拒绝添加好友", "400 token无效")))
    }

    /**
     * Sets up the friendship without checks on the remark: Anna applies with an empty message, and
     * Ben syncs and accepts the first request he holds. done collects apply, sync and agree in
     * that order. It returns with Ben signed in.
     */
    private fun makeFriends() {
        signIn(anna)
        val done = CopyOnWriteArrayList<Int>()
        FriendServiceHolder.instance.addFriend(ben.get("uid").asString, ben.get("vercode").asString, "") { c, _ -> done.add(c) }
        waitFor("apply") { done.isNotEmpty() }
        signIn(ben)
        FriendRepository.syncNewFriends { c, _ -> done.add(c) }
        waitFor("requests") { done.size == 2 }
        // On a fresh server, Anna's request is the only entry, so first() is hers.
        FriendRepository.agreeFriend(a0_2.y().first().token) { c, _ -> done.add(c) }
        waitFor("accept") { done.size == 3 }
        assertEquals(listOf(200, 200, 200), done)
    }

    /**
     * Fetches the card of uid as whichever account is signed in. Only a non-null user is recorded,
     * so a null reply leaves the list empty and waitFor fails after 30 s.
     */
    private fun detail(viewer: JsonObject, uid: String): UserInfo {
        val got = CopyOnWriteArrayList<UserInfo>()
        UserApi.getUserDetail(uid, "") { _, _, user -> if (user != null) got.add(user) }
        waitFor("card") { got.isNotEmpty() }
        return got[0]
    }

    /** Runs the main looper until [done] holds, for at most 30 s. */
    private fun waitFor(what: String, done: () -> Boolean) {
        // The condition is checked before the deadline, so a condition that already holds returns
        // at once without idling the looper.
        val end = System.currentTimeMillis() + 30_000
        while (!done()) {
            assertTrue("timed out waiting for $what", System.currentTimeMillis() < end)
            // Runs the callbacks posted to the main looper so replies can reach the test's lists;
            // the 20 ms sleep gives work off the main thread time to progress between rounds.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }
}
