package com.cyrovio.live.viewmodel

enum class RoomSheet {
    None, Info, Viewers, Settings, Orders, Chat, Roadmap, History;

    /** The name the earlier room code gives the viewers sheet. */
    companion object {
        @JvmField
        val Viewer: RoomSheet = Viewers
    }
}
