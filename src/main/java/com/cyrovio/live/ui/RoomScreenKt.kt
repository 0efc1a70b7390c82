/*
 * Builds the Compose screens of a live room. RoomScreen enters the room by id, collects the view
 * model's UI state and past-round results, and exposes those results to descendants through
 * LocalRoadCells. It then shows the room, an error message or a spinner. RoomLayout branches on
 * the room type: both B types are full-screen video layouts with a floating chat preview and a
 * chips or numpad bet panel, while type A stacks header, video, roadmap, bet summary, chat thread
 * and L8BottomPanel in one column. Room, bet and overlay state arrive as parameters and user
 * actions go back up as callbacks; only typed text, the chosen road type and the chat scroll are
 * held locally, and menu and sheet layers are drawn last so they sit on top.
 */
@file:JvmName("RoomScreenKt")

package com.cyrovio.live.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CloseFullscreen
import androidx.compose.material.icons.filled.OpenInFull
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import app.room.RoomInfo
import com.cyrovio.base.ui.components.l8.BannedNotice
import com.cyrovio.ComposeContentLambda2
import com.cyrovio.base.ui.components.l8.BetTypes
import com.cyrovio.base.ui.components.l8.ComposableContentLambda
import com.cyrovio.base.ui.components.l8.ChatMessage
import com.cyrovio.base.ui.components.l8.L8BetAmountPill
import com.cyrovio.base.ui.components.l8.L8BetGridPanel
import com.cyrovio.base.ui.components.l8.L8BetSummaryBar
import com.cyrovio.base.ui.components.l8.L8ChatBubble
import com.cyrovio.base.ui.components.l8.L8ChatInputBar
import com.cyrovio.base.ui.components.l8.L8ChatLine
import com.cyrovio.base.ui.components.l8.L8ChipsPanel
import com.cyrovio.base.ui.components.l8.L8HostLoss
import com.cyrovio.base.ui.components.l8.L8HostWin
import com.cyrovio.base.ui.components.l8.L8ImmersiveChatInput
import com.cyrovio.base.ui.components.l8.L8ImmersiveTopBar
import com.cyrovio.base.ui.components.l8.L8MiniRoadStrip
import com.cyrovio.base.ui.components.l8.L8MoreMenu
import com.cyrovio.base.ui.components.l8.L8NumpadPanel
import com.cyrovio.base.ui.components.l8.L8Page
import com.cyrovio.base.ui.components.l8.L8RoadCell
import com.cyrovio.base.ui.components.l8.L8RoadResult
import com.cyrovio.base.ui.components.l8.L8RoadType
import com.cyrovio.base.ui.components.l8.L8RoadmapPanel
import com.cyrovio.base.ui.components.l8.L8RoomHeader
import com.cyrovio.base.ui.components.l8.RoadSheetUi
import com.cyrovio.base.ui.components.l8.ScreenLambda
import com.cyrovio.base.ui.components.l8.L8ViewerItem
import com.cyrovio.base.ui.components.l8.OrderItem
import com.cyrovio.base.ui.components.l8.Slot
import com.cyrovio.base.ui.components.l8.l8BetPositions
import com.cyrovio.base.ui.components.l8.showNetworkError
import com.cyrovio.live.entity.RoomType
import com.cyrovio.live.viewmodel.BetState
import com.cyrovio.live.viewmodel.ChatMessagesViewModel
import com.cyrovio.live.viewmodel.InputBarMode
import com.cyrovio.live.viewmodel.IssuePhase
import com.cyrovio.live.viewmodel.IssueState
import com.cyrovio.live.viewmodel.OverlayState
import com.cyrovio.live.viewmodel.RoomSheet
import com.cyrovio.live.viewmodel.RoomViewModel
import com.cyrovio.live.viewmodel.ZoneState
import com.cyrovio.live.viewmodel.amount
import com.cyrovio.live.viewmodel.quickAmounts
import com.cyrovio.live.viewmodel.room
import com.cyrovio.live.viewmodel.error
import com.cyrovio.live.viewmodel.zone
import com.cyrovio.live.viewmodel.overlay
import com.cyrovio.live.viewmodel.bet
import com.cyrovio.live.viewmodel.issue
import com.cyrovio.live.viewmodel.menuOpen
import com.cyrovio.live.viewmodel.selectedCode
import com.cyrovio.live.viewmodel.selectedCodes
import com.cyrovio.live.viewmodel.sheet
import theme.l8Palette

/**
 * One row of the floating chat preview: the letter drawn in the avatar, the avatar's colour and
 * the message text. FloatingChatLines reads these rows from legendItems.
 */
data class MockLiveChatLine(
    val avatarLabel: String,
    val avatarColor: Color,
    val message: String,
)

/**
 * The rows FloatingChatLines draws, from top to bottom. Because it calls take(3), any row added
 * after the third would not show.
 */
