package com.cyrovio.live.viewmodel

/** The room's bottom sheets, in the order of the compiled sheet content's cases (ComposeSlotLambda 0: Info 1 .. Viewers 6). */
enum class RoomSheet {
    None, Info, Chat, Settings, Orders, History, Viewers, Roadmap;

    /** The name the earlier room code gives the viewers sheet. */
    companion object {
        @JvmField
        val Viewer: RoomSheet = Viewers
    }
}
