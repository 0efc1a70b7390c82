package com.cyrovio.live.viewmodel

import androidx.camera.core.impl.utils.executor.j_2
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.cyrovio.live.im.ImEventHub
import com.cyrovio.live.im.ImEventMapper
import com.cyrovio.live.im.ImGameEvent
import com.cyrovio.live.net.LiveRepository
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class RoomViewModel : ViewModel() {
    private val _uiState = MutableStateFlow<RoomUiState>(LoadingState)
    val uiState: StateFlow<RoomUiState> = _uiState.asStateFlow()

    private var loadJob: Job? = null
    private var currentChannelId: String? = null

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

                val room = LiveRepository.getRoomDetail(roomId)
                // The channel config is optional; a failure here does not abort entering the room.
                val channelConfig = runCatching { LiveRepository.getChannelConfig(roomId) }.getOrNull()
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
     * The channel is recorded only after entry succeeds, and a failed entry is silently ignored.
     */
    private suspend fun tryEnterRoom(roomId: String) {
        runCatching { LiveRepository.enterRoom(roomId) }
            .onSuccess { currentChannelId = roomId }
    }

    override fun onCleared() {
        super.onCleared()
        // Leaving is requested only for a room this model entered, and a failure to leave is
        // swallowed.
        currentChannelId?.let { rid ->
            viewModelScope.launch { runCatching { LiveRepository.leaveRoom(rid) } }
        }
    }

    /**
     * Runs until loadJob is cancelled. Only events for this channel are handled, and other event
     * types are ignored.
     */
    private suspend fun subscribeGameEvents(channelId: String) {
        ImEventHub.events
            .filter { it.channel == channelId }
            .map { ImEventMapper.map(it) }
            .collect { event ->
                when (event) {
                    is ImGameEvent.Drawing -> {
                        // Drawing zeroes the countdown and clears any earlier termination.
                        _uiState.update { currentState ->
                            if (currentState is LoadedState) {
                                currentState.copy(
                                    issueState = currentState.issueState.copy(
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
                    is ImGameEvent.LotteryNotice -> {
                        // The countdown is left as it is, so only numbers and phase change.
                        _uiState.update { currentState ->
                            if (currentState is LoadedState) {
                                currentState.copy(
                                    issueState = currentState.issueState.copy(
                                        drawNumbers = event.numbers,
                                        phase = IssuePhase.Drawn,
                                    )
                                )
                            } else {
                                currentState
                            }
                        }
                    }
                    is ImGameEvent.IssueTerminated -> {
                        // Termination keeps any draw numbers and stores the event's reason and
                        // message.
                        _uiState.update { currentState ->
                            if (currentState is LoadedState) {
                                currentState.copy(
                                    issueState = currentState.issueState.copy(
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
}