private val legendItems = listOf(
    MockLiveChatLine("L", Color(0xFFF5A623), "Leo 押庄一波!"),
    MockLiveChatLine("A", Color(0xFF27AE60), "闲连了 3 把要换"),
    MockLiveChatLine("M", Color(0xFF9B59B6), "稳如老狗"),
)

/**
 * Fixed chat entries visible across the module. Each has an id, a sender label, text and a final
 * flag, which is true on m2, m5 and m7, the entries that share one sender label.
 */
internal val chatMessages = listOf(
    ChatMessage("m1", "Leo", "押庄一波！", false),
    ChatMessage("m2", "我", "庄 ¥500 已下注", true),
    ChatMessage("m3", "Sam", "我也跟", false),
    ChatMessage("m4", "Ava", "这局看好", false),
    ChatMessage("m5", "我", "下一局加注", true),
    ChatMessage("m6", "Max", "稳如老狗", false),
    ChatMessage("m7", "我", "再来一把", true),
)

/**
 * Two open orders, each with an id, a label, a time string and BetTypes.Pending as its status.
 */
internal val potEntries = listOf(
    OrderItem("p1", "庄 ¥500", "14:23:45", BetTypes.Pending),
    OrderItem("p2", "闲 ¥100", "14:23:42", BetTypes.Pending),
)

/**
 * Four settled orders. The last argument carries the outcome as L8HostWin or L8HostLoss with its
 * amount string, two of each.
 */
internal val settlements = listOf(
    OrderItem("s1", "庄 ¥500", "14:20:12", L8HostWin("¥450")),
    OrderItem("s2", "和 ¥50", "14:18:05", L8HostLoss("¥50")),
    OrderItem("s3", "庄 ¥200", "14:15:30", L8HostWin("¥180")),
    OrderItem("s4", "闲 ¥100", "14:12:18", L8HostLoss("¥100")),
)

/**
 * Five viewers; only the first two have hasBadge set, and each carries its own avatar colour.
 */
internal val vipUsers = listOf(
    L8ViewerItem("v1", "Ava Lin", hasBadge = true, avatarColor = Color(0xFFFFA64A)),
    L8ViewerItem("v2", "Leo", hasBadge = true, avatarColor = Color(0xFF27AE60)),
    L8ViewerItem("v3", "Max", hasBadge = false, avatarColor = Color(0xFF9B59B6)),
    L8ViewerItem("v4", "Sam", hasBadge = false, avatarColor = Color(0xFF3498DB)),
    L8ViewerItem("v5", "Tom", hasBadge = false, avatarColor = Color(0xFF16A085)),
)

/**
 * Twenty-three round results, turned into one L8RoadCell each in the order listed. roadCells()
 * returns this list whenever no LocalRoadCells value is provided, so composables used outside
 * RoomScreen still draw a road.
 */
private val roadItems = listOf(
    L8RoadResult.Banker, L8RoadResult.Banker, L8RoadResult.Banker,
    L8RoadResult.Player, L8RoadResult.Player, L8RoadResult.Banker,
    L8RoadResult.Player, L8RoadResult.Player, L8RoadResult.Player,
    L8RoadResult.Player, L8RoadResult.Banker, L8RoadResult.Banker,
    L8RoadResult.Player, L8RoadResult.Banker, L8RoadResult.Banker,
    L8RoadResult.Player, L8RoadResult.Banker, L8RoadResult.Banker,
    L8RoadResult.Banker, L8RoadResult.Player, L8RoadResult.Player,
    L8RoadResult.Banker, L8RoadResult.Player,
).map { L8RoadCell(it) }

/** The room's past rounds (RoomViewModel.roadResults) as road cells; null outside a room screen. */
val LocalRoadCells = staticCompositionLocalOf<List<L8RoadCell>?> { null }

/** The road cells drawn: the room's past rounds, or the sample list where no room provides them. */
@Composable
private fun roadCells(): List<L8RoadCell> = LocalRoadCells.current ?: roadItems

// Floating chat preview shown over the immersive video of room B.
@Composable
fun FloatingChatLines(
    bottomPadding: Dp,
    modifier: Modifier,
    onClick: () -> Unit,
) {
    // The whole column is clickable, so tapping any line calls onClick. bottomPadding lifts the
    // lines above the caller's bottom panel; for example ChatPanel passes 175 dp over its inline
    // chips panel.
    Column(
        modifier = modifier
            .padding(start = 12.dp, bottom = bottomPadding)
            .clickable(onClick = onClick),
        verticalArrangement = Arrangement.spacedBy(6.dp),
    ) {
        for (line in legendItems.take(3)) {
            L8ChatLine(line.avatarLabel, line.avatarColor, line.message)
        }
    }
}

