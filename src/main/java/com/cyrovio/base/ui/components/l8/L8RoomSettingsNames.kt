package com.cyrovio.base.ui.components.l8

// The game room's display settings under the names the room screens use.
typealias RoomSettings = L8GameRoomSettings
typealias GameRoomSettings = L8GameRoomSettings
