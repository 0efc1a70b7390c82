package com.cyrovio.live.ui

import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.runtime.currentComposer
import app.callback.ValueLambda
import app.room.RoomInfo

/**
 * The lobby grid's content: one room card ([LobbyItemContent]) a room, keyed by the room's id ([LobbyItemKey]), each
 * of the one null content type ([LobbyItemContentType] of [NoLobbyKey]); a tap hands the room to [onRoomClick].
 */
class RoomsGridContent(
    private val rooms: ArrayList<*>,
    private val onRoomClick: ValueLambda,
) : (Any?) -> Unit {
    override fun invoke(scope: Any?) {
        val card = LobbyItemContent(rooms) { room: RoomInfo -> onRoomClick(room) }
        val key = LobbyItemKey({ (it as RoomInfo).id }, rooms)
        (scope as LazyGridScope).items(rooms.size, key, null, LobbyItemContentType(NoLobbyKey, rooms)) { index ->
            card(this, index, currentComposer, 0)
        }
    }
}
