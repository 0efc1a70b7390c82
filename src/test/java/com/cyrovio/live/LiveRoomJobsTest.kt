package com.cyrovio.live

import android.app.Application
import android.content.Intent
import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import app.room.RoomInfo
import com.cyrovio.base.config.AppConfig
import com.cyrovio.base.config.AppConfigStore
import com.cyrovio.base.entity.UserInfoEntity
import com.cyrovio.live.entity.RoomType
import com.cyrovio.live.ui.RoomActivity
import com.cyrovio.live.viewmodel.ErrorState2
import com.cyrovio.live.viewmodel.LoadedState
import com.cyrovio.live.viewmodel.LobbyViewModel
import com.cyrovio.live.viewmodel.RoomList
import com.cyrovio.live.viewmodel.RoomViewModel
import com.cyrovio.live.viewmodel.SearchEmptyState
import com.cyrovio.live.viewmodel.SearchResultsState
import com.cyrovio.uikit.setting.ScreenProbe
import com.google.gson.Gson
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
import org.robolectric.annotation.Config
import server.StubServer

/**
 * The live rooms' jobs through the app's own screen and view models against the backend stand-in: the lobby's
 * rooms and search, a room entered, bet on and left, and the rules entering rests on (ban, mute, unknown room).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LiveRoomJobsTest {
    private lateinit var uid: String

    @Before
    fun setUp() {
        val store = AppConfigStore.getInstance()
        store.prefs.edit().putString("api_base_url", server.apiBaseUrl()).commit()
        AppConfig.baseAPI = store.readString("api_base_url") + "/v1/"
        val me = server.store().registerByUsername("Alice", "live_" + (++users), "secret123", "device-l$users")
        AppConfig.saveUserInfo(Gson().fromJson(me, UserInfoEntity::class.java))
        uid = me.get("uid").asString
    }

    @Test
    fun lobbyListsTheRoomsAndSearchesThemByName() {
        val lobby = LobbyViewModel()
        await { lobby.rooms.value is RoomList }
        val rooms = (lobby.rooms.value as RoomList).rooms.map { it as RoomInfo }
        assertEquals(listOf("百家乐 VIP #1", "龙虎 快速厅", "百家乐 小键盘厅"), rooms.map { it.name })
        assertEquals(listOf("10-50000", RoomType.BChips, false), listOf(rooms[0].betRange, rooms[1].type, rooms[2].isLive))

        lobby.setLoading(true)
        lobby.loadRooms("VIP")
        await { lobby.rooms.value is SearchResultsState }
        assertEquals(listOf("room_1"), (lobby.rooms.value as SearchResultsState).rooms.map { (it as RoomInfo).id })
        lobby.loadRooms("轮盘")
        await { lobby.rooms.value is SearchEmptyState }
        lobby.closeSearch()
        await { lobby.rooms.value is RoomList }
    }

    @Test
    fun roomScreenEntersTheRoomTakesABetAndLeavesOnClose() {
        val intent = Intent(RuntimeEnvironment.getApplication(), RoomActivity::class.java).putExtra("extra_room_id", "room_1")
        val controller = Robolectric.buildActivity(RoomActivity::class.java, intent).setup()
        val vm = ViewModelProvider(controller.get())[RoomViewModel::class.java]
        await { uid in server.live().present("room_1") }
        await { vm.uiState.value is LoadedState }
        assertTrue(ScreenProbe.texts(controller.get()).contains("百家乐 VIP #1"))

        vm.toggleCode("B")
        vm.setAmount(500L)
        vm.placeBet()
        val bet = (vm.uiState.value as LoadedState).bet
        assertEquals(listOf(500L, "", "B"), listOf(bet.placedBetAmount, bet.pendingAmount, bet.selectedBetCode))

        controller.pause().stop().destroy()
        await { uid !in server.live().present("room_1") }
    }

    @Test
    fun aBannedUserSeesTheRoomWithoutEnteringAMutedOneIsMutedAnUnknownRoomFails() {
        server.live().ban("room_2", uid)
        val banned = RoomViewModel()
        banned.enterRoom("room_2")
        await { banned.uiState.value is LoadedState }
        idle(300)
        assertFalse(uid in server.live().present("room_2"))

        server.live().mute("room_3", uid)
        val muted = RoomViewModel()
        muted.enterRoom("room_3")
        await { (muted.uiState.value as? LoadedState)?.overlay?.muted == true }
        assertTrue(uid in server.live().present("room_3"))

        val unknown = RoomViewModel()
        unknown.enterRoom("room_9")
        await { unknown.uiState.value is ErrorState2 }
        assertEquals("房间不存在", (unknown.uiState.value as ErrorState2).message)
    }

    private fun idle(ms: Long) {
        val end = System.currentTimeMillis() + ms
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20))
            Thread.sleep(10)
        }
    }

    private fun await(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20))
            if (done()) return
            Thread.sleep(10)
        }
        throw AssertionError("timed out")
    }

    companion object {
        /** One stand-in for the class: the live Retrofit keeps the first API root it is built on. */
        val server: StubServer by lazy { StubServer.start().quiet(true) }
        var users = 0
    }
}
