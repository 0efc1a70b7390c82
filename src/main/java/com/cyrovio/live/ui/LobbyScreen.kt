package com.cyrovio.live.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import app.room.RoomInfo
import com.cyrovio.live.viewmodel.LobbyViewModel

/** The lobby as LobbyFragment shows it: the screen drawn by showLobbyScreen, a room tap handed on as its room. */
@Composable
fun LobbyScreen(viewModel: LobbyViewModel, onRoomClick: (RoomInfo) -> Unit) {
    showLobbyScreen(viewModel, { room -> onRoomClick(room as RoomInfo) }, currentComposer, 0)
}

/** The room's id, as the lobby hands it to the room screen. */
val RoomInfo.roomId: String get() = id
