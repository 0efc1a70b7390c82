/*
 * Checks who read a group message, using a stub server. Three users are registered, the first
 * makes a group with the other two and sends one message, and only one member marks it read. The
 * "show_msg_read_detail" endpoint is then invoked, and the test checks the class and extras of the
 * intent it starts. Finally loadInitialReadMembers is called with fresh Compose state holders, and
 * the test polls until their in-flight flag is false.
 */
package com.cyrovio.advanced.ui

import android.app.Application
import android.os.Looper
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import app.chat.menu.ChatMenuHandler
import app.sort.ConstantsHolder
import com.cyrovio.advanced.entity.MsgReadDetailEntity
import com.cyrovio.base.endpoint.entity.ReadMsgDetailMenu
import com.cyrovio.base.config.AppConfig
import com.cyrovio.base.config.AppConfigStore
import com.cyrovio.base.entity.UserInfoEntity
import com.google.gson.Gson
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import server.StubServer

/**
 * Who read my group message: "show_msg_read_detail" opens the read-members screen for it, whose
 * list holds the members who read it, and no one else.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ReadMembersTest {
    /**
     * A new server is started for each test in setUp and stopped in tearDown.
     */
    private lateinit var server: StubServer

    @Before
    fun setUp() {
        server = StubServer.start().quiet(true)
        val store = AppConfigStore.getInstance()
        // The URL is committed synchronously and read back, so baseAPI is built from the same
        // stored value the app reads, with "/v1/" appended.
        store.prefs.edit().putString("api_base_url", server.apiBaseUrl()).commit()
        AppConfig.baseAPI = store.readString("api_base_url") + "/v1/"
    }

    @After
    fun tearDown() {
        server.stop()
    }

    @Test
    fun listsTheMembersWhoReadTheMessage() {
        val me = server.store().registerByUsername("Me", "me_1", "secret123", "device-1")
        val reader = server.store().registerByUsername("Reader", "reader_1", "secret123", "device-2")
        val other = server.store().registerByUsername("Other", "other_1", "secret123", "device-3")
        // The registration JSON of "Me" is saved as the current user, so the group and the message
        // belong to the signed-in account.
        AppConfig.saveUserInfo(Gson().fromJson(me, UserInfoEntity::class.java))
        val myUid = me.get("uid").asString
        val readerUid = reader.get("uid").asString
        // "Other" joins the group but never reads the message, so the final assertion shows that
        // non-readers are left out.
        val groupNo = server.store().groups().create(myUid, "测试群", listOf(readerUid, other.get("uid").asString), ArrayList())
            .get("group_no").asString
        val messageId = server.store().send(myUid, null, groupNo, 2, null, """{"type":1,"content":"看到了吗"}""").messageId
        // Only the reader marks the message read.
        server.store().readMessages(readerUid, groupNo, 2, listOf(messageId))

        // "show_msg_read_detail", as TSApplication registers it, opens the screen for the message.
        ConstantsHolder.endpoints.setMethod("show_msg_read_detail", ChatMenuHandler(12))
        // The handler starts the screen through the application, so the application shadow's
        // nextStartedActivity returns its intent.
        ConstantsHolder.endpoints.invoke(ReadMsgDetailMenu(messageId, groupNo, 2), "show_msg_read_detail")
        val opened = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(ReadMsgMembersComposeActivity::class.java.name, opened.component?.className)
        assertEquals(messageId, opened.getStringExtra("message_id"))
        assertEquals(groupNo, opened.getStringExtra("group_no"))

        val inFlight = mutableStateOf(false)
        val more = mutableStateOf(true)
        val page = mutableIntStateOf(0)
        val items = mutableStateListOf<MsgReadDetailEntity>()
        loadInitialReadMembers(messageId, groupNo, 2, inFlight, more, page, items)
        // The loop gives up after 30 seconds with an IllegalStateException. Each pass idles the
        // main looper so that posted callbacks run, then sleeps 10 ms.
        val deadline = System.currentTimeMillis() + 30_000
        while (inFlight.value) {
            check(System.currentTimeMillis() < deadline) { "no receipt reply" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        // Exactly one row comes back, and the page counter reads 1 after the first page.
        assertEquals(listOf(readerUid to "Reader"), items.map { it.uid to it.name })
        assertEquals(1, page.intValue)
    }
}