// Menu popup and bottom sheet layered above a room.
@Composable
fun RoomOverlays(
    roomModel: RoomInfo,
    overlay: OverlayState,
    onDismissMenu: () -> Unit,
    onShowSheet: (RoomSheet) -> Unit,
    onDismissSheet: () -> Unit,
    onExitRoom: () -> Unit,
) {
    // Read once, so the check below and the sheet content use the same value.
    val sheet = overlay.sheet
    // The menu layer is a full-screen clickable Box, so a tap anywhere outside the menu calls
    // onDismissMenu. The menu itself is pinned top-end, 56 dp down.
    if (overlay.menuOpen) {
        Box(Modifier.fillMaxSize().clickable(onClick = onDismissMenu)) {
            Box(Modifier.align(Alignment.TopEnd).padding(top = 56.dp, end = 12.dp)) {
                // The first action opens the History sheet directly; the exit and dismiss actions
                // are passed through unchanged.
                L8MoreMenu(
                    { onShowSheet(RoomSheet.History) },
                    RoomSheetSwitchAction(onShowSheet, 0),
                    onExitRoom,
                    onDismissMenu,
                )
            }
        }
    }
    // Drawn after the menu, so when both are open the sheet sits above it. RoomSheet.None means no
    // sheet is shown.
    if (sheet != RoomSheet.None) {
        Slot(ComposeContentLambda2(sheet, roomModel, onDismissSheet, 0, 5))
    }
}

@Composable
fun VideoPlaceholder(onToggleChrome: () -> Unit) {
    // Fills the parent and forwards every tap to onToggleChrome; the centred text is white at 40%
    // alpha.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color(0xFF3B2F5E))
            .clickable(onClick = onToggleChrome),
    ) {
        Text(
            text = "Room B 沉浸视频占位",
            modifier = Modifier.align(Alignment.Center),
            color = Color.White.copy(alpha = 0.4f),
            fontSize = 12.sp,
        )
    }
}

// A panel's small caption line (grey, 12 sp).
@Composable
fun Caption(text: String) {
    // The colour comes from the current l8Palette, so it follows the theme.
    Text(text = text, color = l8Palette().textSecondary, fontSize = 12.sp)
}

// Collapsed roadmap row; tapping it expands the roadmap.
@Composable
fun L8RoadHeader(onExpand: () -> Unit) {
    val palette = l8Palette()
    // Fixed 40 dp row. clickable is applied before padding, so the touch area includes the 12 dp
    // side padding.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(40.dp)
            .background(Color.White)
            .clickable(onClick = onExpand)
            .padding(horizontal = 12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(text = "路单 · 1间3局 · 上局 庄", color = palette.textPrimary, fontSize = 12.sp)
        Spacer(Modifier.width(6.dp))
        // Four 8 dp circles, each followed by a 6 dp gap. The colours are fixed here and do not
        // depend on any parameter.
        val dots = listOf(Color(0xFFE8534A), Color(0xFF4A90D9), Color(0xFFE8534A), Color(0xFF27AE60))
        for (dot in dots) {
            Box(Modifier.size(8.dp).clip(CircleShape).background(dot))
            Spacer(Modifier.width(6.dp))
        }
        // The weighted spacer takes the leftover width and pushes the expand icon to the row's
        // end.
        Spacer(Modifier.weight(1f))
        Icon(
            imageVector = Icons.Filled.OpenInFull,
            contentDescription = "展开路单",
            modifier = Modifier.size(18.dp),
            tint = palette.iconTint,
        )
    }
}

