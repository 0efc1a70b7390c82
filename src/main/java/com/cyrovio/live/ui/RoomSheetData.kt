package com.cyrovio.live.ui

import androidx.compose.ui.graphics.Color
import com.cyrovio.base.ui.components.l8.BetTypes
import com.cyrovio.base.ui.components.l8.L8ChatMessage
import com.cyrovio.base.ui.components.l8.L8HostLoss
import com.cyrovio.base.ui.components.l8.L8HostWin
import com.cyrovio.base.ui.components.l8.L8OrderItem
import com.cyrovio.base.ui.components.l8.L8ViewerItem

/** The sample lists the room's bottom sheets show (chat, orders, settlements, viewers); the room has no live data for them. */
object RoomSheetData {
    val chatMessages: List<L8ChatMessage> = listOf(
        L8ChatMessage("m1", "Leo", "押庄一波！", false),
        L8ChatMessage("m2", "我", "庄 ¥500 已下注", true),
        L8ChatMessage("m3", "Sam", "我也跟", false),
    )

    /** Orders not settled yet. */
    val potEntries: List<L8OrderItem> = listOf(
        L8OrderItem("p1", "庄 ¥500", "14:23:45", BetTypes.Banker),
        L8OrderItem("p2", "闲 ¥100", "14:23:42", BetTypes.Banker),
    )

    /** Settled orders with their win or loss. */
    val settlements: List<L8OrderItem> = listOf(
        L8OrderItem("s1", "庄 ¥500", "14:20:12", L8HostWin("¥450")),
        L8OrderItem("s2", "和 ¥50", "14:18:05", L8HostLoss("¥50")),
    )

    /** The settlement lines of the last rounds. */
    val papers: List<String> = listOf("第 3 局 庄赢 +¥450", "第 2 局 和 -¥50")

    val vipUsers: List<L8ViewerItem> = listOf(
        L8ViewerItem("v1", "Ava Lin", true, Color(0xFFFFA64A).value.toLong()),
        L8ViewerItem("v2", "Leo", true, Color(0xFF27AE60).value.toLong()),
        L8ViewerItem("v3", "Max", false, Color(0xFF9B59B6).value.toLong()),
    )
}
