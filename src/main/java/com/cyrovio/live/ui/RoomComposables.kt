package com.cyrovio.live.ui

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import app.room.RoomInfo
import com.cyrovio.base.ui.components.l8.L8RoomSheet
import com.cyrovio.live.viewmodel.BetState
import com.cyrovio.live.viewmodel.InputBarMode
import com.cyrovio.live.viewmodel.IssueState
import com.cyrovio.live.viewmodel.OverlayState
import com.cyrovio.live.viewmodel.RoomSheet

/**
 * The room screen's composables as the restart lambdas call them, with the composer and the
 * changed flags passed by hand (ComposeContentLambda2 kind 5).
 */
object RoomComposables {

    /**
     * The bottom sheet chosen in the room, drawn as RoomSheetHost of RoomScreenKt.kt draws it: a
     * modal sheet whose state lives only while a sheet is chosen, the room's name heading the
     * sheets that have no list of their own. A swipe down or a tap outside calls onDismiss.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    @JvmStatic
    fun RoomSheetContent(sheet: RoomSheet?, roomModel: RoomInfo?, onDismiss: (() -> Unit)?, composer: Composer?, changed: Int) {
        val dismiss = onDismiss!!
        composeIn(composer, changed) {
            ModalBottomSheet(
                onDismissRequest = dismiss,
                sheetState = rememberModalBottomSheetState(),
                containerColor = Color.White,
            ) {
                L8RoomSheet(
                    sheet = sheet!!,
                    roomName = roomModel!!.name,
                    chatMessages = emptyList(),
                    pendingOrders = emptyList(),
                    settledOrders = emptyList(),
                    viewers = emptyList(),
                    roadCells = emptyList(),
                    onClose = dismiss,
                )
            }
        }
    }

    /** Room B with the inline chips panel (RoomScreenKt's ChatPanel), in the handed composer. */
    @JvmStatic
    fun ChatPanel(
        roomModel: RoomInfo, bet: BetState, overlay: OverlayState, issue: IssueState, onBack: () -> Unit,
        onOpenMenu: () -> Unit, onDismissMenu: () -> Unit, onShowSheet: (RoomSheet) -> Unit, onDismissSheet: () -> Unit,
        onExitRoom: () -> Unit, onInputModeChange: (InputBarMode) -> Unit, onToggleCode: (String) -> Unit,
        onChipSelected: (Long) -> Unit, onPlaceBet: () -> Unit, composer: Composer?, changed: Int, changed1: Int,
    ) = composeIn(composer, changed) {
        com.cyrovio.live.ui.ChatPanel(
            roomModel, bet, overlay, issue, onBack, onOpenMenu, onDismissMenu, onShowSheet, onDismissSheet, onExitRoom,
            onInputModeChange, onToggleCode, onChipSelected, onPlaceBet,
        )
    }

    /** Room B with the inline numpad panel (RoomScreenKt's NumpadPanel), in the handed composer. */
    @JvmStatic
    fun NumpadPanel(
        roomModel: RoomInfo, bet: BetState, overlay: OverlayState, issue: IssueState, onBack: () -> Unit,
        onOpenMenu: () -> Unit, onDismissMenu: () -> Unit, onShowSheet: (RoomSheet) -> Unit, onDismissSheet: () -> Unit,
        onExitRoom: () -> Unit, onInputModeChange: (InputBarMode) -> Unit, onToggleCode: (String) -> Unit,
        onAmountChange: (Long) -> Unit, onClearAmount: () -> Unit, onConfirmAmount: () -> Unit, onPlaceBet: () -> Unit,
        composer: Composer?, changed: Int, changed1: Int,
    ) = composeIn(composer, changed) {
        com.cyrovio.live.ui.NumpadPanel(
            roomModel, bet, overlay, issue, onBack, onOpenMenu, onDismissMenu, onShowSheet, onDismissSheet, onExitRoom,
            onInputModeChange, onToggleCode, onAmountChange, onClearAmount, onConfirmAmount, onPlaceBet,
        )
    }

    /** The collapsed roadmap row (RoomScreenKt's L8RoadHeader), in the handed composer. */
    @JvmStatic
    fun RoadHeader(onExpand: () -> Unit, composer: Composer?, changed: Int) =
        composeIn(composer, changed) {
            com.cyrovio.live.ui.L8RoadHeader(onExpand)
        }

    /** Room A's video placeholder (RoomScreenKt's StreamerVideo), in the handed composer. */
    @JvmStatic
    fun StreamerVideo(title: String, onCollapse: () -> Unit, onToggleNetwork: () -> Unit, composer: Composer?, changed: Int) =
        composeIn(composer, changed) {
            com.cyrovio.live.ui.StreamerVideo(title, onCollapse, onToggleNetwork)
        }
}

/**
 * Runs a composable declared in Kotlin source in the composer handed over by hand, as the
 * runtime runs a composable lambda.
 */
@Suppress("UNCHECKED_CAST")
private fun composeIn(composer: Composer?, changed: Int, content: @Composable () -> Unit) {
    (content as (Composer, Int) -> Unit)(composer!!, changed)
}
