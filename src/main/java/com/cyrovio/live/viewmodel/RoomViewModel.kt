package com.cyrovio.live.viewmodel

import androidx.camera.core.impl.utils.executor.j_2
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.cyrovio.live.im.ImEventHub
import com.cyrovio.base.ui.components.l8.L8RoadResult
import com.cyrovio.imsdk.WKIM
import com.cyrovio.imsdk.entity.WKChannel
import com.cyrovio.imsdk.entity.WKMsg
import com.cyrovio.imsdk.interfaces.IRefreshMsg
import com.cyrovio.imsdk.msgmodel.WKTextContent
import com.cyrovio.live.im.CountdownPhase
import com.cyrovio.live.im.IssueCountdown
import com.cyrovio.live.im.IssueDrawing
import com.cyrovio.live.im.IssueOpening
import com.cyrovio.live.im.IssueStopping
import com.cyrovio.live.im.IssueFinished
import com.cyrovio.live.im.IssueTerminated
import com.cyrovio.live.im.RawGameEvent
import kotlinx.coroutines.flow.filterIsInstance
import com.cyrovio.live.net.LiveRepository
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import android.util.Log
import com.cyrovio.live.net.dto.LiveRoomEnterBannedException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope

/**
 * loadRoom, tryEnterRoom and onCleared were declared in both halves of this class; the full loadRoom and the
 * tryEnterRoom/onCleared that read the enter result and exit outside the already cancelled viewModelScope are kept.
 */
class RoomViewModel : ViewModel() {
    private val _uiState = MutableStateFlow<RoomUiState>(LoadingState)
    val uiState: StateFlow<RoomUiState> = _uiState.asStateFlow()

    /** The state the room's callbacks update in place (compare-and-set loops). */
    val mutableState: MutableStateFlow<RoomUiState> get() = _uiState

    private var loadJob: Job? = null

    /** The running room load; a newer loadRoom cancels it. */
    private var roomLoadJob: Job? = null

    private val _roadResults = MutableStateFlow<List<L8RoadResult>>(emptyList())

    /** The room's past rounds, oldest first: the road sheet's cells (loaded with the room, one more each round). */
    val roadResults: StateFlow<List<L8RoadResult>> = _roadResults.asStateFlow()

    fun loadRoom(roomId: String) {
        roomLoadJob?.cancel()
        roomLoadJob = viewModelScope.launch {
            _uiState.value = LoadingState
            try {
                // Cancel the previous subscription so a reload never leaves two collectors writing
                // to the state.
                loadJob?.cancel()
                // Subscribes before the fetches, but events that arrive before LoadedState are
                // dropped by the updates below.
                loadJob = viewModelScope.launch { subscribeGameEvents(roomId) }

                val room = LiveRepository.roomDetail(roomId)
                // The channel config is optional; a failure here does not abort entering the room.
                val channelConfig = runCatching { LiveRepository.channelConfig(roomId) }.getOrNull()
                // Flags, sheets, bets and issue all start empty, and issue fields change only
                // through the game events below.
                _uiState.value = LoadedState(
                    j_2.b(room),
                    RoomFlags(false, false),
                    RoomSheetState(false, false, false, RoomSheet.None),
                    BetState(InputBarMode.Normal, null, emptySet(), "", 0L, null),
                    channelConfig,
                    IssueState("", 0, IssuePhase.Idle, emptyList(), null, null),
                )
                // Entering runs as a child after the state is shown, so its failure never blocks
                // the room or turns it into an error.
                launch { tryEnterRoom(roomId) }
                // The past rounds are optional too: without them the road sheet starts empty.
                launch {
                    runCatching { LiveRepository.baccaratIssues(roomId) }.onSuccess { issues ->
                        _roadResults.value = issues.mapNotNull { issue ->
                            val numbers = (issue as? Map<*, *>)?.get("draw_numbers") as? List<*>
                            roadResult(numbers.orEmpty().mapNotNull { (it as? Number)?.toInt() })
                        }
                    }
                }
            } catch (e: Throwable) {
                if (e is kotlinx.coroutines.CancellationException) throw e
                // Any failure before LoadedState ends here, with fallback text when the exception
                // has no message.
                _uiState.value = RoomErrorState(e.message ?: "进房失败")
            }
        }
    }

