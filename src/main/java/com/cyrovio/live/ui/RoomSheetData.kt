package com.cyrovio.live.ui

/** The sample lists the room's bottom sheets show (RoomScreenKt's chat, orders, settlements, viewers); the room has no live data for them. */
object RoomSheetData {
    val chatMessages get() = com.cyrovio.live.ui.chatMessages

    /** Orders not settled yet. */
    val potEntries get() = com.cyrovio.live.ui.potEntries

    /** Settled orders with their win or loss. */
    val settlements get() = com.cyrovio.live.ui.settlements

    /** The settlement lines of the last rounds. */
    val papers: List<String> = listOf("第 3 局 庄赢 +¥450", "第 2 局 和 -¥50")

    val vipUsers get() = com.cyrovio.live.ui.vipUsers
}
