package com.cyrovio.live.viewmodel

// The room screen's names for fields of the overlay and bet states.

/** The open bottom sheet. */
val OverlayState.sheet: RoomSheet get() = activeSheet

/** Whether the overflow menu is open. */
val OverlayState.menuOpen: Boolean get() = overflowMenuShown

/** The bet code picked for the next amount, or null. */
val BetState.selectedCode: String? get() = selectedBetCode

/** The bet codes marked on the table. */
val BetState.selectedCodes: Set<String> get() = activeBetCodes