    /**
     * Runs until loadJob is cancelled. Only events for this channel are handled, and other event
     * types are ignored.
     */
    private suspend fun subscribeGameEvents(channelId: String) {
        ImEventHub.sharedEvents.filterIsInstance<RawGameEvent>()
            .filter { it.channelId == channelId }
            .map { it.event }
            .collect { event ->
                when (event) {
                    // A new round: its number, bets open, the countdown from its stop time.
                    is IssueOpening -> _uiState.update { currentState ->
                        if (currentState is LoadedState) {
                            currentState.copy(
                                issue = IssueState(
                                    event.issueNumber,
                                    ((event.stopTime - event.openTime) / 1000).toInt().coerceAtLeast(0),
                                    IssuePhase.Betting,
                                    emptyList(),
                                    null,
                                    null,
                                ),
                            )
                        } else {
                            currentState
                        }
                    }
                    is IssueCountdown -> _uiState.update { currentState ->
                        if (currentState is LoadedState) {
                            currentState.copy(
                                issue = currentState.issue.copy(
                                    countdownSeconds = event.remainingSeconds,
                                    phase = if (event.phase == CountdownPhase.Betting) IssuePhase.Betting else IssuePhase.Stopping,
                                ),
                            )
                        } else {
                            currentState
                        }
                    }
                    // Bets closed.
                    is IssueStopping -> _uiState.update { currentState ->
                        if (currentState is LoadedState) {
                            currentState.copy(issue = currentState.issue.copy(countdownSeconds = 0, phase = IssuePhase.Stopping))
                        } else {
                            currentState
                        }
                    }
                    is IssueDrawing -> {
                        // Drawing zeroes the countdown and clears any earlier termination.
                        _uiState.update { currentState ->
                            if (currentState is LoadedState) {
                                currentState.copy(
                                    issue = currentState.issue.copy(
                                        countdownSeconds = 0,
                                        phase = IssuePhase.Drawing,
                                        terminatedReason = null,
                                        terminatedMessage = null,
                                    )
                                )
                            } else {
                                currentState
                            }
                        }
                    }
                    is IssueFinished -> {
                        // The round joins the road sheet.
                        roadResult(event.drawNumbers.mapNotNull { (it as? Number)?.toInt() ?: it?.toString()?.toIntOrNull() })
                            ?.let { result -> _roadResults.update { it + result } }
                        // The countdown is left as it is, so only numbers and phase change.
                        _uiState.update { currentState ->
                            if (currentState is LoadedState) {
                                currentState.copy(
                                    issue = currentState.issue.copy(
                                        drawNumbers = event.drawNumbers.mapNotNull { (it as? Number)?.toInt() ?: it?.toString()?.toIntOrNull() },
                                        phase = IssuePhase.Finished,
                                    )
                                )
                            } else {
                                currentState
                            }
                        }
                    }
                    is IssueTerminated -> {
                        // Termination keeps any draw numbers and stores the event's reason and
                        // message.
                        _uiState.update { currentState ->
                            if (currentState is LoadedState) {
                                currentState.copy(
                                    issue = currentState.issue.copy(
                                        countdownSeconds = 0,
                                        phase = IssuePhase.Terminated,
                                        terminatedReason = event.reason,
                                        terminatedMessage = event.message,
                                    )
                                )
                            } else {
                                currentState
                            }
                        }
                    }
                    else -> Unit
                }
            }
    }


    /** 当前已进入的频道，用于 onCleared 时调 exit。 */
    private var currentChannel: String? = null

    /** 进房失败不阻塞页面：403 = 被踢/封禁（这里只记 log）；网络抖等打 warn 即可。 */
    private suspend fun tryEnterRoom(channel: String) {
        try {
            val result = LiveRepository.enterRoom(channel)
            // Set only after enterRoom returns, so onCleared exits only a channel that was
            // actually entered.
            currentChannel = channel
            Log.d("RoomViewModel", "enterRoom OK channel=$channel mutedUntil=${result.mutedUntil}")
            // The muted flag is applied only if the state is already LoadedState; otherwise it is
            // dropped.
            if (!result.mutedUntil.isNullOrBlank()) {
                _uiState.update {
                    if (it is LoadedState) it.copy(
                        overlay = it.overlay.copy(muted = true)
                    ) else it
                }
            }
        } catch (e: LiveRoomEnterBannedException) {
            // Must stay before the Throwable catch, or the banned case would be logged as a
            // generic failure.
            Log.w("RoomViewModel", "enterRoom 403 banned: ${e.message}")
        } catch (e: Throwable) {
            Log.w("RoomViewModel", "enterRoom failed channel=$channel: ${e.message}")
        }
    }

    override fun onCleared() {
        ((_uiState.value as? LoadedState)?.room?.id ?: currentChannel)?.let { WKIM.getInstance().getMsgManager().removeRefreshMsgListener("live_bet_$it") }
        // 已进入频道时退房；在 GlobalScope 中执行，不阻塞销毁流程。
        val channel = currentChannel ?: return
        // Cleared before launching so a repeated onCleared cannot exit the same channel twice.
        currentChannel = null
        // viewModelScope is already cancelled here, so the exit call needs a scope that outlives
        // the ViewModel.
        GlobalScope.launch(Dispatchers.IO) {
            LiveRepository.leaveRoom(channel)
        }
    }

    fun setOverflowMenuShown(shown: Boolean) {
        // Like the other setters, this is a no-op unless the state is LoadedState.
        _uiState.update { state ->
            when (state) {
                is LoadedState -> state.copy(
                    overlay = state.overlay.copy(overflowMenuShown = shown)
                )
                else -> state
            }
        }
    }

    fun showSheet(sheet: RoomSheet) {
        // Opening a sheet also closes the overflow menu.
        _uiState.update { state ->
            when (state) {
                is LoadedState -> state.copy(
                    overlay = state.overlay.copy(
                        overflowMenuShown = false,
                        activeSheet = sheet
                    )
                )
                else -> state
            }
        }
    }

