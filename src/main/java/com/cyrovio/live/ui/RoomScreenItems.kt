package com.cyrovio.live.ui

import com.cyrovio.live.viewmodel.RoomSheet

/** The room screen's lists, read once at start-up (ServiceFactory(4)). */
object RoomScreenItems {
    /** The sheets a room's menu and bars can open. */
    val items: List<RoomSheet> = RoomSheet.entries.filter { it != RoomSheet.None }
}
