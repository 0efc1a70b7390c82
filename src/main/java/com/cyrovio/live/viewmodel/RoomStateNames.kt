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

/** The amount typed or picked for the next bet, 0 while none is set. */
val BetState.amount: Long get() = pendingAmount.toLongOrNull() ?: 0L

/** The chip amounts the chips panel offers. */
val BetState.quickAmounts: List<Long> get() = listOf(10L, 50L, 100L, 500L, 1000L)

// The room screen's reads of its state: a room while loaded, an error message after a failed load; the
// zone, overlay, bet and issue parts are read only once a room is there.

val LoadState.room: app.room.RoomInfo? get() = (this as? LoadedState)?.room

val LoadState.error: String? get() = (this as? ErrorState2)?.message

val LoadState.zone: ZoneState get() = (this as LoadedState).zones

val LoadState.overlay: OverlayState get() = (this as LoadedState).overlay

val LoadState.bet: BetState get() = (this as LoadedState).bet

val LoadState.issue: IssueState get() = (this as LoadedState).issue

// The bet callbacks' (LiveRoomCallback) names for the same fields: the position picked and the positions
// marked, the amount's text, the chip picked.

/** The bet position picked, or null. */
val BetState.selectedPosition: String? get() = selectedBetCode

/** The amount being entered, as typed. */
val BetState.amountText: String get() = pendingAmount

/** The chip picked as the amount, or null. */
val BetState.selectedChip: Long? get() = selectedChipAmount

/** [BetState.copy] under the bet callbacks' names. */
fun BetState.copy(
    mode: InputBarMode = this.mode,
    selectedPosition: String? = selectedBetCode,
    selectedPositions: Set<String> = activeBetCodes,
    amountText: String = pendingAmount,
    selectedChip: Long? = selectedChipAmount,
): BetState = BetState(mode, selectedPosition, selectedPositions, amountText, placedBetAmount, selectedChip)
