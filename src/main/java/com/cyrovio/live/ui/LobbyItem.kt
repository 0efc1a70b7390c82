package com.cyrovio.live.ui

/** A room card of the lobby grid: the room as the lobby shows it. */
typealias LobbyItem = app.room.RoomInfo
