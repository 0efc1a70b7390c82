/*
 * Loads rooms into mutableRooms, setting Loading first, then Search, List, SearchEmpty or Empty
 * depending on whether results arrived and a keyword was given, or Error on failure.
 */
package com.cyrovio.live.viewmodel

import com.cyrovio.live.net.LiveRepository
import kotlin.coroutines.cancellation.CancellationException

suspend fun LobbyViewModel.fetchRooms(keyword: String) {
    mutableRooms.value = RoomsState.Loading
    try {
        val resp = LiveRepository.rooms(
            keyword = keyword.ifBlank { null },
            pageSize = 50,
            // The all tab (0) sends no category.
            categoryId = categoryId.takeIf { it > 0 }
        )
        val list = resp.list.map { it.toDisplay() }
        mutableRooms.value = when {
            list.isNotEmpty() && keyword.isNotBlank() -> RoomsState.Search(keyword, list)
            list.isNotEmpty() -> RoomsState.List(list)
            keyword.isNotBlank() -> RoomsState.SearchEmpty(keyword)
            else -> RoomsState.Empty
        }
    } catch (e: Throwable) {
        // Cancellation is rethrown so the coroutine stops rather than showing an error.
        if (e is CancellationException) throw e
        mutableRooms.value = RoomsState.Error(e.message ?: "加载房间列表失败")
    }
}
