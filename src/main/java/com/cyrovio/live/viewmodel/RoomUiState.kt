package com.cyrovio.live.viewmodel

// The room screen's states under the names one half of RoomViewModel uses.
typealias RoomUiState = LoadState
typealias RoomErrorState = ErrorState2
/** Built as RoomFlags(videoCollapsed, roadmapCollapsed). */
typealias RoomFlags = ZoneState
/** Built as RoomSheetState(overflowMenuShown, networkError, muted, activeSheet). */
typealias RoomSheetState = OverlayState
