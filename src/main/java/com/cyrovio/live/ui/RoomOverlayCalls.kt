package com.cyrovio.live.ui

import androidx.compose.runtime.Composer
import app.room.RoomInfo
import com.cyrovio.base.ui.components.l8.renderIn
import com.cyrovio.live.viewmodel.OverlayState
import com.cyrovio.live.viewmodel.RoomSheet

/**
 * The room's menu and sheet layer (RoomOverlays) in the compiled form the shared content lambda
 * calls it by (ComposableContentLambda case 1): the room, the overlay state, closing the menu,
 * opening a sheet, closing it and leaving the room, then the composer and the change flags.
 */
@Suppress("UNCHECKED_CAST")
fun BottomPanel(
    room: RoomInfo,
    overlay: OverlayState,
    onDismissMenu: () -> Unit,
    onShowSheet: Function1<*, *>,
    onDismissSheet: (() -> Unit)?,
    onExitRoom: () -> Unit,
    composer: Composer,
    changed: Int,
) = renderIn(composer) {
    RoomOverlays(room, overlay, onDismissMenu, { (onShowSheet as (RoomSheet) -> Any?)(it) }, { onDismissSheet?.invoke() }, onExitRoom)
}