// Room B with the inline chips bet panel.
@Composable
fun ChatPanel(
    roomModel: RoomInfo,
    bet: BetState,
    overlay: OverlayState,
    issue: IssueState,
    onBack: () -> Unit,
    onOpenMenu: () -> Unit,
    onDismissMenu: () -> Unit,
    onShowSheet: (RoomSheet) -> Unit,
    onDismissSheet: () -> Unit,
    onExitRoom: () -> Unit,
    onInputModeChange: (InputBarMode) -> Unit,
    onToggleCode: (String) -> Unit,
    onChipSelected: (Long) -> Unit,
    onPlaceBet: () -> Unit,
) {
    // selectedPosition is the first entry in l8BetPositions whose code equals the selected code.
    // It stays null when nothing is selected or when the code matches no position.
    val selectedCode = bet.selectedCode
    val selectedPosition = if (selectedCode != null) {
        l8BetPositions.firstOrNull { it.code == selectedCode }
    } else {
        null
    }
    // An amount of zero or below gives null rather than text; for example amount 500 gives "¥500".
    // Panels receive null when no amount is set.
    val amountText = if (bet.amount > 0L) "¥${bet.amount}" else null
    val isInline = bet.mode == InputBarMode.InlineChips
    // Only InlineChips mode puts the chips panel at the bottom, so the chat preview is lifted to
    // 175 dp. In any other mode only the chat input is there and 76 dp is enough.
    val chatBottomPadding = if (isInline) 175.dp else 76.dp

    // Children stack in order: the first Slot at the back, then the top bar and road strip, the
    // chat preview and the bottom panel, and the overlay Slot in front.
    Box(Modifier.fillMaxSize().background(Color(0xFF1F1F2E))) {
        Slot(LobbyContentLambda({}, 0, 2))
        Column(Modifier.fillMaxWidth()) {
            Spacer(Modifier.height(8.dp))
            L8ImmersiveTopBar(
                roomModel.name,
                phaseText(issue),
                onBack,
                onOpenMenu,
                RoomSheetSwitchAction(onShowSheet, 0),
                compact = false,
            )
            Spacer(Modifier.height(8.dp))
            // Shows the results of the first six road cells. With LocalRoadCells provided, these
            // are the room's first six rounds in the order the view model emits them.
            L8MiniRoadStrip(roadCells().take(6).map { it.result }, RoomSheetSwitchAction(onShowSheet, 7))
            // The amount pill shows only when the inline chips panel is absent; that panel
            // receives amountText itself.
            if (!isInline) {
                Spacer(Modifier.height(6.dp))
                L8BetAmountPill(amountText, {})
            }
        }
        FloatingChatLines(chatBottomPadding, Modifier.align(Alignment.BottomStart), RoomSheetSwitchAction(onShowSheet, 8))
        // A muted viewer gets no bottom panel at all, neither chips nor chat input.
        if (!overlay.muted) {
            Box(Modifier.align(Alignment.BottomCenter)) {
                if (isInline) {
                    L8ChipsPanel(
                        selectedPosition,
                        bet.selectedCodes,
                        amountText,
                        { onToggleCode(it) },
                        { onChipSelected(it) },
                        {},
                        RoomSheetSwitchAction(onShowSheet, 9),
                        onPlaceBet,
                        RoomSheetSwitchAction(onInputModeChange, 10),
                        inline = true,
                        quickAmounts = bet.quickAmounts,
                    )
                } else {
                    // Because the text is remembered inside this branch, it is dropped whenever
                    // the branch leaves composition, for example after switching to chips and
                    // back, or while muted.
                    var inputText by remember { mutableStateOf("") }
                    L8ImmersiveChatInput(
                        inputText,
                        { inputText = it },
                        {},
                        {},
                        {},
                        onSwitchToChips = RoomSheetSwitchAction(onInputModeChange, 15),
                    )
                }
            }
        }
        // The last child, so the menu and sheet overlays cover everything drawn before it.
        Slot(ComposableContentLambda(roomModel, overlay, onDismissMenu, onShowSheet, onDismissSheet, onExitRoom, 0))
    }
}

// Room B with the inline numpad bet panel.
@Composable
fun NumpadPanel(
    roomModel: RoomInfo,
    bet: BetState,
    overlay: OverlayState,
    issue: IssueState,
    onBack: () -> Unit,
    onOpenMenu: () -> Unit,
    onDismissMenu: () -> Unit,
    onShowSheet: (RoomSheet) -> Unit,
    onDismissSheet: () -> Unit,
    onExitRoom: () -> Unit,
    onInputModeChange: (InputBarMode) -> Unit,
    onToggleCode: (String) -> Unit,
    onAmountChange: (Long) -> Unit,
    onClearAmount: () -> Unit,
    onConfirmAmount: () -> Unit,
    onPlaceBet: () -> Unit,
) {
    // Same lookup as ChatPanel: no selection or an unknown code gives a null position.
    val selectedCode = bet.selectedCode
    val selectedPosition = if (selectedCode != null) {
        l8BetPositions.firstOrNull { it.code == selectedCode }
    } else {
        null
    }
    val amountText = if (bet.amount > 0L) "¥${bet.amount}" else null
    val isInline = bet.mode == InputBarMode.InlineNumpad
    // In InlineNumpad mode the chat preview is lifted to 216 dp, higher than the 175 dp used for
    // chips, to clear the numpad; otherwise it drops to 76 dp.
    val chatBottomPadding = if (isInline) 216.dp else 76.dp

    Box(Modifier.fillMaxSize().background(Color(0xFF1F1F2E))) {
        Slot(LobbyContentLambda({}, 0, 2))
        Column(Modifier.fillMaxWidth()) {
            Spacer(Modifier.height(8.dp))
            L8ImmersiveTopBar(
                roomModel.name,
                phaseText(issue),
                onBack,
                onOpenMenu,
                RoomSheetSwitchAction(onShowSheet, 16),
                compact = false,
            )
            Spacer(Modifier.height(8.dp))
            // As in ChatPanel, only the first six cells' results are shown.
            L8MiniRoadStrip(roadCells().take(6).map { it.result }, RoomSheetSwitchAction(onShowSheet, 17))
            if (!isInline) {
                Spacer(Modifier.height(6.dp))
                L8BetAmountPill(amountText, {})
            }
        }
        FloatingChatLines(chatBottomPadding, Modifier.align(Alignment.BottomStart), RoomSheetSwitchAction(onShowSheet, 18))
        // Muting hides the numpad and the chat input alike.
        if (!overlay.muted) {
            Box(Modifier.align(Alignment.BottomCenter)) {
                if (isInline) {
                    // Gets onAmountChange for key entry plus onClearAmount and onConfirmAmount;
                    // unlike the chips panel, it takes no chip callback or quickAmounts.
                    L8NumpadPanel(
                        selectedPosition,
                        bet.selectedCodes,
                        amountText,
                        { onToggleCode(it) },
                        onAmountChange,
                        {},
                        onClearAmount,
                        onConfirmAmount,
                        RoomSheetSwitchAction(onShowSheet, 19),
                        onPlaceBet,
                        RoomSheetSwitchAction(onInputModeChange, 20),
                        inline = true,
                    )
                } else {
                    // The typed text lives only while this branch is composed.
                    var inputText by remember { mutableStateOf("") }
                    L8ImmersiveChatInput(
                        inputText,
                        { inputText = it },
                        {},
                        {},
                        {},
                        onSwitchToNumpad = RoomSheetSwitchAction(onInputModeChange, 5),
                    )
                }
            }
        }
        // Drawn last, so the overlays sit above the numpad and the video.
        Slot(ComposableContentLambda(roomModel, overlay, onDismissMenu, onShowSheet, onDismissSheet, onExitRoom, 0))
    }
}

