/*
 * Draws the live-room composables out of the L8Parts pieces. Every callback returns to the caller,
 * which owns all state: selected codes, amount text, chat text, road type. Road results get their
 * colour and label from two private helpers used by the mini strip. The roadmap panel draws its
 * grid through GridCanvasLambda on a Canvas. The three bet panels share PanelFrame's header and
 * PositionRow over l8BetPositions. The numpad and grid panels also share AmountKeypad, which turns
 * key presses into a new amount reported through onAmountChange, or into onClear.
 */
@file:JvmName("L8RoomParts")

package com.cyrovio.base.ui.components.l8

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.palette
import com.cyrovio.base.ui.theme.L8BetTintKey

// The live-room parts of the design system: header and bars, chat lines and inputs, the road
// strip and panel, the chip / numpad / grid bet panels.

/** A bet order row under its short name. */
typealias OrderItem = L8OrderItem

/** One cell of a bead road. */
data class L8RoadCell(val result: L8RoadResult)

/** The baccarat bet positions: banker, player, tie and the two pairs. */
val l8BetPositions: List<L8BetPosition> = listOf(
    L8BetPosition("B", "庄", "1:0.95", L8BetTintKey.Banker),
    L8BetPosition("P", "闲", "1:1", L8BetTintKey.BasicBet),
    L8BetPosition("T", "和", "1:8", L8BetTintKey.LuckyBet),
    L8BetPosition("BP", "庄对", "1:11", L8BetTintKey.TreasureBet),
    L8BetPosition("PP", "闲对", "1:11", L8BetTintKey.TreasureBet),
)

/**
 * The backing of the overlay parts: the immersive top bar, chat lines, the immersive input bar and
 * the mini road strip.
 */
private val RoomDark = Color(0x99000000)

/**
 * Written as a when expression with no else branch, so a new L8RoadResult value will not compile
 * until it is given a colour here and a label below.
 */
private fun roadResultColor(result: L8RoadResult): Color = when (result) {
    L8RoadResult.Banker -> L8Red
    L8RoadResult.Player -> L8Blue
    L8RoadResult.Tie -> L8Green
}

private fun roadResultLabel(result: L8RoadResult): String = when (result) {
    L8RoadResult.Banker -> "庄"
    L8RoadResult.Player -> "闲"
    L8RoadResult.Tie -> "和"
}

/**
 * The viewer button's text is the count followed by 人, and tapping it calls onViewersClick. The
 * live badge can be hidden.
 */
@Composable
fun L8RoomHeader(
    name: String,
    viewerCount: Int,
    onBack: () -> Unit,
    onMenu: () -> Unit,
    showLiveBadge: Boolean = true,
    onViewersClick: () -> Unit = {},
) {
    Row(Modifier.fillMaxWidth().padding(8.dp), verticalAlignment = Alignment.CenterVertically) {
        UiTextButton("‹", onBack)
        UiText(name, Modifier.weight(1f), bold = true, maxLines = 1)
        if (showLiveBadge) UiText("直播中", color = L8Red, size = 11.sp)
        UiTextButton("$viewerCount 人", onViewersClick)
        UiTextButton("⋯", onMenu)
    }
}

/**
 * compact removes the vertical padding and the phase line, leaving only the title.
 */
