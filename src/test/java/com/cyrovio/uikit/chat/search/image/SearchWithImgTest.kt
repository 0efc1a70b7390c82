/*
 * Calls SearchApi.globalSearch against a StubServer and hands each reply to
 * SearchImgResultCallback, which fills the cell list and the loading, page, canLoadMore and noData
 * holders it was given. setUp stores the server's base URL in the preferences and rebuilds
 * AppConfig.baseAPI from it, so the API calls reach the server started here. The reply comes
 * asynchronously, so each wait idles the main looper until loading turns false, under one
 * 30-second deadline shared by both pages. The last check invokes the callback directly with a
 * built result instead of a server reply.
 */
package com.cyrovio.uikit.chat.search.image

import android.app.Application
import android.os.Looper
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import api.SearchApi
import com.cyrovio.base.config.AppConfig
import com.cyrovio.base.config.AppConfigStore
import com.cyrovio.base.entity.GlobalMessage
import com.cyrovio.base.entity.GlobalSearch
import com.cyrovio.base.entity.GlobalSearchReq
import com.cyrovio.base.entity.UserInfoEntity
import com.google.gson.Gson
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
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
 * The image search of a chat, as its screen asks for it (SearchWithImgScreenKt.requestSearch): the
 * chat's image messages only, each as a cell keyed by its month; a page past the end adds nothing,
 * keeps the page number and stops further loads.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SearchWithImgTest {
    private lateinit var server: StubServer

    @Before
    fun setUp() {
        server = StubServer.start().quiet(true)
        val store = AppConfigStore.getInstance()
        store.prefs.edit().putString("api_base_url", server.apiBaseUrl()).commit()
        // Read back through readString so the URL in use is the one stored, with /v1/ appended.
        AppConfig.baseAPI = store.readString("api_base_url") + "/v1/"
    }

    @After
    fun tearDown() {
        server.stop()
    }

    /**
     * Only the channel id and page vary between calls; listOf(2) matches the image payload type 2
     * sent below.
     */
    private fun req(channelId: String, page: Int) = GlobalSearchReq(1, "", channelId, 1, "", "", listOf(2), page, 20, 0L, 0L)

    @Test
    fun listsTheChatsImagesByMonth() {
        val me = server.store().registerByUsername("Me", "me_1", "secret123", "device-1")
        val other = server.store().registerByUsername("Other", "other_1", "secret123", "device-2")
        // Me is saved as the current user before any search is made.
        AppConfig.saveUserInfo(Gson().fromJson(me, UserInfoEntity::class.java))
        val otherUid = other.get("uid").asString
        // One image (type 2) and one text (type 1) in the same chat; only the image is expected to
        // become a cell.
        server.store().send(otherUid, null, me.get("uid").asString, 1, null, """{"type":2,"url":"file/a.png","width":10,"height":20}""")
        server.store().send(otherUid, null, me.get("uid").asString, 1, null, """{"type":1,"content":"文字"}""")

        val cells = mutableStateListOf<ImageSearchItem>()
        val loading = mutableStateOf(true)
        // Seeded with values opposite to the expected result (page 3, canLoadMore false, noData
        // true), so each assertion shows the callback wrote that value.
        val page = mutableIntStateOf(3)
        val canLoadMore = mutableStateOf(false)
        val noData = mutableStateOf(true)
        // The page number given to the callback is the same as the requested page, 1 here and 2
        // below.
        SearchApi.globalSearch(req(otherUid, 1), SearchImgResultCallback(true, cells, 1, loading, page, canLoadMore, noData))
        val deadline = System.currentTimeMillis() + 30_000
        while (loading.value) {
            check(System.currentTimeMillis() < deadline) { "no search reply" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertEquals(1, cells.size)
        val cell = cells[0]
        assertEquals(otherUid, cell.message.from_uid)
        assertTrue(cell.url, cell.url.endsWith("file/a.png"))
        // A cell's name is its month in yyyy-MM, from the message timestamp in seconds multiplied
        // by 1000 into milliseconds.
        assertEquals(SimpleDateFormat("yyyy-MM", Locale.getDefault()).format(Date(cell.message.timestamp * 1000L)), cell.name)
        assertEquals(1, page.intValue)
        assertTrue(canLoadMore.value)
        assertFalse(noData.value)

        // Reset by hand, since the wait below ends only when the callback sets loading back to
        // false.
        loading.value = true
        SearchApi.globalSearch(req(otherUid, 2), SearchImgResultCallback(false, cells, 2, loading, page, canLoadMore, noData))
        while (loading.value) {
            check(System.currentTimeMillis() < deadline) { "no search reply" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        // Page 2 holds nothing more, so the count stays 1, the page number stays at 1 instead of
        // moving to 2, and canLoadMore turns false.
        assertEquals(1, cells.size)
        assertEquals(1, page.intValue)
        assertFalse(canLoadMore.value)

        // A next page of text messages only adds no cell, yet moves the page on with loading more.
        val textPage = GlobalSearch().apply {
            messages = listOf(GlobalMessage().apply { payload = mapOf("type" to 1, "content" to "x") })
        }
        // Status 200 with no error and one text message: no cell is added, yet page becomes 2 and
        // canLoadMore turns true.
        SearchImgResultCallback(false, cells, 2, loading, page, canLoadMore, noData).invoke(200.toShort(), null, textPage)
        assertEquals(1, cells.size)
        assertEquals(2, page.intValue)
        assertTrue(canLoadMore.value)
    }
}
