/*
 * Seeds a group on a StubServer with messages from two members, starts
 * SearchWithMemberComposeActivity for one of them and reads the activity's own messages and
 * loadingState holders instead of screen texts. The activity's search runs asynchronously, so the
 * main looper is idled until messages have arrived and loading is over, under a 30-second
 * deadline. setUp points AppConfig.baseAPI at the server through the stored preference, and
 * tearDown settles ScreenProbe before stopping the server.
 */
package com.cyrovio.uikit.chat.search.member

import android.app.Application
import android.content.Intent
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.cyrovio.base.config.AppConfig
import com.cyrovio.base.config.AppConfigStore
import com.cyrovio.base.entity.UserInfoEntity
import com.cyrovio.uikit.setting.ScreenProbe
import com.google.gson.Gson
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import server.StubServer

/** A group member's messages: the search screen lists what that member sent in the group, newest first. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SearchWithMemberTest {
    private lateinit var server: StubServer

    @Before
    fun setUp() {
        server = StubServer.start().quiet(true)
        val store = AppConfigStore.getInstance()
        store.prefs.edit().putString("api_base_url", server.apiBaseUrl()).commit()
        AppConfig.baseAPI = store.readString("api_base_url") + "/v1/"
    }

    @After
    fun tearDown() {
        ScreenProbe.settle()
        server.stop()
    }

    @Test
    fun listsOnlyTheMembersMessagesNewestFirst() {
        val me = server.store().registerByUsername("Me", "me_1", "secret123", "device-1")
        val other = server.store().registerByUsername("Other", "other_1", "secret123", "device-2")
        // Me is saved as the current user before the activity starts.
        AppConfig.saveUserInfo(Gson().fromJson(me, UserInfoEntity::class.java))
        val otherUid = other.get("uid").asString
        // Me creates the group with Other as its listed member; the last argument is passed as an
        // empty list.
        val groupNo = server.store().groups().create(me.get("uid").asString, "测试群", listOf(otherUid), ArrayList())
            .get("group_no").asString
        // Three sends in order with Me's in the middle: Me's must be left out, and Other's two
        // must come back with the later one first.
        server.store().send(otherUid, null, groupNo, 2, null, """{"type":1,"content":"第一条"}""")
        server.store().send(me.get("uid").asString, null, groupNo, 2, null, """{"type":1,"content":"我说的"}""")
        server.store().send(otherUid, null, groupNo, 2, null, """{"type":1,"content":"第二条"}""")

        val intent = Intent(ApplicationProvider.getApplicationContext(), SearchWithMemberComposeActivity::class.java)
            .putExtra("channelID", groupNo)
            .putExtra("fromUID", otherUid)
        val activity = Robolectric.buildActivity(SearchWithMemberComposeActivity::class.java, intent).setup().get()
        val deadline = System.currentTimeMillis() + 30_000
        // Waits for a non-empty list and for loading to be over together, so a reply still being
        // applied is not read half done.
        while (activity.messages.value.isEmpty() || activity.loadingState.value) {
            check(System.currentTimeMillis() < deadline) { "no search reply" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertEquals(listOf("第二条", "第一条"), activity.messages.value.map { it.payload?.get("content") })
        // The page counter reads 2 once the first reply has been applied.
        assertEquals(2, activity.page)
    }
}