// Bottom input area of room A, switched by the current input mode.
@Composable
fun L8BottomPanel(
    bet: BetState,
    onInputModeChange: (InputBarMode) -> Unit,
    onToggleCode: (String) -> Unit,
    onAmountChange: (Long) -> Unit,
    onChipSelected: (Long) -> Unit,
    onClearAmount: () -> Unit,
    onConfirmAmount: () -> Unit,
    onPlaceBet: () -> Unit,
    onShowOrders: () -> Unit,
) {
    val selectedCode = bet.selectedCode
    val selectedPosition = if (selectedCode != null) {
        l8BetPositions.firstOrNull { it.code == selectedCode }
    } else {
        null
    }
    // Same rule as the B rooms: no positive amount gives null.
    val amountText = if (bet.amount > 0L) "¥${bet.amount}" else null
    Column {
        // Exactly one input surface is composed for each mode. Switching mode disposes the
        // previous surface along with anything it remembered.
        when (bet.mode) {
            InputBarMode.Text -> {
                // Text typed here is lost once the mode leaves Text.
                var inputText by remember { mutableStateOf("") }
                L8ChatInputBar(
                    inputText,
                    { inputText = it },
                    {},
                    {},
                    RoomSheetSwitchAction(onInputModeChange, 15),
                )
            }
            InputBarMode.Grid -> {
                // Takes key-style amount entry with clear and confirm, and receives the amount
                // text as its last argument.
                L8BetGridPanel(
                    selectedPosition,
                    bet.selectedCodes,
                    { onToggleCode(it) },
                    onAmountChange,
                    {},
                    onClearAmount,
                    onConfirmAmount,
                    RoomSheetSwitchAction(onInputModeChange, 11),
                    amountText,
                )
            }
            InputBarMode.InlineChips -> {
                // Uses inline = false, unlike ChatPanel, and sends its orders action to
                // onShowOrders rather than to a sheet switch.
                L8ChipsPanel(
                    selectedPosition,
                    bet.selectedCodes,
                    amountText,
                    { onToggleCode(it) },
                    { onChipSelected(it) },
                    {},
                    onShowOrders,
                    onPlaceBet,
                    RoomSheetSwitchAction(onInputModeChange, 12),
                    inline = false,
                    quickAmounts = bet.quickAmounts,
                )
            }
            InputBarMode.InlineNumpad -> {
                // The same numpad as NumpadPanel, but with inline = false and onShowOrders for the
                // orders action.
                L8NumpadPanel(
                    selectedPosition,
                    bet.selectedCodes,
                    amountText,
                    { onToggleCode(it) },
                    onAmountChange,
                    {},
                    onClearAmount,
                    onConfirmAmount,
                    onShowOrders,
                    onPlaceBet,
                    RoomSheetSwitchAction(onInputModeChange, 14),
                    inline = false,
                )
            }
        }
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun RoomSheetHost(
    sheet: RoomSheet,
    roomModel: RoomInfo,
    onDismiss: () -> Unit,
) {
    // Sheet state is remembered in this host. onDismissRequest fires on a swipe down or a tap on
    // the scrim, and the road sheet's own close action calls the same onDismiss.
    ModalBottomSheet(
        onDismissRequest = onDismiss,
        sheetState = rememberModalBottomSheetState(),
        containerColor = Color.White,
    ) {
        // The road sheet draws the room's past rounds; the other sheets are the compiled sheet content, which
        // shows the fixed lists (RoomSheetData) of the sheet chosen.
        if (sheet == RoomSheet.Roadmap) {
            val cells = roadCells()
            // The count is taken from the same list that is passed with it, so the two always
            // agree.
            RoadSheetUi.showRoadSheet(cells.size, cells, onDismiss, null, null, currentComposer, 0)
        } else {
            // this passes the sheet's column scope along with the content.
            Slot(ComposeSlotLambda(sheet, 0, roomModel, onDismiss), this)
        }
    }
}

@Composable
fun RoomChatThread(
    modifier: Modifier,
    viewModel: ChatMessagesViewModel = viewModel(),
) {
    val palette = l8Palette()
    // Collection pauses while the lifecycle is below STARTED, so the list stops updating while the
    // screen is in the background.
    val messages by viewModel.messages.collectAsStateWithLifecycle()
    val listState = rememberLazyListState()
    // Keep the newest message in view.
    LaunchedEffect(messages.size) {
        // The effect is keyed on size, so it runs again only when the count changes; the empty
        // check avoids scrolling to lastIndex -1. An edit that keeps the count the same does not
        // scroll.
        if (messages.isNotEmpty()) {
            listState.animateScrollToItem(messages.lastIndex)
        }
    }
    // Padding of 12 dp at the sides and 8 dp at the top and bottom keeps the first and last
    // bubbles off the edges.
    LazyColumn(
        modifier = modifier.fillMaxWidth().background(palette.chatBackground),
        state = listState,
        contentPadding = PaddingValues(12.dp, 8.dp, 12.dp, 8.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        // Items have no key, so the list tracks them by position.
        items(messages) { message ->
            L8ChatBubble(message)
        }
    }
}

@Composable
fun RoomErrorState(message: String) {
    val palette = l8Palette()
    // Centres the message over the whole area in the secondary text colour.
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.Center,
    ) {
        Text(text = message, color = palette.textSecondary, fontSize = 14.sp)
    }
}

@Composable
fun RoomLayout(
    roomModel: RoomInfo,
    state: ZoneState,
    overlay: OverlayState,
    bet: BetState,
    issue: IssueState,
    onBack: () -> Unit,
    onOpenMenu: () -> Unit,
    onDismissMenu: () -> Unit,
    onShowSheet: (RoomSheet) -> Unit,
    onDismissSheet: () -> Unit,
    onExitRoom: () -> Unit,
    onCollapseVideo: () -> Unit,
    onExpandVideo: () -> Unit,
    onCollapseRoadmap: () -> Unit,
    onExpandRoadmap: () -> Unit,
    onRetryNetwork: () -> Unit,
    onToggleNetworkError: () -> Unit,
    onInputModeChange: (InputBarMode) -> Unit,
    onToggleCode: (String) -> Unit,
    onAmountChange: (Long) -> Unit,
    onChipSelected: (Long) -> Unit,
    onClearAmount: () -> Unit,
    onConfirmAmount: () -> Unit,
    onPlaceBet: () -> Unit,
) {
    // The room type decides the whole layout. Both B types hand their arguments to their panel;
    // type A builds its own column below.
    when (roomModel.type) {
        // Passes onChipSelected, but not the numpad amount callbacks.
        RoomType.BChips -> {
            // ChatPanel through its compiled restart lambda.
            Slot(RoomPanelContent(
                roomModel,
                bet,
                overlay,
                issue,
                onBack,
                onOpenMenu,
                onDismissMenu,
                onShowSheet,
                onDismissSheet,
                onExitRoom,
                onInputModeChange,
                onToggleCode,
                onChipSelected,
                onPlaceBet,
                0, 0,
            ))
        }
        // Passes onAmountChange, onClearAmount and onConfirmAmount, but not onChipSelected.
        RoomType.BNumpad -> {
            // NumpadPanel through its compiled restart lambda.
            Slot(RoomScreenContent(
                roomModel,
                bet,
                overlay,
                issue,
                onBack,
                onOpenMenu,
                onDismissMenu,
                onShowSheet,
                onDismissSheet,
                onExitRoom,
                onInputModeChange,
                onToggleCode,
                onAmountChange,
                onClearAmount,
                onConfirmAmount,
                onPlaceBet,
                0, 0,
            ))
        }
        RoomType.A -> {
            // The outer Box layers the menu and sheet above the column.
            Box(Modifier.fillMaxSize()) {
                Column(Modifier.fillMaxSize()) {
                    // The second argument is passed as 0, and viewer taps open a sheet through
                    // onShowSheet.
                    L8RoomHeader(
                        roomModel.name,
                        0,
                        onBack,
                        onOpenMenu,
                        showLiveBadge = false,
                        onViewersClick = RoomSheetSwitchAction(onShowSheet, 6),
                    )
                    // The network error row sits between the header and the video only while
                    // overlay.networkError is set; its retry goes to onRetryNetwork.
                    if (overlay.networkError) {
                        showNetworkError(onRetry = onRetryNetwork)
                    }

                    // A collapsed video becomes the 40 dp LiveBanner, which expands on tap. When
                    // expanded, the phase text and the collapse and network-toggle callbacks go to
                    // the Slot content.
                    if (state.videoCollapsed) {
                        LiveBanner(phaseText(issue), onExpandVideo)
                    } else {
                        Slot(LabeledComposable(phaseText(issue), onCollapseVideo, onToggleNetworkError, 0))
                    }

                    if (state.roadmapCollapsed) {
                        // The collapsed roadmap needs only onExpandRoadmap.
                        Slot(ScreenContentRenderer(0, 0, onExpandRoadmap))
                    } else {
                        // The road type is remembered inside the expanded branch, so collapsing
                        // and expanding again resets it to BigRoad.
                        var roadType by remember { mutableStateOf(L8RoadType.BigRoad) }
                        L8RoadmapPanel(roadCells(), { roadType = it }, onCollapseRoadmap, selectedType = roadType)
                    }

                    // Unlike the B panels, a non-positive amount shows "¥0" instead of null, so
                    // the summary bar always has text; for example 250 gives "¥250".
                    val amountText = if (bet.amount > 0L) "¥${bet.amount}" else "¥0"
                    L8BetSummaryBar(
                        amountText,
                        RoomSheetSwitchAction(onShowSheet, 1),
                        {
                            // Toggles between two modes: from Text it goes to InlineChips, and
                            // from any other mode (Grid, InlineChips or InlineNumpad) it goes back
                            // to Text.
                            onInputModeChange(
                                if (bet.mode == InputBarMode.Text) InputBarMode.InlineChips else InputBarMode.Text,
                            )
                        },
                    )
                    // A weight of 1f gives the chat thread all the height left by the fixed rows
                    // above it and the bottom panel below.
                    RoomChatThread(Modifier.weight(1f))

                    // A muted viewer sees BannedNotice in place of every input surface.
                    if (overlay.muted) {
                        BannedNotice()
                    } else {
                        // L8BottomPanel through its compiled restart lambda (ScreenLambda 1).
                        Slot(ScreenLambda(
                            bet,
                            onInputModeChange,
                            onToggleCode,
                            onAmountChange,
                            onChipSelected,
                            onClearAmount,
                            onConfirmAmount,
                            onPlaceBet,
                            RoomSheetSwitchAction(onShowSheet, 2),
                            0,
                        ))
                    }
                }
                if (overlay.menuOpen) {
                    Box(Modifier.fillMaxSize().clickable(onClick = onDismissMenu)) {
                        // Pinned 70 dp from the top, compared with 56 dp in RoomOverlays.
                        Box(Modifier.align(Alignment.TopEnd).padding(top = 70.dp, end = 12.dp)) {
                            L8MoreMenu(
                                { onShowSheet(RoomSheet.History) },
                                RoomSheetSwitchAction(onShowSheet, 0),
                                onExitRoom,
                                onDismissMenu,
                            )
                        }
                    }
                }
                // The same sheet layer as RoomOverlays, drawn after the menu so it covers the
                // menu.
                if (overlay.sheet != RoomSheet.None) {
                    Slot(ComposeContentLambda2(overlay.sheet, roomModel, onDismissSheet, 0, 5))
                }
            }
        }
    }
}

@Composable
fun LoadingIndicator() {
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.Center,
    ) {
        // Centred in the full area while neither a room nor an error is present.
        CircularProgressIndicator()
    }
}

@Composable
fun RoomScreen(
    roomId: String,
    onBack: () -> Unit,
    viewModel: RoomViewModel = viewModel(),
) {
    // Keyed on roomId: enterRoom runs on first composition and again only when roomId changes, and
    // a change cancels the run still in progress.
    LaunchedEffect(roomId) {
        viewModel.enterRoom(roomId)
    }
    // Both flows are collected with lifecycle awareness, so updates pause while the screen is
    // below STARTED.
    val state by viewModel.uiState.collectAsStateWithLifecycle()
    val road by viewModel.roadResults.collectAsStateWithLifecycle()

    // Each recomposition maps the latest results into cells. Because the local is static, a new
    // value recomposes all the content beneath it, and every roadCells() call reads these cells.
    // An empty result list is provided as an empty list, so roadCells() then returns no cells
    // rather than the fixed list.
    CompositionLocalProvider(LocalRoadCells provides road.map { L8RoadCell(it) }) {
    L8Page(edgeToEdge = true) {
        val room = state.room
        val error = state.error
        // Branch order matters: a loaded room is shown even when an error is also set, the error
        // shows only while there is no room, and otherwise the spinner shows.
        when {
            // Leaving the room from the menu uses the same onBack as the back button.
            // RoomLayout through its compiled content lambda, the room's actions as the compiled callbacks (the
            // view model's actions by kind, the sheet and bet callbacks of LiveRoomCallback).
            room != null -> Slot(
                LobbyFullContentLambda(
                    room, state.zone, state.overlay, state.bet, state.issue,
                    onBack,
                    LobbyViewModelActionLambda(viewModel, 9),
                    LobbyViewModelActionLambda(viewModel, 1),
                    LiveRoomCallback(viewModel, 0),
                    LobbyViewModelActionLambda(viewModel, 2),
                    onBack,
                    LobbyViewModelActionLambda(viewModel, 4),
                    LobbyViewModelActionLambda(viewModel, 5),
                    LobbyViewModelActionLambda(viewModel, 6),
                    LobbyViewModelActionLambda(viewModel, 7),
                    LobbyViewModelActionLambda(viewModel, 10),
                    LobbyViewModelActionLambda(viewModel, 8),
                    LiveRoomCallback(viewModel, 1),
                    LiveRoomCallback(viewModel, 2),
                    viewModel::setAmount,
                    LiveRoomCallback(viewModel, 4),
                    LobbyViewModelActionLambda(viewModel, 11),
                    viewModel::confirmAmount,
                    viewModel::placeBet,
                    0, 0,
                ),
            )
            // Reached only when no room is loaded; the error text is centred on the page.
            error != null -> RoomErrorState(error)
            else -> LoadingIndicator()
        }
    }
    }
}

@Composable
fun StreamerVideo(
    title: String,
    onCollapse: () -> Unit,
    onToggleNetwork: () -> Unit,
) {
    // Full width at a fixed 221 dp height. A tap anywhere except the collapse button calls
    // onToggleNetwork.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(221.dp)
            .background(Color(0xFF3B2F5E))
            .clickable(onClick = onToggleNetwork),
    ) {
        Text(
            text = "StreamerVideo 占位 (#142) — 点击 toggle network",
            modifier = Modifier.align(Alignment.Center),
            color = Color.White.copy(alpha = 0.5f),
            fontSize = 12.sp,
        )
        // A 56 dp translucent circle at the top end shows title in bold orange.
        Box(
            modifier = Modifier
                .align(Alignment.TopEnd)
                .padding(12.dp)
                .size(56.dp)
                .clip(CircleShape)
                .background(Color.Black.copy(alpha = 0.4f)),
            contentAlignment = Alignment.Center,
        ) {
            Text(
                text = title,
                color = Color(0xFFFFA64A),
                fontSize = 20.sp,
                fontWeight = FontWeight.Bold,
            )
        }
        // This 32 dp button has its own clickable, which takes the tap, so it collapses the video
        // without also toggling the network.
        Box(
            modifier = Modifier
                .align(Alignment.BottomEnd)
                .padding(12.dp)
                .size(32.dp)
                .clip(CircleShape)
                .background(Color.Black.copy(alpha = 0.4f))
                .clickable(onClick = onCollapse),
            contentAlignment = Alignment.Center,
        ) {
            Icon(
                imageVector = Icons.Filled.CloseFullscreen,
                contentDescription = "折叠视频",
                modifier = Modifier.size(18.dp),
                tint = Color.White,
            )
        }
    }
}