@Composable
fun L8ImmersiveTopBar(
    title: String,
    phase: String,
    onBack: () -> Unit,
    onMenu: () -> Unit,
    onViewers: () -> Unit,
    compact: Boolean = false,
) {
    Row(
        Modifier.fillMaxWidth().padding(horizontal = 8.dp).clip(RoundedCornerShape(20.dp)).background(RoomDark)
            .padding(horizontal = 4.dp, vertical = if (compact) 0.dp else 4.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        UiTextButton("‹", onBack)
        Column(Modifier.weight(1f)) {
            UiText(title, color = Color.White, bold = true, maxLines = 1)
            if (!compact) UiText(phase, color = L8Gold, size = 11.sp)
        }
        UiTextButton("观众", onViewers)
        UiTextButton("⋯", onMenu)
    }
}

@Composable
fun L8MoreMenu(onHistory: () -> Unit, onViewers: () -> Unit, onExit: () -> Unit, onDismiss: () -> Unit) {
    Column(Modifier.width(140.dp).clip(RoundedCornerShape(8.dp)).background(Color.White)) {
        // Each entry calls onDismiss before its own action, so the menu is asked to close before
        // history, viewers or exit runs.
        for ((label, action) in listOf("历史记录" to onHistory, "观众" to onViewers, "退出房间" to onExit)) {
            UiText(label, Modifier.fillMaxWidth().clickable { onDismiss(); action() }.padding(12.dp), color = Color.Black)
        }
    }
}

@Composable
fun L8ChatLine(avatarLabel: String, avatarColor: Color, message: String) {
    Row(Modifier.clip(RoundedCornerShape(14.dp)).background(RoomDark).padding(4.dp), verticalAlignment = Alignment.CenterVertically) {
        // A 20dp avatar, so its label is drawn at 8sp by UiCircle's 40% rule.
        UiCircle(avatarLabel, avatarColor, 20.dp)
        UiText(message, Modifier.padding(horizontal = 6.dp), color = Color.White, size = 12.sp)
    }
}

/** A room chat message: the sender's name and the text, the user's own on the other side. */
@Composable
fun L8ChatBubble(message: Any) = when (message) {
    is app.room.ChatMessage -> ComposeComponents.drawMessageBubbleContent(message.author, message.text, message.fromMe)
    is L8ChatMessage -> ComposeComponents.drawMessageBubbleContent(message.senderName, message.content, message.isMe)
    else -> ComposeComponents.drawMessageBubbleContent(null, itemText(message), false)
}

@Composable
fun L8ChatInputBar(text: String, onTextChange: (String) -> Unit, onSend: () -> Unit, onEmoji: () -> Unit, onSwitchMode: () -> Unit) {
    Row(Modifier.fillMaxWidth().padding(8.dp), verticalAlignment = Alignment.CenterVertically) {
        UiTextButton("☺", onEmoji)
        Box(Modifier.weight(1f)) { UiField(text, onTextChange, "说点什么…") }
        UiTextButton("下注", onSwitchMode)
        // Send stays disabled while the text is empty or only whitespace.
        UiButton("发送", onSend, enabled = text.isNotBlank())
    }
}

@Composable
fun L8ImmersiveChatInput(
    text: String,
    onTextChange: (String) -> Unit,
    onSend: () -> Unit,
    onEmoji: () -> Unit,
    onGift: () -> Unit,
    onSwitchToChips: (() -> Unit)? = null,
    onSwitchToNumpad: (() -> Unit)? = null,
) {
    Row(Modifier.fillMaxWidth().background(RoomDark).padding(8.dp), verticalAlignment = Alignment.CenterVertically) {
        Box(Modifier.weight(1f)) { UiField(text, onTextChange, "说点什么…") }
        UiTextButton("☺", onEmoji)
        UiTextButton("礼物", onGift)
        // The chips callback is used when both are given. With neither, no bet button is shown.
        val switch = onSwitchToChips ?: onSwitchToNumpad
        if (switch != null) UiTextButton("下注", switch)
        UiTextButton("发送", onSend, enabled = text.isNotBlank())
    }
}

@Composable
fun L8MiniRoadStrip(results: List<L8RoadResult>, onClick: () -> Unit) {
    Row(
        Modifier.padding(horizontal = 8.dp).clip(RoundedCornerShape(12.dp)).background(RoomDark).clickable(onClick = onClick).padding(6.dp),
        horizontalArrangement = Arrangement.spacedBy(4.dp),
    ) {
        // One circle per result, in list order, each labelled 庄, 闲 or 和.
        for (result in results) {
            Box(Modifier.size(18.dp).clip(CircleShape).background(roadResultColor(result)), contentAlignment = Alignment.Center) {
                UiText(roadResultLabel(result), color = Color.White, size = 10.sp)
            }
        }
    }
}

@Composable
fun L8RoadmapPanel(
    cells: List<L8RoadCell>,
    onTypeChange: (L8RoadType) -> Unit,
    onCollapse: () -> Unit,
    selectedType: L8RoadType = L8RoadType.BigRoad,
) {
    Column(Modifier.fillMaxWidth().padding(8.dp)) {
        Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(6.dp)) {
            // One chip per L8RoadType entry; only the chip matching selectedType is filled, and
            // tapping one reports its type.
            for (type in L8RoadType.entries) UiChip(type.label, type == selectedType, { onTypeChange(type) })
            UiTextButton("收起", onCollapse)
        }
        // The road grid of six rows, laid out by the road type picked.
        val grid = GridCanvasLambda(16f, L8Grey.copy(alpha = 0.3f).value.toLong(), selectedType, cells, palette)
        // The grid lambda is rebuilt on each recomposition from the current type, cells and
        // palette, then invoked with the Canvas's draw scope inside a fixed 97dp height.
        Canvas(Modifier.fillMaxWidth().padding(top = 6.dp).height(97.dp)) { grid(this) }
    }
}

