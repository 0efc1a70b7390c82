/*
 * Calls loadData, the global search screen's search, with state holders that the test owns. setUp
 * seeds a StubServer with two users and two messages. search sets the query and pumps the main
 * looper until loading turns false. The results are a flat list of header, row and "search more"
 * entries, checked by position. The last test calls GlobalSearchCallback directly with a reply for
 * an old keyword.
 */
package com.cyrovio.uikit.search.remote

import android.app.Application
import android.os.Looper
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import com.cyrovio.base.config.AppConfig
import com.cyrovio.base.config.AppConfigStore
import com.cyrovio.base.entity.GlobalMessage
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import app.chat.menu.ChatMenuHandler
import app.sort.ConstantsHolder
import com.cyrovio.imsdk.WKIM
import com.cyrovio.uikit.chat.ChatDetailActivity
import com.cyrovio.uikit.setting.ScreenProbe
import friend.FriendRepository
import friends.FriendServiceHolder
import com.xiaomi.push.a0_2
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import java.util.concurrent.CopyOnWriteArrayList
import com.cyrovio.base.entity.GlobalSearch
import com.cyrovio.base.entity.UserInfoEntity
import com.google.gson.Gson
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import server.StubServer

/**
 * The global search screen's search (loadData with the screen's types) against the stand-in: the
 * chat records holding the keyword come under their title; a friend and a group holding it come
 * under theirs and a tap on the friend opens the chat; an answer for a keyword since changed is
 * dropped.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class GlobalSearchTest {
    private lateinit var server: StubServer
    private lateinit var me: com.google.gson.JsonObject
    private lateinit var other: com.google.gson.JsonObject
    /**
     * These holders stand in for the screen's state. They are created with each test instance, so
     * every test starts from an empty list, a blank query and page 1.
     */
    private val results = mutableStateListOf<Any>()
    private val query = mutableStateOf("")
    private val loading = mutableStateOf(false)
    private val hasMore = mutableStateOf(false)
    private val page = mutableIntStateOf(1)

    @Before
    fun setUp() {
        server = StubServer.start().quiet(true)
        val store = AppConfigStore.getInstance()
        // The base URL goes through the stored "api_base_url" key and is read back. commit writes
        // synchronously, so readString sees the new value at once.
        store.prefs.edit().putString("api_base_url", server.apiBaseUrl()).commit()
        AppConfig.baseAPI = store.readString("api_base_url") + "/v1/"
        me = server.store().registerByUsername("Me", "me_1", "secret123", "device-1")
        other = server.store().registerByUsername("Other", "other_1", "secret123", "device-2")
        // Only the app user is saved here. The test that needs IM work calls signIn, which also
        // initialises WKIM.
        AppConfig.saveUserInfo(Gson().fromJson(me, UserInfoEntity::class.java))
        // Two text messages between other and me. Only the first contains 爬山 ("hiking"), so a
        // search for it matches one record.
        server.store().send(other.get("uid").asString, null, me.get("uid").asString, 1, null, """{"type":1,"content":"明天去爬山"}""")
        server.store().send(other.get("uid").asString, null, me.get("uid").asString, 1, null, """{"type":1,"content":"好的"}""")
    }

    @After
    fun tearDown() {
        server.stop()
    }

    /**
     * Polls loading rather than results, so loadData must set loading before it returns, or the
     * loop ends before the reply arrives.
     */
    private fun search(keyword: String) {
        query.value = keyword
        loadData(listOf(1, 8), query, loading, hasMore, page, results, true)
        val deadline = System.currentTimeMillis() + 30_000
        while (loading.value) {
            // Fails with an IllegalStateException after 30 s.
            check(System.currentTimeMillis() < deadline) { "no search reply" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    @Test
    fun findsTheChatRecordsWithTheKeyword() {
        search("爬山")
        // A "search more" entry comes first, then the "chat records" header and the one matching
        // row: three entries in all, and page stays 1.
        assertEquals(listOf(GSearchMore("爬山"), GHeader("聊天记录")), results.take(2))
        assertEquals("明天去爬山", (results[2] as GMessageRow).msg.payload?.get("content"))
        assertEquals(3, results.size)
        assertEquals(1, page.intValue)
    }

    @Test
    fun aFriendAndAGroupWithTheNameAreFoundAndATapOnTheFriendOpensTheChat() {
        val otherUid = other.get("uid").asString
        val codes = CopyOnWriteArrayList<Int>()
        // other applies and me accepts, so codes ends with three entries: apply, sync and agree.
        signIn(other)
        FriendServiceHolder.instance.addFriend(me.get("uid").asString, me.get("vercode").asString, "") { c, _ -> codes.add(c) }
        waitFor { codes.size == 1 }
        signIn(me)
        FriendRepository.syncNewFriends { c, _ -> codes.add(c) }
        waitFor { a0_2.y().isNotEmpty() }
        FriendRepository.agreeFriend(a0_2.y()[0].token) { c, _ -> codes.add(c) }
        waitFor { codes.size == 3 }
        // Creates a group owned by me with other as member directly in the store, holding the
        // store's monitor during the write. Its name, "Other's group", contains the keyword used
        // below.
        synchronized(server.store()) { server.store().groups().create(me.get("uid").asString, "Other 的群", listOf(otherUid), ArrayList()) }
        // The chat opening that the tap leads to goes through this handler.
        ConstantsHolder.endpoints.setMethod("chat_show_chat_view", ChatMenuHandler(25))

        search("other")
        val group = results[3] as GChannelRow
        // Expected layout: [0] contacts header, [1] the friend, [2] group chats header, [3] the
        // group, [4] "search more". The lower-case keyword "other" finds both "Other" and "Other
        // 的群".
        assertEquals(listOf(GHeader("联系人"), GHeader("群聊"), GSearchMore("other")), listOf(results[0], results[2], results[4]))
        assertEquals(listOf(otherUid, "Other 的群"), listOf((results[1] as GChannelRow).ch.channel_id, group.ch.channel_name))
        // A tap on the friend's row, as GlobalSearchRowContent handles it (LiveUiAction kind 7), opens the chat.
        val screen = Robolectric.buildActivity(GlobalSearchComposeActivity::class.java).setup().get()
        com.cyrovio.live.ui.LiveUiAction(results[1], screen, 7).invoke()
        val chat = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(ChatDetailActivity::class.java.name, chat.component?.className)
        // The chat is opened with the friend's uid in the "cid" extra.
        assertEquals(otherUid, chat.getStringExtra("cid"))

        search("nobody")
        // A keyword with no match leaves only the "search more" entry, so a new search replaces
        // the earlier results.
        assertEquals(listOf<Any>(GSearchMore("nobody")), results.toList())
    }

    @Test
    fun anAnswerForAKeywordSinceChangedIsDropped() {
        search("爬山")
        // The query is now "好" while the callback is built for "爬". Its reply of one message must
        // therefore be ignored: loading is cleared, the three earlier entries stay and page stays
        // 1.
        query.value = "好"
        loading.value = true
        val stale = GlobalSearch().apply { friends = emptyList(); groups = emptyList(); messages = listOf(GlobalMessage()) }
        GlobalSearchCallback("爬", true, results, 2, loading, query, page, hasMore)(200.toShort(), null, stale)
        assertFalse(loading.value)
        assertEquals(3, results.size)
        assertEquals(1, page.intValue)
    }

    /**
     * Logs in on the store directly and re-initialises WKIM with the new uid and token, so later
     * calls act as this account.
     */
    private fun signIn(account: com.google.gson.JsonObject) {
        val user = server.store().login(account.get("username").asString, "secret123", "d-" + account.get("uid").asString, true)
        AppConfig.saveUserInfo(Gson().fromJson(user, UserInfoEntity::class.java))
        WKIM.getInstance().init(RuntimeEnvironment.getApplication(), user.get("uid").asString, user.get("token").asString)
    }

    /**
     * Same loop as search, but on any condition; it throws an IllegalStateException after 30 s.
     */
    private fun waitFor(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 30_000
        while (!done()) {
            check(System.currentTimeMillis() < deadline) { "timed out" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }
}
