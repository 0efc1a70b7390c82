/*
 * Runs the friend and contact flows against a StubServer, switching the signed-in account with
 * signIn, which logs in on the server store, saves the user to AppConfig and initialises the IM
 * SDK again as that user. A friend request is made by one account and handled by another, so a
 * test signs in, acts, then signs in again as the other side. Server replies and screen updates
 * are asynchronous, so waitFor idles the main looper in 20 ms steps until a condition holds or 30
 * seconds pass. PhoneBookProvider serves fixed rows as the device's contacts for the phone book
 * test.
 */
package com.cyrovio.uikit.contacts

import android.app.Application
import android.content.Intent
import android.database.MatrixCursor
import android.net.Uri
import android.os.Looper
import android.provider.ContactsContract
import api.UserSearchApi
import app.chat.menu.ChatMenuHandler
import app.sort.ConstantsHolder
import com.cyrovio.base.config.AppConfig
import com.cyrovio.base.entity.UserInfoEntity
import com.cyrovio.imsdk.WKIM
import com.cyrovio.uikit.chat.ChatDetailActivity
import com.cyrovio.uikit.search.MailListComposeActivity
import com.cyrovio.uikit.search.SearchUserEntity
import com.cyrovio.uikit.setting.ScreenProbe
import com.cyrovio.uikit.user.UserDetailComposeActivity
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.xiaomi.push.a0_2
import friend.FriendRepository
import friends.FriendServiceHolder
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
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
 * The contacts screens as the app opens them, against the backend stand-in: a user found by short
 * number is asked, the new-friends page accepts with its button and the friend's card opens the
 * chat; the contact picker makes a group of the friends ticked.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ContactsScreensTest {
    private lateinit var server: StubServer
    /**
     * Registered fresh for each test; each JsonObject is the store's registration reply, read
     * later for uid, username, short_no and vercode.
     */
    private lateinit var anna: JsonObject
    private lateinit var ben: JsonObject
    private lateinit var cara: JsonObject

    @Before
    fun setUp() {
        server = StubServer.start().quiet(true)
        // Points the API calls at the server's URL with the /v1/ prefix.
        AppConfig.baseAPI = server.apiBaseUrl() + "/v1/"
        anna = server.store().registerByUsername("Anna", "anna_cs", "secret123", "d1")
        ben = server.store().registerByUsername("Ben", "ben_cs", "secret123", "d2")
        cara = server.store().registerByUsername("Cara", "cara_cs", "secret123", "d3")
    }

    @After
    fun tearDown() {
        ScreenProbe.settle()
        // Clears the saved user so the last signed-in account does not reach the next test.
        AppConfig.saveUserInfo(null)
        server.stop()
    }

    @Test
    fun foundByShortNumberAcceptedOnTheNewFriendsPageThenTheCardOpensTheChat() {
        signIn(ben)
        val found = CopyOnWriteArrayList<SearchUserEntity?>()
        // Anna is found by her short number alone; results go into a CopyOnWriteArrayList, which
        // the waiting loop can read while a callback thread adds to it.
        UserSearchApi.searchUser(anna.get("short_no").asString) { found.add(it) }
        waitFor("the search") { found.isNotEmpty() }
        val applied = CopyOnWriteArrayList<Int>()
        // Sent with the vercode the search returned and with 我是Ben as the remark the new-friends
        // page must later show.
        FriendServiceHolder.instance.addFriend(found[0]!!.data.uid, found[0]!!.data.vercode, "我是Ben") { c, _ -> applied.add(c) }
        waitFor("the request") { applied.isNotEmpty() }
        assertEquals(200, applied[0])

        signIn(anna)
        val page = Robolectric.buildActivity(NewFriendsComposeActivity::class.java).setup().get()
        try {
            // relayout runs on every try, since the request row can arrive after the first layout.
            waitFor("the request on the page") { ScreenProbe.relayout(page); ScreenProbe.texts(page).containsAll(listOf("Ben", "我是Ben", "同意")) }
        } catch (e: AssertionError) {
            throw AssertionError(e.message + ": " + ScreenProbe.nodes(page).map { ScreenProbe.text(it).toString() + it.boundsInRoot } + " store=" + a0_2.y().map { it.apply_name + "/" + it.status })
        }
        // After the click Ben must appear among Anna's person channels in the IM SDK.
        ScreenProbe.click(page, "同意")
        val benUid = ben.get("uid").asString
        waitFor("Ben among Anna's friends") {
            // The same query with the same arguments serves every friend check in these tests; a
            // channel with Ben's uid shows the friendship reached the IM SDK.
            WKIM.getInstance().channelManager.getWithFollowAndStatus(1.toByte(), 1, 1).any { it.channelID == benUid }
        }
        // The request record whose apply_uid is Ben's must now carry status 1.
        assertEquals(1, a0_2.y().first { it.apply_uid == benUid }.status)

        // Ben's card, opened from Anna's contacts, offers the chat, which opens with him.
        ConstantsHolder.endpoints.setMethod("chat_show_chat_view", ChatMenuHandler(25))
        val card = Robolectric.buildActivity(UserDetailComposeActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), UserDetailComposeActivity::class.java).putExtra("uid", benUid)).setup().get()
        waitFor("the card's send button") { ScreenProbe.relayout(card); "发消息" in ScreenProbe.texts(card) }
        ScreenProbe.click(card, "发消息")
        // The start may be recorded on the card's activity or on the application, so both are
        // checked in that order.
        val chat = shadowOf(card).nextStartedActivity ?: shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(ChatDetailActivity::class.java.name, chat.component?.className)
        assertEquals(benUid, chat.getStringExtra("cid"))

        // Ben's contacts bring Anna in as a friend too.
        signIn(ben)
        // Ben never accepted anything himself; this sync must still bring Anna in on his side.
        ContactSync.instance.sync(null)
        waitFor("Anna among Ben's friends") {
            WKIM.getInstance().channelManager.getWithFollowAndStatus(1.toByte(), 1, 1).any { it.channelID == anna.get("uid").asString }
        }
    }

    @Test
    fun pickerMakesAGroupOfTheTickedFriends() {
        // Ben and Cara each ask Anna with an empty remark, so Anna has two pending requests.
        ask(ben, anna, "")
        ask(cara, anna, "")
        signIn(anna)
        val codes = CopyOnWriteArrayList<Int>()
        // Its reply code is the first of the three codes counted below.
        FriendRepository.syncNewFriends { c, _ -> codes.add(c) }
        waitFor("both requests") { a0_2.y().size == 2 }
        // Each request is agreed by its token, adding two more codes for three in all.
        a0_2.y().forEach { FriendRepository.agreeFriend(it.token) { c, _ -> codes.add(c) } }
        waitFor("both accepted") { codes.size == 3 }
        // The wait below needs both friends as person channels before the picker opens.
        ContactSync.instance.sync(null)
        waitFor("the friends in the IM channels") {
            WKIM.getInstance().channelManager.getWithFollowAndStatus(1.toByte(), 1, 1).size == 2
        }

        val intent = Intent(RuntimeEnvironment.getApplication(), ChooseContactsActivity::class.java).putExtra("type", 0)
        val picker = Robolectric.buildActivity(ChooseContactsActivity::class.java, intent).setup().get()
        waitFor("the friends listed") { ScreenProbe.texts(picker).containsAll(listOf("Ben", "Cara")) }
        ScreenProbe.click(picker, "Ben")
        ScreenProbe.click(picker, "Cara")
        // The next-step label carries the tick count, so it reads (2) only once both Ben and Cara
        // are ticked.
        ScreenProbe.click(picker, "下一步(2)")
        waitFor("the picker closed") { picker.isFinishing }
        // Checked from Cara's side: single fails unless her conversations hold exactly one group
        // (channel type 2), and that group's name must contain both picked names.
        val conversations = server.store().syncConversations(cara.get("uid").asString, 0, 1).getAsJsonArray("conversations")
        val group = conversations.map { it.asJsonObject }.single { it.get("channel_type").asInt == 2 }
        val info = server.store().channelInfo(cara.get("uid").asString, group.get("channel_id").asString, 2, false)
        assertTrue(info.toString(), info.get("name").asString.let { "Ben" in it && "Cara" in it })
    }

    @Test
    fun phoneBookShowsWhichContactsAreRegistered() {
        server.store().sendRegisterCode("0086", "13800138555")
        // Dan registers 13800138555 under 0086, the same number the provider writes as "+86 138
        // 0013 8555"; Eve's number has no account.
        val dan = server.store().register(server.lastSmsCode("008613800138555"), "0086", "13800138555", "secret123", "d4")
        signIn(anna)
        // Registered under the contacts authority so contact queries made in the test reach
        // PhoneBookProvider.
        Robolectric.buildContentProvider(PhoneBookProvider::class.java).create(ContactsContract.AUTHORITY)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_CONTACTS")
        // Created only: the loading frames never end under the test host, so the page is shown
        // once the list has come.
        val book = Robolectric.buildActivity(MailListComposeActivity::class.java).create()
        // Both rows come back: Dan with his uid, Eve with an empty uid because no account has her
        // number.
        waitFor("the phone book") { book.get().mailList.value.size == 2 }
        val byName = book.get().mailList.value.associateBy { it.name }
        assertEquals(dan.get("uid").asString, byName.getValue("Dan").uid)
        assertEquals("", byName.getValue("Eve").uid)
        // The page is made visible only after the list has come.
        book.start().resume().visible()
        assertTrue(ScreenProbe.texts(book.get()).containsAll(listOf("Dan", "Eve")))
    }

    /** The device's contacts: one registered number, written as a phone book holds it, one not. */
    class PhoneBookProvider : android.content.ContentProvider() {
        override fun onCreate() = true
        /**
         * Returns the same two rows for any query, as a number then a name, so the query's
         * projection must ask for two columns in that order.
         */
        override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, order: String?) =
            MatrixCursor(projection).apply {
                addRow(arrayOf("+86 138 0013 8555", "Dan"))
                addRow(arrayOf("139 0000 0000", "Eve"))
            }
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: android.content.ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
        override fun update(uri: Uri, values: android.content.ContentValues?, selection: String?, args: Array<String>?) = 0
    }

    /**
     * Signs in as from and sends to a friend request with to's vercode, failing unless the reply
     * code is 200; from stays signed in afterwards.
     */
    private fun ask(from: JsonObject, to: JsonObject, remark: String) {
        signIn(from)
        val codes = CopyOnWriteArrayList<Int>()
        FriendServiceHolder.instance.addFriend(to.get("uid").asString, to.get("vercode").asString, remark) { c, _ -> codes.add(c) }
        waitFor("the request") { codes.isNotEmpty() }
        assertEquals(200, codes[0])
    }

    private fun signIn(account: JsonObject) {
        // The device id is built from the uid, so each account signs in on a device of its own.
        val user = server.store().login(account.get("username").asString, "secret123", "d-" + account.get("uid").asString, true)
        AppConfig.saveUserInfo(Gson().fromJson(user, UserInfoEntity::class.java))
        // Initialised again with the new uid and token each time the account switches.
        WKIM.getInstance().init(RuntimeEnvironment.getApplication(), user.get("uid").asString, user.get("token").asString)
    }

    private fun waitFor(what: String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        // The condition is checked before any idling, so one already true returns at once; the
        // assertion fails with the label once 30 seconds have passed.
        while (!done()) {
            assertTrue("timed out waiting for $what", System.currentTimeMillis() < end)
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }
}