@Composable
fun L8BetAmountPill(amountText: String?, onClick: () -> Unit) {
    // A null amount draws nothing at all, not an empty pill.
    if (amountText == null) return
    Box(Modifier.padding(horizontal = 8.dp).clip(RoundedCornerShape(12.dp)).background(L8Gold).clickable(onClick = onClick)
        .padding(horizontal = 10.dp, vertical = 4.dp)) {
        UiText(amountText, color = Color.White, size = 12.sp, bold = true)
    }
}

@Composable
fun L8BetSummaryBar(amountText: String, onOrders: () -> Unit, onToggleInput: () -> Unit) {
    Row(Modifier.fillMaxWidth().padding(horizontal = 12.dp, vertical = 6.dp), verticalAlignment = Alignment.CenterVertically) {
        // The weighted label pushes the orders and bet buttons to the right edge.
        UiText("本局下注 $amountText", Modifier.weight(1f), color = L8Gold, bold = true)
        UiTextButton("注单", onOrders)
        UiTextButton("下注", onToggleInput)
    }
}

@Composable
fun BannedNotice() {
    UiText("你已被禁言", Modifier.fillMaxWidth().padding(16.dp), color = L8Grey)
}

@Composable
fun showNetworkError(onRetry: () -> Unit) {
    Row(Modifier.fillMaxWidth().background(L8Red.copy(alpha = 0.1f)).padding(horizontal = 12.dp), verticalAlignment = Alignment.CenterVertically) {
        UiText("网络连接异常", Modifier.weight(1f), color = L8Red, size = 13.sp)
        UiTextButton("重试", onRetry)
    }
}

/** The bet positions as cells; selected codes are filled. */
@Composable
private fun PositionRow(selectedCodes: Collection<String>, onToggleCode: (String) -> Unit) {
    Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(4.dp)) {
        // A position shows as selected when its code is in selectedCodes. Tapping only reports the
        // code; the caller decides whether to add or remove it.
        for (position in l8BetPositions) {
            UiChip("${position.label} ${position.odds}", position.code in selectedCodes, { onToggleCode(position.code) }, Modifier.weight(1f))
        }
    }
}

@Composable
private fun PanelFrame(selected: L8BetPosition?, amountText: String?, onClose: () -> Unit, content: @Composable () -> Unit) {
    Column(Modifier.fillMaxWidth().background(Color.White).padding(12.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // The header falls back to a prompt when no position is selected. The amount appears
            // only when amountText is not null, and L8BetGridPanel always passes null.
            UiText(selected?.let { "${it.label} ${it.odds}" } ?: "请选择下注位置", Modifier.weight(1f), bold = true)
            if (amountText != null) UiText(amountText, color = L8Gold, bold = true)
            UiTextButton("收起", onClose)
        }
        content()
    }
}

