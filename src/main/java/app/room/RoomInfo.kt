/*
 * Room data whose toString prints a fixed viewerCount=0 that no field holds.
 */
package app.room

import com.cyrovio.live.entity.RoomType

data class RoomInfo(
    val id: String,
    val name: String,
    val betRange: String,
    val type: RoomType,
    val isLive: Boolean
) {
    override fun toString(): String =
        "Room(id=$id, name=$name, betRange=$betRange, viewerCount=0, type=$type, isLive=$isLive)"
}
