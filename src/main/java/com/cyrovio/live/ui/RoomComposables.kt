package com.cyrovio.live.ui

import androidx.compose.runtime.Composer
import app.room.RoomInfo
import com.cyrovio.base.ui.components.l8.renderIn
import com.cyrovio.live.viewmodel.RoomSheet

/**
 * The room screen's composables as the Kotlin restart lambdas call them, with the composer passed by
 * hand (ComposeContentLambda2 kind 5); the Java ones call RoomScreenKt.
 */
object RoomComposables {
    /** The bottom sheet chosen in the room (RoomScreenKt's RoomSheetHost), in the handed composer. */
    @JvmStatic
    fun RoomSheetContent(sheet: RoomSheet?, roomModel: RoomInfo?, onDismiss: (() -> Unit)?, composer: Composer?, changed: Int) =
        renderIn(composer) { RoomSheetHost(sheet!!, roomModel!!, onDismiss!!) }
}