@Composable
fun L8ChipsPanel(
    selected: L8BetPosition?,
    selectedCodes: Collection<String>,
    amountText: String?,
    onToggleCode: (String) -> Unit,
    onChipSelected: (Long) -> Unit,
    onRepeat: () -> Unit,
    onOrders: () -> Unit,
    onPlaceBet: () -> Unit,
    onClose: () -> Unit,
    inline: Boolean = false,
    quickAmounts: List<Long> = listOf(10L, 50L, 100L, 500L, 1000L),
) = PanelFrame(selected, amountText, onClose) {
    PositionRow(selectedCodes, onToggleCode)
    Row(horizontalArrangement = Arrangement.spacedBy(6.dp)) {
        // Amounts of 1000 and up are labelled in thousands by integer division, so 5000 shows as
        // "5K" and 500 as "500". A chip tap reports its amount; the panel does not add it to
        // anything.
        for (amount in quickAmounts) UiChip(if (amount >= 1000) "${amount / 1000}K" else "$amount", false, { onChipSelected(amount) })
    }
    Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        UiButton("重复", onRepeat, Modifier.weight(1f), outlined = true)
        UiButton("注单", onOrders, Modifier.weight(1f), outlined = true)
        // Placing a bet needs at least one selected code; the amount is not checked here.
        UiButton("下注", onPlaceBet, Modifier.weight(1f), enabled = selectedCodes.isNotEmpty(), color = L8Gold)
    }
}

@Composable
fun L8NumpadPanel(
    selected: L8BetPosition?,
    selectedCodes: Collection<String>,
    amountText: String?,
    onToggleCode: (String) -> Unit,
    onAmountChange: (Long) -> Unit,
    onRepeat: () -> Unit,
    onClearAmount: () -> Unit,
    onConfirmAmount: () -> Unit,
    onOrders: () -> Unit,
    onPlaceBet: () -> Unit,
    onClose: () -> Unit,
    inline: Boolean = false,
) = PanelFrame(selected, amountText, onClose) {
    PositionRow(selectedCodes, onToggleCode)
    // The keypad reads the current amount back from amountText, so the typed value only changes
    // once the caller passes an updated text.
    AmountKeypad(amountText, onAmountChange, onClearAmount)
    Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        UiButton("注单", onOrders, Modifier.weight(1f), outlined = true)
        UiButton("确定", onConfirmAmount, Modifier.weight(1f), outlined = true)
        UiButton("下注", onPlaceBet, Modifier.weight(1f), enabled = selectedCodes.isNotEmpty(), color = L8Gold)
    }
}

@Composable
fun L8BetGridPanel(
    selected: L8BetPosition?,
    selectedCodes: Collection<String>,
    onToggleCode: (String) -> Unit,
    onAmountChange: (Long) -> Unit,
    onRepeat: () -> Unit,
    onClearAmount: () -> Unit,
    onConfirmAmount: () -> Unit,
    onClose: () -> Unit,
    amountText: String? = null,
) = PanelFrame(selected, null, onClose) {
    PositionRow(selectedCodes, onToggleCode)
    AmountKeypad(amountText, onAmountChange, onClearAmount)
    // This panel has no orders or place-bet buttons; confirming the amount is its only action.
    UiButton("确定", onConfirmAmount, Modifier.fillMaxWidth(), color = L8Gold)
}

/** Digit keys that build the amount: each key appends its digits to the current amount. */
@Composable
private fun AmountKeypad(amountText: String?, onAmountChange: (Long) -> Unit, onClear: () -> Unit) {
    // Only the digits of the shown text are kept, so "¥1,250" gives 1250. Null text, or text with
    // no digits, gives 0.
    val current = amountText?.filter { it.isDigit() }?.toLongOrNull() ?: 0L
    UiKeypad({ key ->
        if (key == "删除") {
            // Delete drops the last digit, so 1250 becomes 125. Once one digit is left, 7 becomes
            // 0 and onClear is called instead of reporting an amount of 0.
            val shorter = current / 10
            if (shorter == 0L) onClear() else onAmountChange(shorter)
        } else {
            // The key's digits are appended to the number, so 125 with "00" gives 12500, and "0"
            // or "00" at 0 stays 0. If the text does not parse, the current amount is kept.
            val next = "$current$key".toLongOrNull() ?: current
            // Amounts are capped at 99,999,999: 12,345,678 followed by "00" gives 1,234,567,800,
            // which is reported as 99,999,999.
            onAmountChange(next.coerceAtMost(99_999_999L))
        }
    })
}
