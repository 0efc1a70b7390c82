package com.cyrovio.live.ui

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import app.room.RoomInfo
import com.cyrovio.base.ui.components.l8.L8RoomSheet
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
}

/**
 * Runs a composable declared in Kotlin source in the composer handed over by hand, as the
 * runtime runs a composable lambda.
 */
@Suppress("UNCHECKED_CAST")
private fun composeIn(composer: Composer?, changed: Int, content: @Composable () -> Unit) {
    (content as (Composer, Int) -> Unit)(composer!!, changed)
}
