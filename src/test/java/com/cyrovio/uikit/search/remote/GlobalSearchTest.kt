package com.cyrovio.uikit.search.remote

import android.app.Application
import android.os.Looper
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import com.cyrovio.base.config.AppConfig
import com.cyrovio.base.config.AppConfigStore
import com.cyrovio.base.entity.GlobalMessage
import com.cyrovio.base.entity.GlobalSearch
import com.cyrovio.base.entity.UserInfoEntity
import com.google.gson.Gson
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import server.StubServer

/**
 * The global search screen's search (loadData with the screen's types) against the stand-in: the
 * chat records holding the keyword come under their title; an answer for a keyword since changed
 * is dropped.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class GlobalSearchTest {
    private lateinit var server: StubServer
    private val results = mutableStateListOf<Any>()
    private val query = mutableStateOf("")
    private val loading = mutableStateOf(false)
    private val hasMore = mutableStateOf(false)
    private val page = mutableIntStateOf(1)

    @Before
    fun setUp() {
        server = StubServer.start().quiet(true)
        val store = AppConfigStore.getInstance()
        store.prefs.edit().putString("api_base_url", server.apiBaseUrl()).commit()
        AppConfig.baseAPI = store.readString("api_base_url") + "/v1/"
        val me = server.store().registerByUsername("Me", "me_1", "secret123", "device-1")
        val other = server.store().registerByUsername("Other", "other_1", "secret123", "device-2")
        AppConfig.saveUserInfo(Gson().fromJson(me, UserInfoEntity::class.java))
        server.store().send(other.get("uid").asString, null, me.get("uid").asString, 1, null, """{"type":1,"content":"明天去爬山"}""")
        server.store().send(other.get("uid").asString, null, me.get("uid").asString, 1, null, """{"type":1,"content":"好的"}""")
    }

    @After
    fun tearDown() {
        server.stop()
    }

    private fun search(keyword: String) {
        query.value = keyword
        loadData(listOf(1, 8), query, loading, hasMore, page, results, true)
        val deadline = System.currentTimeMillis() + 30_000
        while (loading.value) {
            check(System.currentTimeMillis() < deadline) { "no search reply" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    @Test
    fun findsTheChatRecordsWithTheKeyword() {
        search("爬山")
        assertEquals(2, results.size)
        assertEquals("聊天记录", results[0])
        assertEquals("明天去爬山", (results[1] as GlobalMessage).payload?.get("content"))
        assertFalse(hasMore.value)
        assertEquals(1, page.intValue)
    }

    @Test
    fun anAnswerForAKeywordSinceChangedIsDropped() {
        search("爬山")
        query.value = "好"
        loading.value = true
        val stale = GlobalSearch().apply { friends = emptyList(); groups = emptyList(); messages = listOf(GlobalMessage()) }
        GlobalSearchCallback("爬", true, results, 2, loading, query, page, hasMore)(200.toShort(), null, stale)
        assertFalse(loading.value)
        assertEquals(2, results.size)
        assertEquals(1, page.intValue)
    }
}
