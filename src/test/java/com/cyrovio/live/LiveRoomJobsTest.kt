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
import app.channel.MenuItem2
import com.cyrovio.base.ui.components.l8.L8RoadResult
import com.cyrovio.imsdk.WKIM
import com.cyrovio.imsdk.entity.WKMsg
import com.cyrovio.live.ui.LiveMenuCallback
import com.cyrovio.live.ui.LiveRoomCallback
import com.cyrovio.live.ui.LobbyActivity
import com.cyrovio.live.ui.RoomActivity
import com.cyrovio.live.viewmodel.IssuePhase
import com.cyrovio.uikit.chat.ChatTestSupport
import java.math.BigDecimal
import org.junit.After
import wallet.NewMsgListener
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
import org.junit.Assert.assertNotEquals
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
 * The live rooms' jobs through the app's own screen and view models against the backend stand-in: the lobby opened
 * from the me tab's entry, its rooms, category and search, a room entered, bet on and left, a round's events over the IM
 * socket with a bet settled, and the rules entering and betting rest on (ban, mute, unknown room, balance, bets
 * closed).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LiveRoomJobsTest {
    private lateinit var uid: String
    private lateinit var chat: ChatTestSupport
    private val server: StubServer get() = chat.server

    @Before
    fun setUp() {
        chat = ChatTestSupport()
        val store = AppConfigStore.getInstance()
        store.prefs.edit().putString("api_base_url", server.apiBaseUrl()).commit()
        AppConfig.baseAPI = store.readString("api_base_url") + "/v1/"
        // Signed in as the login screen does, which connects the IM socket the game events come over.
        uid = chat.register("Alice", "live_" + (++users))
        chat.signIn("live_$users")
        // The live module's listener, as TSApplication adds it.
        WKIM.getInstance().getMsgManager().addOnNewMsgListener("wklive_game_event_bus", NewMsgListener())
    }

    @After
    fun tearDown() {
        WKIM.getInstance().getMsgManager().removeNewMsgListener("wklive_game_event_bus")
        chat.close()
    }

    @Test
    fun theMeTabEntryOpensTheLobbyWithTheRooms() {
        val entry = LiveMenuCallback().invoke(null) as MenuItem2
        assertEquals("游戏大厅", entry.title)
        entry.onClick!!.invoke()
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        val lobby = Robolectric.buildActivity(LobbyActivity::class.java, intent).setup().get()
        await { ScreenProbe.texts(lobby).contains("百家乐 VIP #1") }
        assertTrue(ScreenProbe.texts(lobby).containsAll(listOf("龙虎 快速厅", "百家乐 小键盘厅")))
        // The header's title stands out from the header bar it is drawn on.
        assertNotEquals(app.theme.AppTheme.colors(null).barBackground, ScreenProbe.textColor(lobby, "游戏大厅"))
    }

    @Test
    fun aRoundsEventsReachTheRoomAndABetIsTakenAndSettled() {
        server.payments().recharge(uid, "cny", "1000")
        val vm = RoomViewModel()
        vm.enterRoom("room_1")
        await { uid in server.live().present("room_1") && vm.uiState.value is LoadedState }
        val game = server.live().game()

        val issue = game.open("room_1")
        await { (vm.uiState.value as LoadedState).issue.phase == IssuePhase.Betting }
        assertEquals(issue, (vm.uiState.value as LoadedState).issue.issueNumber)
        // the bet position picked as the room screen picks it (its bet callback LiveRoomCallback 2)
        LiveRoomCallback(vm, 2)("B")
        vm.setAmount(500L)
        vm.placeBet()
        await { server.payments().balance(uid, "cny").compareTo(BigDecimal("500")) == 0 }

        game.stop("room_1")
        await { (vm.uiState.value as LoadedState).issue.phase == IssuePhase.Stopping }
        // player 2+3 = 5, banker 4+4 = 8: a natural, the banker wins; a 500 bet on the banker returns 975
        game.draw("room_1", 2, 4, 3, 4, 9, 9)
        await { (vm.uiState.value as LoadedState).issue.phase == IssuePhase.Finished }
        assertEquals(listOf(2, 4, 3, 4, 0, 0), (vm.uiState.value as LoadedState).issue.drawNumbers)
        assertEquals(0, server.payments().balance(uid, "cny").compareTo(BigDecimal("1475")))
        assertEquals(500L, (vm.uiState.value as LoadedState).bet.placedBetAmount)
        // the round is on the road sheet, and a room entered later loads it with the past rounds
        assertEquals(listOf(L8RoadResult.Banker), vm.roadResults.value)
        val later = RoomViewModel()
        later.enterRoom("room_1")
        await { later.roadResults.value == listOf(L8RoadResult.Banker) }
    }

    @Test
    fun aBetPastTheBalanceOrAfterBetsCloseIsRefusedAndTakenBack() {
        server.payments().recharge(uid, "cny", "100")
        val vm = RoomViewModel()
        vm.enterRoom("room_2")
        await { uid in server.live().present("room_2") && vm.uiState.value is LoadedState }
        val game = server.live().game()
        game.open("room_2")
        await { (vm.uiState.value as LoadedState).issue.phase == IssuePhase.Betting }
        LiveRoomCallback(vm, 2)("P")
        vm.setAmount(200L)
        vm.placeBet()
        await { (vm.uiState.value as LoadedState).bet.placedBetAmount == 0L }
        vm.setAmount(100L)
        vm.placeBet()
        await { server.payments().balance(uid, "cny").signum() == 0 }

        game.stop("room_2")
        await { (vm.uiState.value as LoadedState).issue.phase == IssuePhase.Stopping }
        vm.setAmount(50L)
        vm.placeBet()
        await { (vm.uiState.value as LoadedState).bet.placedBetAmount == 100L }
        // player 1+2 = 3 draws a ten, banker 2+1 = 3 draws on it: a tie, which hands back the stake on the player
        game.draw("room_2", 1, 2, 2, 1, 10, 10)
        await { (vm.uiState.value as LoadedState).issue.phase == IssuePhase.Finished }
        assertEquals(0, server.payments().balance(uid, "cny").compareTo(BigDecimal("100")))
        assertEquals(listOf(1, 2, 2, 1, 10, 10), (vm.uiState.value as LoadedState).issue.drawNumbers)
    }

    @Test
    fun lobbyListsTheRoomsAndSearchesThemByName() {
        val lobby = LobbyViewModel()
        await { lobby.rooms.value is RoomList }
        val rooms = (lobby.rooms.value as RoomList).rooms.map { it as RoomInfo }
        assertEquals(listOf("百家乐 VIP #1", "龙虎 快速厅", "百家乐 小键盘厅"), rooms.map { it.name })
        assertEquals(listOf("10-50000", RoomType.BChips, false), listOf(rooms[0].betRange, rooms[1].type, rooms[2].isLive))

        // The 龙虎 tab (category 2) lists that category's rooms only.
        lobby.selectCategory(2)
        await { lobby.rooms.value is RoomList && (lobby.rooms.value as RoomList).rooms.size == 1 }
        assertEquals("龙虎 快速厅", ((lobby.rooms.value as RoomList).rooms[0] as RoomInfo).name)
        lobby.selectCategory(0)
        // the search starts once all rooms show again, as a user's does
        await { (lobby.rooms.value as? RoomList)?.rooms?.size == 3 }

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
        // a round opened by the stand-in shows on the room screen with its countdown
        server.live().game().open("room_1")
        await { ScreenProbe.texts(controller.get()).contains("30s") }

        LiveRoomCallback(vm, 2)("B")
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

    @Test
    fun onlyTheRoomsOwnGameEventsReachIt() {
        val vm = RoomViewModel()
        vm.enterRoom("room_3")
        await { uid in server.live().present("room_3") && vm.uiState.value is LoadedState }
        // a chat message in the room's channel and another room's round leave the room as it is
        val chatLine = WKMsg().apply {
            channelID = "room_3"
            channelType = RoomViewModel.LIVE_CHANNEL_TYPE
            content = "{\"type\":1,\"content\":\"hi\"}"
        }
        NewMsgListener().newMsg(listOf(chatLine))
        server.live().game().open("room_1")
        // the events' other name (issue.* for bacc.issue.*) is the same event
        val opening = WKMsg().apply {
            channelID = "room_3"
            channelType = RoomViewModel.LIVE_CHANNEL_TYPE
            content = "{\"type\":1100,\"action\":\"issue.opening\",\"data\":{\"issue_number\":\"x-1\",\"open_time\":0,\"stop_time\":20000}}"
        }
        idle(300)
        assertEquals(IssuePhase.Idle, (vm.uiState.value as LoadedState).issue.phase)
        NewMsgListener().newMsg(listOf(opening))
        await { (vm.uiState.value as LoadedState).issue.phase == IssuePhase.Betting }
        assertEquals(listOf("x-1", 20), (vm.uiState.value as LoadedState).issue.let { listOf(it.issueNumber, it.countdownSeconds) })
    }

    private fun idle(ms: Long) {
        val end = System.currentTimeMillis() + ms
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20))
            Thread.sleep(10)
        }
    }

    private fun await(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 30_000
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20))
            if (done()) return
            Thread.sleep(10)
        }
        throw AssertionError("timed out")
    }

    companion object {
        var users = 0
    }
}
