package com.cyrovio.live.viewmodel

import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.cyrovio.live.net.LiveRepository
import com.cyrovio.live.net.dto.LiveRoomEnterBannedException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class RoomViewModel : ViewModel() {

    private val _uiState = MutableStateFlow<LoadState>(LoadingState)
    val uiState: StateFlow<LoadState> = _uiState.asStateFlow()

    private var loadJob: Job? = null

    /** 当前已进入的频道，用于 onCleared 时调 exit。 */
    private var currentChannel: String? = null

    /**
     * Only enters the room; failures are logged and never reach uiState.
     */
    fun loadRoom(roomId: String) {
        viewModelScope.launch {
            launch { tryEnterRoom(roomId) }
        }
    }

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
            LiveRepository.exitRoom(channel)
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
                        videoCollapsed = collapsed,
                        roadmapCollapsed = state.zones.roadmapCollapsed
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
                        videoCollapsed = state.zones.videoCollapsed,
                        roadmapCollapsed = collapsed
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
}
