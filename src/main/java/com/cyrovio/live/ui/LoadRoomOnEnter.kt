/*
 * Suspends while the room view model loads the room for roomId.
 */
package com.cyrovio.live.ui

import com.cyrovio.live.viewmodel.RoomViewModel

private suspend fun loadRoomOnEnter(viewModel: RoomViewModel, roomId: String) {
    viewModel.loadRoom(roomId)
}
