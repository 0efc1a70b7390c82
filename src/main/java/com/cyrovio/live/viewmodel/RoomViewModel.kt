package com.cyrovio.live.viewmodel

import androidx.camera.core.impl.utils.executor.j_2
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.cyrovio.live.im.ImEventHub
import com.cyrovio.live.im.IssueDrawing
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

    fun loadRoom(roomId: String) {
        viewModelScope.launch {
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
            } catch (e: Throwable) {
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

    fun openMenu() = setOverflowMenuShown(true)

    fun dismissMenu() = setOverflowMenuShown(false)

    fun dismissSheet() = showSheet(RoomSheet.None)

    fun collapseVideo() = setFirstZone(true)

    fun expandVideo() = setFirstZone(false)

    fun collapseRoadmap() = setSecondZone(true)

    fun expandRoadmap() = setSecondZone(false)

    /** The network banner's retry: the error banner goes away. */
    fun retryConnection() {
        _uiState.update { state ->
            when (state) {
                is LoadedState -> state.copy(overlay = state.overlay.copy(networkError = false))
                else -> state
            }
        }
    }

    /** Changes only the bet part of a loaded room. */
    private fun updateBet(change: (BetState) -> BetState) {
        _uiState.update { state ->
            when (state) {
                is LoadedState -> state.copy(bet = change(state.bet))
                else -> state
            }
        }
    }

    /** Shows the text input or one of the bet panels. */
    fun setInputMode(mode: InputBarMode) = updateBet { it.copy(mode = mode) }

    /**
     * Picks the bet position [code], or clears it when it is the one picked; picking one from the text input
     * opens the numpad for its amount.
     */
    fun toggleCode(code: String) = updateBet { bet ->
        val selected = if (bet.selectedBetCode == code) null else code
        val mode = if (bet.mode == InputBarMode.Text && selected != null) InputBarMode.InlineNumpad else bet.mode
        bet.copy(
            mode = mode,
            selectedBetCode = selected,
            activeBetCodes = if (selected != null) setOf(selected) else emptySet(),
        )
    }

    /** The numpad's amount; 0 or less leaves no amount. */
    fun setAmount(amount: Long) = updateBet {
        it.copy(pendingAmount = if (amount > 0L) amount.toString() else "", selectedChipAmount = null)
    }

    /** Picks a chip as the amount, or drops it when it is the chip picked. */
    fun selectChip(amount: Long) = updateBet { bet ->
        val chip = if (bet.selectedChipAmount == amount) null else amount
        bet.copy(pendingAmount = chip?.toString() ?: "", selectedChipAmount = chip)
    }

    /** Clears the amount being entered. */
    fun clearAmount() = updateBet { it.copy(pendingAmount = "", selectedChipAmount = null) }

    /** Takes the numpad's amount and goes back to the text input, where the amount stays shown. */
    fun confirmAmount() = updateBet { it.copy(mode = InputBarMode.Text) }

    /** Adds the amount entered to the bet placed and clears the input; without an amount nothing changes. */
    fun placeBet() = updateBet { bet ->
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
}