@Composable
fun LiveBanner(
    title: String,
    onExpand: () -> Unit,
) {
    // Tapping anywhere on the 40 dp row expands the video.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(40.dp)
            .background(Color(0xFF29293F))
            .clickable(onClick = onExpand)
            .padding(horizontal = 12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // A weight of 1f lets the label take the free width, pushing the title badge and the icon
        // to the end.
        Text(
            text = "🔴 直播中 · 主播 Ava · 在线",
            modifier = Modifier.weight(1f),
            color = Color.White,
            fontSize = 12.sp,
        )
        // A 28 dp circle for title. RoomLayout passes a phaseText result here, such as "12s".
        Box(
            modifier = Modifier
                .size(28.dp)
                .clip(CircleShape)
                .background(Color(0xFFFFA64A).copy(alpha = 0.15f)),
            contentAlignment = Alignment.Center,
        ) {
            Text(
                text = title,
                color = Color(0xFFFFA64A),
                fontSize = 10.sp,
                fontWeight = FontWeight.SemiBold,
            )
        }
        Spacer(Modifier.width(8.dp))
        Icon(
            imageVector = Icons.Filled.OpenInFull,
            contentDescription = "展开视频",
            modifier = Modifier.size(18.dp),
            tint = Color.White,
        )
    }
}

/**
 * Betting and Stopping both show the countdown with an "s" suffix, so countdownSeconds 12 gives
 * "12s"; each other phase maps to a fixed string. The when is an expression with no else, so a new
 * IssuePhase value needs a branch here before the code compiles.
 */
fun phaseText(issue: IssueState): String = when (issue.phase) {
    IssuePhase.Betting -> "${issue.countdownSeconds}s"
    IssuePhase.Stopping -> "${issue.countdownSeconds}s"
    IssuePhase.Drawing -> "开"
    IssuePhase.Finished -> "—"
    IssuePhase.Terminated -> "停"
    IssuePhase.Idle -> "··"
}