    fun setFirstZone(collapsed: Boolean) {
        _uiState.update { state ->
            when (state) {
                is LoadedState -> state.copy(
                    zones = ZoneState(
                        /* videoCollapsed = */ collapsed,
                        /* roadmapCollapsed = */ state.zones.roadmapCollapsed
                    )
                )
                else -> state
            }
        }
    }

    fun setSecondZone(collapsed: Boolean) {
        _uiState.update { state ->
            when (state) {
                is LoadedState -> state.copy(
                    zones = ZoneState(
                        /* videoCollapsed = */ state.zones.videoCollapsed,
                        /* roadmapCollapsed = */ collapsed
                    )
                )
                else -> state
            }
        }
    }

    fun toggleNetworkError() {
        _uiState.update { state ->
            when (state) {
                is LoadedState -> state.copy(
                    overlay = state.overlay.copy(
                        networkError = !state.overlay.networkError
                    )
                )
                else -> state
            }
        }
    }

    /** The room screen's entry: loads and enters [roomId]. */
    fun enterRoom(roomId: String) = loadRoom(roomId)

    /** Changes only the bet part of a loaded room. */
    private fun updateBet(change: (BetState) -> BetState) {
        _uiState.update { state ->
            when (state) {
                is LoadedState -> state.copy(bet = change(state.bet))
                else -> state
            }
        }
    }

    /** The numpad's amount; 0 or less leaves no amount. */
    fun setAmount(amount: Long) = updateBet {
        it.copy(pendingAmount = if (amount > 0L) amount.toString() else "", selectedChipAmount = null)
    }

    /** Takes the numpad's amount and goes back to the text input, where the amount stays shown. */
    fun confirmAmount() = updateBet { it.copy(mode = InputBarMode.Text) }

    /**
     * Adds the amount entered to the bet placed and clears the input; without an amount nothing changes. With a
     * bet position picked, the bet goes to the room's round as a message in the room's channel ("B 500"); a bet
     * the server refuses (bets closed, limits, balance) is taken back off the amount placed.
     */
    fun placeBet() {
        val loaded = _uiState.value as? LoadedState
        val code = loaded?.bet?.selectedBetCode
        val amount = loaded?.bet?.pendingAmount?.toLongOrNull()
        addPendingToPlaced()
        if (loaded != null && code != null && amount != null && amount > 0L) sendBet(loaded.room.id, code, amount)
    }

    /** The bets sent and not yet answered: client message number -> amount. */
    private val betsInFlight = java.util.concurrent.ConcurrentHashMap<String, Long>()

    private val betAcks = IRefreshMsg { msg, _ ->
        val amount = betsInFlight[msg.clientMsgNO]
        if (amount != null && msg.status != 0) {
            betsInFlight.remove(msg.clientMsgNO)
            // status 2: refused by the server
            if (msg.status == 2) updateBet { it.copy(placedBetAmount = it.placedBetAmount - amount) }
        }
    }

    private fun sendBet(roomId: String, code: String, amount: Long) {
        val msgManager = WKIM.getInstance().getMsgManager()
        msgManager.addOnRefreshMsgListener("live_bet_$roomId", betAcks)
        val msg = WKMsg()
        msg.clientMsgNO = java.util.UUID.randomUUID().toString().replace("-", "")
        msg.channelID = roomId
        msg.channelType = LIVE_CHANNEL_TYPE
        msg.baseContentMsgModel = WKTextContent("$code $amount")
        betsInFlight[msg.clientMsgNO] = amount
        msgManager.sendMessage(msg)
    }

    private fun addPendingToPlaced() = updateBet { bet ->
        val pending = bet.pendingAmount.toLongOrNull()
        if (pending == null || pending <= 0L) {
            bet
        } else {
            bet.copy(
                mode = InputBarMode.Text,
                pendingAmount = "",
                placedBetAmount = bet.placedBetAmount + pending,
                selectedChipAmount = null,
            )
        }
    }

    companion object {
        /**
         * A round's outcome from its cards (ranks 1-13 dealt player, banker, player, banker, player's third,
         * banker's third; 0 = no card): the side with the higher point total (tens and pictures count 0, totals
         * modulo 10) wins, equal totals are a tie. Null when the cards are not all there.
         */
        fun roadResult(cards: List<Int>): L8RoadResult? {
            if (cards.size < 4) return null
            fun points(vararg at: Int) = at.sumOf { i -> cards.getOrElse(i) { 0 }.let { if (it >= 10) 0 else it } } % 10
            val player = points(0, 2, 4)
            val banker = points(1, 3, 5)
            return when {
                banker > player -> L8RoadResult.Banker
                player > banker -> L8RoadResult.Player
                else -> L8RoadResult.Tie
            }
        }

        /** The IM channel type of a live room: its game events arrive on it and bets go out on it. */
        const val LIVE_CHANNEL_TYPE: Byte = 9
    }
}
